/*
 * Wraps a single int supplied at construction and kept in a private field.
 */
package options;

public class ValueHolder {
    private int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
