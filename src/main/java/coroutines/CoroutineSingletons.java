/*
 * Three sentinel constants; IntrinsicsKt hands out COROUTINE_SUSPENDED as a shared marker.
 */
package coroutines;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED,
}
