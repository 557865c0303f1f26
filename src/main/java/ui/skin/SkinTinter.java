/*
 * Recolors a view tree for night mode and sets the system bar colors to match. applyToView picks
 * the bar style from the context type, then walks the tree with applyDrawableColor. There, each
 * view's original background, tint, text, hint and image colors are saved once in a TintState
 * under the tintStateTag view tag, restored from it, and recolored by applyViewTint only in night
 * mode. The resolve methods map a matched original color name to a replacement name and keep the
 * original alpha. Because originals are restored before every pass, repeated reapplyTint calls
 * don't stack tints, while resetAndApply drops the saved state so the current colors become the
 * new originals.
 */
package ui.skin;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ui.tabs.TabSettingsFragment;

import com.gyf.immersionbar.ImmersionBar;

import strings.StringDecoder;

import app.store.RecordStore;

import app.ui2.LayoutIds;

import theme.NightModeChecker;

/**
 * Holds no state apart from the per-view tags, so the single instance can serve any activity; it
 * reads and changes views, so calls belong on the thread that owns them.
 */
public final class SkinTinter {

    /**
     * Color strings given to Color.parseColor; matchesColor compares a view's color against them
     * by RGB only, and withAlphaOf builds replacement colors from them.
     */
    private static final String darkNeutralColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String lightNeutralColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String blackColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String whiteColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String primaryColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String grayColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String darkHeaderColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String textColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String subtitleColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String subtleColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String mutedColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String accentColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String silverColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String smokeColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String disabledColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String hintColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String errorColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String infoColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String lightTextColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String surfaceColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String backgroundColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String dividerColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String shadowColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String overlayColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String highlightColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String linkColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String selectedColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pressedColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String transparentWhiteColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String transparentDarkColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String iconColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String statusBarLightColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String statusBarDarkColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String navigationBarColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String toolbarColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String tabColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String cardColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String dialogColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String fallbackColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used both as the fixed hint color of every EditText in night mode and as the replacement for
     * matched hint colors.
     */
    private static final String editHintColorName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Single shared instance; the constructor is private.
     */
    public static final SkinTinter instance = new SkinTinter();

    private SkinTinter() {
    }

    /**
     * Recolors one view from its saved originals. tintColor is the view's own original background
     * color and tintTextColor is the color inherited from the nearest ancestor that has one; both
     * drive the text choice, but only tintColor drives the background and image choices. Does
     * nothing for a view with no TintState, so saveTint must have run on it first.
     */
    private final void applyViewTint(View view, Integer tintColor, Integer tintTextColor) {
        TintState savedState;
        Integer viewColor;
        Integer defaultTextColor;
        Integer defaultHintColor = null;
        Object tag = view.getTag(LayoutIds.tintStateTag);
        if (tag instanceof TintState) {
            savedState = (TintState) tag;
        } else {
            savedState = null;
        }
        if (savedState == null) {
            return;
        }
        // The replacement comes from the original background color rather than the live one, so a
        // second pass gives the same result.
        Integer resolveBackgroundColor = resolveBackgroundColor(tintColor);
        if (resolveBackgroundColor != null) {
            Drawable background = view.getBackground();
            // A ColorDrawable is replaced outright; a GradientDrawable is recolored in place,
            // which stays confined to this view because restoreSavedTint installed a mutated copy;
            // any other drawable keeps its shape and gets a tint list.
            if (background instanceof ColorDrawable) {
                view.setBackgroundColor(resolveBackgroundColor);
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(resolveBackgroundColor.intValue());
            } else {
                view.setBackgroundTintList(ColorStateList.valueOf(resolveBackgroundColor));
            }
        }
        ImageView imageView;
        if (view instanceof ImageView) {
            imageView = (ImageView) view;
        } else {
            imageView = null;
        }
        if (imageView != null) {
            // Starts from the saved image tint's default color; with no saved tint this is null,
            // which matches no name, so the image changes only when tintColor forces white.
            ColorStateList imageTint = savedState.getImageTint();
            if (imageTint != null) {
                viewColor = Integer.valueOf(imageTint.getDefaultColor());
            } else {
                viewColor = null;
            }
            Integer resolveImageTintColor = resolveImageTintColor(viewColor, tintColor);
            if (resolveImageTintColor != null) {
                imageView.setImageTintList(ColorStateList.valueOf(resolveImageTintColor.intValue()));
            }
        }
        TextView textView;
        if (view instanceof TextView) {
            textView = (TextView) view;
        } else {
            textView = null;
        }
        if (textView == null) {
            return;
        }
        // RadioButtons keep their restored text and hint colors.
        boolean isRadioButton = textView instanceof RadioButton;
        if (!isRadioButton) {
            ColorStateList textColor = savedState.getTextColor();
            if (textColor != null) {
                defaultTextColor = Integer.valueOf(textColor.getDefaultColor());
            } else {
                defaultTextColor = null;
            }
            Integer resolveTextColor = resolveTextColor(defaultTextColor, tintColor, tintTextColor);
            if (resolveTextColor != null) {
                textView.setTextColor(resolveTextColor.intValue());
            }
        }
        // Every EditText gets the same hint color in night mode, and the return skips the hint
        // lookup below.
        if (textView instanceof EditText) {
            textView.setHintTextColor(Color.parseColor(editHintColorName));
            return;
        }
        if (!isRadioButton) {
            ColorStateList hintColor = savedState.getHintColor();
            if (hintColor != null) {
                defaultHintColor = Integer.valueOf(hintColor.getDefaultColor());
            }
            // Other TextViews change hint color only when the original hint matches
            // primaryColorName or whiteColorName.
            Integer resolveHintColor = resolveHintColor(defaultHintColor);
            if (resolveHintColor != null) {
                textView.setHintTextColor(resolveHintColor.intValue());
            }
        }
    }

    /**
     * Walks the tree depth-first: on each call every view is saved (only the first time) and
     * restored, but recolored only when applyDrawableColor is true, so in day mode a pass just
     * puts the original colors back. viewColor is the background color handed down from the parent
     * and is null at the root.
     */
    private final void applyDrawableColor(View view, boolean applyDrawableColor, Integer viewColor) {
        saveTint(view);
        restoreSavedTint(view);
        TintState tintState = null;
        Object tag = view.getTag(LayoutIds.tintStateTag);
        if (tag instanceof TintState) {
            tintState = (TintState) tag;
        }
        // The saved original background, not the live one, supplies this view's color, so tinted
        // backgrounds from an earlier pass never feed into the next.
        Integer drawableColor = getDrawableColor(tintState != null ? tintState.getBackground() : null);
        if (applyDrawableColor) {
            applyViewTint(view, drawableColor, viewColor);
        }
        if (view instanceof ViewGroup) {
            // Children inherit this view's background color, or the parent's one when it has none
            if (drawableColor == null) {
                drawableColor = viewColor;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                // Example: if a root has a ColorDrawable background and its child group has none,
                // the root's color passes through that child to the grandchildren as well.
                applyDrawableColor(childAt, applyDrawableColor, drawableColor);
            }
        }
    }

    /**
     * Reads a single color from a plain color or gradient background; a GradientDrawable with no
     * color state list, a null drawable and any other drawable type all give null.
     */
    private final Integer getDrawableColor(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return Integer.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (drawable instanceof GradientDrawable) {
            ColorStateList color = ((GradientDrawable) drawable).getColor();
            if (color != null) {
                return Integer.valueOf(color.getDefaultColor());
            }
        }
        return null;
    }

    // Stores the view's original colors once, so they can be restored before each new tint
    private final void saveTint(View view) {
        ColorStateList textColors;
        ColorStateList hintColors;
        ColorStateList imageTint;
        // A saved state is never overwritten, so later calls keep the first-seen colors until
        // clearSavedTint removes them.
        if (view.getTag(LayoutIds.tintStateTag) != null) {
            return;
        }
        TextView textView;
        if (view instanceof TextView) {
            textView = (TextView) view;
        } else {
            textView = null;
        }
        ImageView imageView;
        if (view instanceof ImageView) {
            imageView = (ImageView) view;
        } else {
            imageView = null;
        }
        // The background is stored as a mutated copy, so later in-place recoloring of the live
        // drawable can't alter what gets restored.
        Drawable copyDrawable = copyDrawable(view.getBackground(), view);
        ColorStateList backgroundTintList = view.getBackgroundTintList();
        if (textView != null) {
            textColors = textView.getTextColors();
        } else {
            textColors = null;
        }
        if (textView != null) {
            hintColors = textView.getHintTextColors();
        } else {
            hintColors = null;
        }
        if (imageView != null) {
            imageTint = imageView.getImageTintList();
        } else {
            imageTint = null;
        }
        TintState tintState = new TintState(copyDrawable, backgroundTintList, textColors, hintColors, imageTint);
        view.setTag(LayoutIds.tintStateTag, tintState);
    }

    /**
     * Removes the saved state from the view and all its descendants, so the next saveTint captures
     * whatever colors they show at that moment.
     */
    private final void clearSavedTint(View view) {
        view.setTag(LayoutIds.tintStateTag, null);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                clearSavedTint(childAt);
            }
        }
    }

    /**
     * Makes an independent copy through the drawable's constant state; mutate() stops the copy
     * sharing state with other drawables loaded from the same resource. Returns null when there is
     * no drawable or it offers no constant state.
     */
    private final Drawable copyDrawable(Drawable drawable, View view) {
        Drawable.ConstantState constantState;
        if (drawable != null) {
            constantState = drawable.getConstantState();
        } else {
            constantState = null;
        }
        if (constantState == null) {
            return null;
        }
        Drawable newDrawable = constantState.newDrawable(view.getResources());
        if (newDrawable != null) {
            return newDrawable.mutate();
        }
        return null;
    }

    /**
     * Tests the branches in order, so the first matching name wins. For example, a source matching
     * lightNeutralColorName with alpha 0x80 becomes iconColorName's RGB with alpha 0x80. Null,
     * fully transparent or unlisted colors give null and leave the restored background as it is.
     */
    private final Integer resolveBackgroundColor(Integer source) {
        String resolved;
        if (matchesColor(source, lightNeutralColorName)) {
            resolved = iconColorName;
        } else if (matchesColor(source, blackColorName) || matchesColor(source, darkHeaderColorName)) {
            resolved = darkNeutralColorName;
        } else if (matchesColor(source, textColorName) || matchesColor(source, subtitleColorName) || matchesColor(source, subtleColorName) || matchesColor(source, mutedColorName) || matchesColor(source, accentColorName) || matchesColor(source, silverColorName)) {
            resolved = darkNeutralColorName;
        } else if (matchesColor(source, smokeColorName) || matchesColor(source, disabledColorName) || matchesColor(source, hintColorName) || matchesColor(source, errorColorName)) {
            resolved = navigationBarColorName;
        } else if (matchesColor(source, infoColorName)) {
            resolved = toolbarColorName;
        } else if (matchesColor(source, lightTextColorName) || matchesColor(source, surfaceColorName) || matchesColor(source, backgroundColorName)) {
            resolved = toolbarColorName;
        } else if (matchesColor(source, dividerColorName) || matchesColor(source, textColorName) || matchesColor(source, lightTextColorName)) {
            resolved = tabColorName;
        } else if (matchesColor(source, primaryColorName)) {
            resolved = dialogColorName;
        } else {
            return null;
        }
        return Integer.valueOf(withAlphaOf(source, resolved));
    }

    /**
     * Matching hints get editHintColorName with the original alpha; any other hint gives null and
     * keeps its restored color.
     */
    private final Integer resolveHintColor(Integer source) {
        String resolved;
        if (matchesColor(source, primaryColorName) || matchesColor(source, whiteColorName)) {
            resolved = editHintColorName;
        } else {
            return null;
        }
        return Integer.valueOf(withAlphaOf(source, resolved));
    }

    /**
     * When the view's own background matches primaryColorName or pressedColorName, the image is
     * tinted opaque white (-1 is 0xFFFFFFFF). Otherwise only images whose original tint matches
     * one of four names are recolored; the rest give null and keep their restored tint.
     */
    private final Integer resolveImageTintColor(Integer originalImageColor, Integer tintColor) {
        String resolved;
        if (!matchesColor(tintColor, primaryColorName) && !matchesColor(tintColor, pressedColorName)) {
            if (matchesColor(originalImageColor, primaryColorName) || matchesColor(originalImageColor, darkNeutralColorName)) {
                resolved = dialogColorName;
            } else if (!matchesColor(originalImageColor, transparentWhiteColorName) && !matchesColor(originalImageColor, infoColorName)) {
                return null;
            } else {
                resolved = transparentWhiteColorName;
            }
            return Integer.valueOf(withAlphaOf(originalImageColor, resolved));
        }
        return -1;
    }

    /**
     * fallbackIconColor holds the inherited background color. Text turns opaque white (-1) when
     * either the own or the inherited background matches primaryColorName, or when the own
     * background matches pressedColorName. Otherwise the original text color is mapped by name
     * with its alpha kept, and unlisted colors give null so the restored color stays.
     */
    private final Integer resolveTextColor(Integer originalTextColor, Integer tintColor, Integer fallbackIconColor) {
        String resolved;
        if (!matchesColor(tintColor, primaryColorName) && !matchesColor(fallbackIconColor, primaryColorName)) {
            if (matchesColor(tintColor, pressedColorName)) {
                return -1;
            }
            if (matchesColor(originalTextColor, whiteColorName) || matchesColor(originalTextColor, darkNeutralColorName)) {
                resolved = cardColorName;
            } else if (matchesColor(originalTextColor, primaryColorName) || matchesColor(originalTextColor, accentColorName) || matchesColor(originalTextColor, linkColorName) || matchesColor(originalTextColor, selectedColorName)) {
                resolved = dialogColorName;
            } else if (matchesColor(originalTextColor, transparentWhiteColorName) || matchesColor(originalTextColor, infoColorName)) {
                resolved = transparentWhiteColorName;
            } else {
                return null;
            }
            return Integer.valueOf(withAlphaOf(originalTextColor, resolved));
        }
        return -1;
    }

    /**
     * Puts back every saved original. The background gets a fresh mutated copy each time, so
     * recoloring it later in the pass never reaches the saved drawable. The image tint is set even
     * when null, which clears a tint left by an earlier pass, while null text and hint colors are
     * skipped.
     */
    private final void restoreSavedTint(View view) {
        TintState savedState;
        Object tag = view.getTag(LayoutIds.tintStateTag);
        if (tag instanceof TintState) {
            savedState = (TintState) tag;
        } else {
            savedState = null;
        }
        if (savedState == null) {
            return;
        }
        view.setBackground(savedState.newBackgroundCopy(view));
        view.setBackgroundTintList(savedState.backgroundTint());
        TextView textView;
        if (view instanceof TextView) {
            textView = (TextView) view;
        } else {
            textView = null;
        }
        if (textView != null) {
            ColorStateList textColor = savedState.getTextColor();
            if (textColor != null) {
                textView.setTextColor(textColor);
            }
            ColorStateList hintColor = savedState.getHintColor();
            if (hintColor != null) {
                textView.setHintTextColor(hintColor);
            }
        }
        ImageView imageView;
        if (view instanceof ImageView) {
            imageView = (ImageView) view;
        } else {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setImageTintList(savedState.getImageTint());
        }
    }

    /**
     * The mask 0xFFFFFF keeps only the low 24 bits and drops alpha, so colors are compared by RGB
     * alone.
     */
    private final int parseRgb(String colorName) {
        return Color.parseColor(colorName) & 16777215;
    }

    /**
     * Null or alpha-0 colors never match, so invisible colors are left alone; otherwise alpha is
     * ignored, and for example the 0x40 and 0xFF versions of one RGB both match the same name.
     */
    private final boolean matchesColor(Integer colorValue, String colorName) {
        if (colorValue != null && Color.alpha(colorValue.intValue()) > 0 && (colorValue.intValue() & 16777215) == parseRgb(colorName)) {
            return true;
        }
        return false;
    }

    /**
     * Takes the RGB of the named color and the alpha of the original color, or 255 when the
     * original is null.
     */
    private final int withAlphaOf(Integer originalColor, String colorName) {
        int parseColor = Color.parseColor(colorName);
        return Color.argb(originalColor != null ? Color.alpha(originalColor.intValue()) : 255, Color.red(parseColor), Color.green(parseColor), Color.blue(parseColor));
    }

    /**
     * Night mode is read once and used for both the bars and the view pass. Only an Activity
     * context touches the bars: a TabSettingsFragment gets the transparent style and other
     * activities the solid one. With any other context the view tree is still processed.
     */
    public final void applyToView(Context context, View view) {
        boolean isNightMode = isNightMode(context);
        if (context instanceof Activity) {
            if (context instanceof TabSettingsFragment) {
                applyDarkStatusBar((Activity) context, isNightMode);
            } else {
                applyLightStatusBar((Activity) context, isNightMode);
            }
        }
        applyDrawableColor(view, isNightMode, null);
    }

    /**
     * Makes the status bar transparent with dark font in night mode; the navigation bar gets
     * darkNeutralColorName in night mode and blackColorName otherwise.
     */
    public final void applyDarkStatusBar(Activity activity, boolean isNightMode) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(isNightMode).navigationBarColor(isNightMode ? darkNeutralColorName : blackColorName).init();
    }

    /**
     * Gives the status and navigation bars the same color, iconColorName in night mode and
     * lightNeutralColorName otherwise, with dark status-bar font in night mode.
     */
    public final void applyLightStatusBar(Activity activity, boolean isNightMode) {
        ImmersionBar.with(activity).statusBarDarkFont(isNightMode).statusBarColor(isNightMode ? iconColorName : lightNeutralColorName).navigationBarColor(isNightMode ? iconColorName : lightNeutralColorName).init();
    }

    /**
     * Reads the flag from the stored preferences on every call, so a changed setting takes effect
     * on the next apply.
     */
    public final boolean isNightMode(Context context) {
        return NightModeChecker.instance.isEnabled(RecordStore.INSTANCE.getPreferences(context));
    }

    /**
     * For trees whose colors were changed by other code: the old originals are discarded first, so
     * the current colors are saved before tinting.
     */
    public final void resetAndApply(Context context, View view) {
        clearSavedTint(view);
        applyToView(context, view);
    }

    /**
     * Keeps the saved originals, so after a mode change it restores them before recoloring instead
     * of tinting already tinted colors.
     */
    public final void reapplyTint(Context context, View view) {
        applyToView(context, view);
    }

    /**
     * Snapshot of a view's colors taken before any tinting and stored as a view tag; its fields
     * are final, so a snapshot never changes after saveTint builds it.
     */
    private static final class TintState {
        private final Drawable background;
        private final ColorStateList backgroundTint;
        private final ColorStateList textColor;
        private final ColorStateList hintColor;
        private final ColorStateList imageTint;

        /**
         * Arguments follow the field order: background copy, background tint, text colors, hint
         * colors and image tint, any of which may be null.
         */
        public TintState(Drawable drawable, ColorStateList colorStateList, ColorStateList colorStateList2, ColorStateList colorStateList3, ColorStateList colorStateList4) {
            this.background = drawable;
            this.backgroundTint = colorStateList;
            this.textColor = colorStateList2;
            this.hintColor = colorStateList3;
            this.imageTint = colorStateList4;
        }

        public final Drawable getBackground() {
            return this.background;
        }

        public final ColorStateList backgroundTint() {
            return this.backgroundTint;
        }

        public final ColorStateList getHintColor() {
            return this.hintColor;
        }

        public final ColorStateList getImageTint() {
            return this.imageTint;
        }

        public final ColorStateList getTextColor() {
            return this.textColor;
        }

        /**
         * Builds the same kind of copy as copyDrawable on each call, so every restore gets its own
         * mutable drawable and the stored one stays untouched.
         */
        public final Drawable newBackgroundCopy(View view) {
            Drawable.ConstantState constantState;
            Drawable drawable = this.background;
            if (drawable != null) {
                constantState = drawable.getConstantState();
            } else {
                constantState = null;
            }
            if (constantState == null) {
                return null;
            }
            Drawable newDrawable = constantState.newDrawable(view.getResources());
            if (newDrawable != null) {
                return newDrawable.mutate();
            }
            return null;
        }
    }
}
