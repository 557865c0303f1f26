/*
 * Zero-argument function that produces an R on each get call.
 */
package util.function;

import kotlin.Function;

public interface Supplier<R> extends Function<R> {
    R get();
}
