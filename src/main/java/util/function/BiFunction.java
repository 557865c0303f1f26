/*
 * Two-argument function returning R that is also a kotlin.Function type.
 */
package util.function;

import kotlin.Function;

public interface BiFunction<P1, P2, R> extends Function<R> {
    R apply(P1 value1, P2 value2);
}
