/*
 * Binds the splash layout, a LinearLayout root holding one required progress view; inflate loads
 * it unparented and hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so only generic View methods are available on it without a cast.
     */
    @NonNull
    public final View progressView;

    private SplashBinding(@NonNull LinearLayout rootView, @NonNull View progressView) {
        this.rootView = rootView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        View progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
        if (progressView == null) {
            // Unlike the other bind methods, the message uses a fixed name instead of a resource
            // lookup.
            throw new NullPointerException("Missing required view with ID: progressView");
        }
        return new SplashBinding((LinearLayout) rootView, progressView);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.splash, null, false));
    }
}
