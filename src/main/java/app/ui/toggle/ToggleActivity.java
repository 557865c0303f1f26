/*
 * Screen where the user picks one of two NightModeChecker values, DAY or NIGHT, and saves it to
 * the preferences supplied by RecordStore. initViews loads the stored value, wires four click
 * listeners and calls refreshState. Option clicks only change the in-memory storedValue and
 * repaint the screen, while the save button writes the value through NightModeChecker, shows a
 * toast and finishes with RESULT_OK. refreshState restyles the views from storedValue, using the
 * on palette when isEnabled reports true and the off palette otherwise, and Launcher starts the
 * screen from any Context.
 */
package app.ui.toggle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

import app.ui2.IconRes;

import app.R;
import app.ui2.Dimens;

import app.ui3.BaseBindingActivity;

import app.store.RecordStore;

import theme.NightModeChecker;

import strings.StringDecoder;

import ui.skin.SkinTinter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.binding.ActivityToggleBinding;

public final class ToggleActivity extends BaseBindingActivity<ActivityToggleBinding> {
    /**
     * These colour strings are passed to Color.parseColor, the off set when isEnabled reports
     * false and the on set when it reports true; a string parseColor cannot read makes it throw
     * IllegalArgumentException.
     */
    private static final String offBackgroundColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String offTextColor1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String offTextColor2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String offButtonTextColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String onBackgroundColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String onTextColor1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String onTextColor2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String onButtonTextColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared entry point, so callers use launcher.start(context) instead of building the Intent
     * themselves.
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * Assigned in initViews and read again in saveAndFinish, so saving depends on initViews having
     * run first.
     */
    private SharedPreferences prefs;
    /**
     * Holds the current selection before it is saved; initViews overwrites this initial value with
     * the stored one.
     */
    private String storedValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    protected ActivityToggleBinding createBinding() {
        ActivityToggleBinding inflated = ActivityToggleBinding.inflate(getLayoutInflater());
        return inflated;
    }

    @Override
    public boolean needsLayoutCallback() {
        return false;
    }

    @Override
    protected void initViews() {
        // The navigation bar colour is fixed to the off background here, and refreshState does not
        // change it; refreshState only adjusts the status bar through SkinTinter.
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(offBackgroundColor).init();
        prefs = RecordStore.INSTANCE.getPreferences(this);
        NightModeChecker mode = NightModeChecker.instance;
        SharedPreferences sharedPreferences = prefs;
        // The preferences must be fetched on the line above first, because readValue reads the
        // stored choice from them.
        storedValue = mode.readValue(sharedPreferences);
        // Each listener passes the activity explicitly to a static handler, which then works on
        // that activity's fields.
        getBinding().closeButton.setOnClickListener(v -> onCloseClick(ToggleActivity.this, v));
        getBinding().optionOneLayout.setOnClickListener(v -> onOptionOneClick(ToggleActivity.this, v));
        getBinding().optionTwoLayout.setOnClickListener(v -> onOptionTwoClick(ToggleActivity.this, v));
        getBinding().saveButton.setOnClickListener(v -> onSaveClick(ToggleActivity.this, v));
        // Paints the views once for the loaded value before any click happens.
        refreshState();
    }

    private static final void onCloseClick(ToggleActivity this$0, View v) {
        // Closing neither saves nor sets a result, so the caller gets Activity's default
        // RESULT_CANCELED and the stored choice stays unchanged.
        this$0.finish();
    }

    private static final void onOptionOneClick(ToggleActivity this$0, View v) {
        // Only the in-memory choice changes here; nothing is written until the save button is
        // pressed.
        this$0.storedValue = NightModeChecker.DAY;
        this$0.refreshState();
    }

    private static final void onOptionTwoClick(ToggleActivity this$0, View v) {
        this$0.storedValue = NightModeChecker.NIGHT;
        this$0.refreshState();
    }

    private static final void onSaveClick(ToggleActivity this$0, View v) {
        this$0.saveAndFinish();
    }

    private final void saveAndFinish() {
        NightModeChecker mode = NightModeChecker.instance;
        SharedPreferences sharedPreferences = prefs;
        // Persists the current selection into the prefs instance fetched in initViews.
        mode.save(sharedPreferences, storedValue);
        // The toast text is a decoded prefix, then the label of the chosen value, then a decoded
        // suffix.
        Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}) + mode.label(storedValue) + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        // RESULT_OK tells a caller that used startActivityForResult that a value was saved, while
        // Launcher itself uses startActivity and gets no result.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 按当前选择刷新界面配色、选项状态和按钮文字。
     */
    private final void refreshState() {
        NightModeChecker mode = NightModeChecker.instance;
        // Each colour, drawable and icon below is chosen from this one flag, so tapping either
        // option restyles the whole screen at once.
        boolean isNightMode = mode.isEnabled(storedValue);
        SkinTinter.instance.applyLightStatusBar(this, isNightMode);
        getBinding().background.setBackgroundColor(Color.parseColor(isNightMode ? onBackgroundColor : offBackgroundColor));
        getBinding().headerImage.setImageResource(isNightMode ? IconRes.headerNight : IconRes.headerDay);
        applyTextColors(isNightMode);
        ConstraintLayout constraintLayout = getBinding().optionOneLayout;
        ImageView imageView = getBinding().optionOneIcon;
        // Objects.equals accepts a null storedValue; if the value matches neither constant, both
        // options are drawn unselected.
        applyToggleStyle(constraintLayout, imageView, Objects.equals(storedValue, NightModeChecker.DAY), isNightMode);
        ConstraintLayout constraintLayout2 = getBinding().optionTwoLayout;
        ImageView imageView2 = getBinding().optionTwoIcon;
        applyToggleStyle(constraintLayout2, imageView2, Objects.equals(storedValue, NightModeChecker.NIGHT), isNightMode);
        getBinding().saveButton.setBackgroundResource(isNightMode ? R.drawable.button_night : R.drawable.button_day);
        getBinding().saveButton.setTextColor(Color.parseColor(isNightMode ? onButtonTextColor : offButtonTextColor));
        // The label follows the current choice; for example, after tapping option two the button
        // shows the label for NightModeChecker.NIGHT.
        getBinding().saveButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + mode.label(storedValue));
    }

    private final void applyTextColors(boolean isNightMode) {
        // The primary colour goes to the close button, titles and option labels, and the secondary
        // colour to the hints.
        int primaryColor = Color.parseColor(isNightMode ? onTextColor1 : offTextColor1);
        int secondaryColor = Color.parseColor(isNightMode ? onTextColor2 : offTextColor2);
        getBinding().closeButton.setTextColor(primaryColor);
        getBinding().pageTitle.setTextColor(primaryColor);
        getBinding().sectionTitle.setTextColor(primaryColor);
        getBinding().optionOneLabel.setTextColor(primaryColor);
        getBinding().optionTwoLabel.setTextColor(primaryColor);
        getBinding().optionOneHint.setTextColor(secondaryColor);
        getBinding().optionTwoHint.setTextColor(secondaryColor);
        getBinding().sectionHint.setTextColor(secondaryColor);
    }

    /**
     * 按选中状态和夜间模式设置选项的背景、图标及图标尺寸。
     */
    private final void applyToggleStyle(ConstraintLayout container, ImageView icon, boolean selected, boolean isNightMode) {
        int selectedBg;
        int unselectedBg;
        int selectedIcon;
        int unselectedIcon;
        // The mode picks a pair of backgrounds and a pair of icons, and selected then decides
        // which member of each pair is used.
        if (isNightMode) {
            selectedBg = R.drawable.option_selected_night;
            unselectedBg = R.drawable.option_night;
            selectedIcon = IconRes.optionSelectedNight;
            unselectedIcon = IconRes.optionNight;
        } else {
            selectedBg = R.drawable.option_selected_day;
            unselectedBg = R.drawable.option_day;
            selectedIcon = IconRes.optionSelectedDay;
            unselectedIcon = IconRes.optionDay;
        }
        container.setBackgroundResource(selected ? selectedBg : unselectedBg);
        icon.setImageResource(selected ? selectedIcon : unselectedIcon);
        // The selected option's icon uses a different dimension resource, so selecting an option
        // also resizes its icon.
        int iconSize = getResources().getDimensionPixelSize(selected ? Dimens.optionIconSelected : Dimens.optionIcon);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.width = iconSize;
        params.height = iconSize;
        // Setting the params back makes the view request a new layout with the changed size.
        icon.setLayoutParams(params);
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Public constructor that ignores its marker argument and calls the private one; the
         * static launcher field is built through it with null.
         */
        public /* synthetic */ Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, ToggleActivity.class);
            // Starting an activity from a non-Activity context such as an Application needs
            // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
