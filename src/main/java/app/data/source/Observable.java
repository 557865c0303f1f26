/*
 * Marker interface that joins Source with Kotlin's Function type and adds no members of its own.
 */
package app.data.source;

import kotlin.Function;


public interface Observable<R> extends Source<R>, Function<R> {
}
