/*
 * Returns the COROUTINE_SUSPENDED constant as a plain Object, so that results can be compared
 * against it by identity.
 */
package coroutines;

class IntrinsicsKt {
    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
