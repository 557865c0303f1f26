package app.validation;

/**
 * Single-method contract: an implementation reports whether it is currently valid.
 */
public interface Validator {
    boolean isValid();
}
