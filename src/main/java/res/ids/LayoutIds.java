/*
 * Holds three int layout identifiers as compile-time constants.
 */
package res.ids;

public final class LayoutIds {
    public static final int layoutMain = 2130903085;
    public static final int layoutDetail = 2130903617;
    public static final int layoutFooter = 2130903840;
}
