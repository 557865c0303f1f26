/*
 * Abstract holder of a short whose getter widens it to int.
 */
package app.model;

public abstract class ShortValue {
    private short value;

    public int getValue() {
        return this.value;
    }
}
