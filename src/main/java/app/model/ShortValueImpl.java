/*
 * Final ShortValue subclass that adds nothing to its parent.
 */
package app.model;

public final class ShortValueImpl extends ShortValue {
}
