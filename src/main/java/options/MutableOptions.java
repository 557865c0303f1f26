/*
 * Extends the read-only Options contract with a single write operation that stores a value for an
 * option.
 */
package options;

public interface MutableOptions extends Options {
    <ValueT> void set(Options.Option<ValueT> option, ValueT value);
}
