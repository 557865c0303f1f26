/*
 * Starts or resumes coroutines through their dispatcher with cancellable resumption. Any exception
 * thrown while creating, intercepting or dispatching goes to a completion continuation as a failed
 * Result instead of escaping to the caller. The $default variant fills in the optional
 * cancellation handler before delegating.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineUtilsKt {


    /**
     * Resumes continuation with Unit through its interceptor, with no cancellation handler.
     * completion is a separate continuation that only hears about exceptions thrown synchronously
     * inside this try.
     */
    public static final void resumeSafely(Continuation<? super Unit> continuation, Continuation<?> completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            // A successful Result is represented by the value itself.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(th));
        }
    }

    public static final <R, T> void startCoroutineSafely(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {

        try {
            // The coroutine is built around completion, so both its eventual result and an early
            // failure caught below reach the same continuation.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);

        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(th));
        }
    }

    public static void startCoroutineSafely$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        // Bit value 4 of mask marks onCancellation as omitted: mask 4 passes null, and mask 0
        // forwards the given handler unchanged.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineSafely(block, receiver, completion, onCancellation);
    }
}
