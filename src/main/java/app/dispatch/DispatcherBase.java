/*
 * Abstract main-thread coroutine dispatcher base that can only be built through the public marker
 * constructor, which delegates to the private one.
 */
package app.dispatch;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.jvm.internal.DefaultConstructorMarker;



public abstract class DispatcherBase extends MainCoroutineDispatcher {
    private DispatcherBase() {
    }

    public DispatcherBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
