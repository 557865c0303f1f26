/*
 * Coroutine dispatcher that runs work by posting each runnable to an Android Handler, paired with
 * an immediate variant that runs work inline when it is already on that handler's looper thread.
 * Every non-immediate instance builds its immediate twin once in the constructor, and the twin
 * refers to itself, so getImmediate never allocates. Two dispatchers are equal when they wrap the
 * same Handler object, whatever their name or immediacy.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import android.os.Handler;
import android.os.Looper;



public final class HandlerDispatcher extends DispatcherBase {

    private final Handler handler;
    private final String name;
    private final boolean immediate;
    private volatile HandlerDispatcher cachedImmediate;
    private final HandlerDispatcher immediateDispatcher;

    public HandlerDispatcher(Handler handler, String name) {
        this(handler, name, false);
    }

    // Default-argument constructor: bit 2 of the mask drops the name.
    public HandlerDispatcher(Handler handler, String name, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(handler, (mask & 2) != 0 ? null : name);
    }

    private HandlerDispatcher(Handler handler, String name, boolean immediate) {
        // Passes a null marker; the base constructor ignores it.
        super(null);
        this.handler = handler;
        this.name = name;
        this.immediate = immediate;
        // An immediate instance seeds the cache with itself, which ends the recursion: the nested
        // constructor runs only when immediate is false.
        this.cachedImmediate = immediate ? this : null;
        HandlerDispatcher dispatcher = this.cachedImmediate;
        if (dispatcher == null) {
            dispatcher = new HandlerDispatcher(handler, this.name, true);
            this.cachedImmediate = dispatcher;
            Unit unit = Unit.INSTANCE;
        }
        this.immediateDispatcher = dispatcher;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof HandlerDispatcher) && ((HandlerDispatcher) other).handler == this.handler;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.handler);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        this.handler.post(runnable);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // Non-immediate instances always return true, so work is posted. Immediate instances
        // return false only when the calling thread's Looper is the handler's, so the coroutine
        // continues inline.
        return !this.immediate || !Intrinsics.areEqual(Looper.myLooper(), this.handler.getLooper());
    }

    @Override
    public HandlerDispatcher getImmediate() {
        return this.immediateDispatcher;
    }

    @Override
    public String toString() {
        String string = toStringInternalImpl();
        // When the inherited helper yields null, the label is the name or, if there is none, the
        // handler's own string, with a suffix for immediate instances; for example, the name "ui"
        // gives "ui.immediate".
        if (string == null) {
            string = this.name;
            if (string == null) {
                string = this.handler.toString();
            }
            if (this.immediate) {
                string = string + ".immediate";
            }
        }
        return string;
    }
}
