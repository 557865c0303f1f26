/*
 * Holds four integer resource identifiers as public constants, assigned once in a static
 * initializer and never reassigned.
 */
package app.resids;

public final class ResourceIds {

    public static final int id7f0f0006;
    public static final int id7f0f0203;
    public static final int id7f0f020f;
    public static final int id7f0f0210;

    static {
        id7f0f0006 = 2131689478;
        id7f0f0203 = 2131689987;
        id7f0f020f = 2131689999;
        id7f0f0210 = 2131690000;
    }
}
