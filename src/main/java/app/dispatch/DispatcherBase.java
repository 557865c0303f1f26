package app.dispatch;

import app.collections.g_2;

import r5.e1_2;

public abstract class DispatcherBase extends e1_2 {
    private DispatcherBase() {
    }

    public DispatcherBase(g_2 defaultConstructorMarker) {
        this();
    }
}
