/*
 * Singleton factory for an app dialog: instance is built once at class initialization, and
 * createDialog wraps an activity and a Boolean callback in a new ChoiceDialog on each call.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import dialogs.ChoiceDialog;

import strings.StringDecoder;

public final class DialogFactory {
    public static final DialogFactory instance;

    static {
        instance = new DialogFactory();
    }

    private DialogFactory() {
    }

    public final String mainScreenAction() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public final DialogFallback getFallback() {
        // Always returns null, so callers must handle the case where there is no fallback.
        return null;
    }

    public final Dialog createDialog(Activity activity, Function1<? super Boolean, Unit> callback) {
        // Kotlin's null check throws before any ChoiceDialog is built if either argument is null.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new ChoiceDialog(activity, callback);
    }
}
