/*
 * Wraps a view's context in its theme overlay. wrapContext reads themeOverlay from the attributes,
 * default style attribute and default style resource. If that overlay is set and the context is
 * not already a ContextThemeWrapper on it, the method returns a new wrapper. The view's own theme
 * attribute is then layered on top. Otherwise the caller's context comes back unchanged.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.R;

public class ThemeOverlays {
    private static final int[] THEME_ATTRS = {
            android.R.attr.theme, R.attr.theme
    };
    private static final int[] STYLE_ATTRS = {
            R.attr.themeOverlay
    };

    private static int resolveOverlayThemeId(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);

        // Read android:theme
        int themeId = a.getResourceId(0, 0);
        // Read app:theme
        int styleThemeId = a.getResourceId(1, 0);

        // Both IDs are already copied into ints, so the array can be recycled before choosing.
        a.recycle();
        // android:theme wins over app:theme, and 0 means neither is set.
        return themeId == 0 ? styleThemeId : themeId;
    }

    private static int readStyleResId(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int resId = a.getResourceId(0, 0);
        a.recycle();
        return resId;
    }

    public static Context wrapContext(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int resId = readStyleResId(context, attrs, defStyleAttr, defStyleRes);
        // When the context already carries this overlay, no second wrapper is stacked on it.
        boolean sameStyle = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == resId;
        if (resId != 0 && !sameStyle) {
            Context themedContext = new ContextThemeWrapper(context, resId);

            int themeId = resolveOverlayThemeId(context, attrs);
            if (themeId != 0) {
                // The force flag lets the view's explicit theme override values from the overlay.
                themedContext.getTheme().applyStyle(themeId, true);
            }

            return themedContext;
        }
        return context;
    }
}
