package coroutines;

class IntrinsicsKt extends IntrinsicsBase {
    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
