/*
 * Three-parameter function type returning R that declares no method itself.
 */
package util.function;

import kotlin.Function;

public interface TriFunction<P1, P2, P3, R> extends Function<R> {
}
