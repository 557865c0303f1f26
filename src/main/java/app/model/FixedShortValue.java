/*
 * Final ShortValue subclass that declares no members of its own.
 */
package app.model;

public final class FixedShortValue extends ShortValue {
}
