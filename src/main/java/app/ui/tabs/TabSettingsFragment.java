/*
 * Hosts four tab screens in one activity and recolors the tab bar for day or night mode. A radio
 * group holds one button per tab, and its checked-change listener looks up the fragment for the
 * chosen button id and shows it in the shared container. On setup, the stats fragment is shown
 * directly and the theme is applied. The theme is applied again on every resume, so a night-mode
 * change stored in preferences while the screen was away appears when the user returns.
 */
package app.ui.tabs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.TuplesKt;
import kotlin.Pair;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.counter.CounterFragment;
import app.progress.ProgressFragment;
import app.store.RecordStore;
import app.ui2.DialogFactory;
import app.ui2.DrawableRes;
import app.ui2.LayoutIds;
import app.ui3.BaseBindingActivity;
import app.usage.ui.UsageFragment;

import androidx.collection.ArrayMap;
import androidx.collection.ArrayMapKt;

import dashboard.StatsFragment;

import databinding.FragmentTabsBinding;


import strings.StringDecoder;

import theme.NightModeChecker;

import ui.skin.SkinTinter;



public final class TabSettingsFragment extends BaseBindingActivity<FragmentTabsBinding> {

    /**
     * Each color field is decoded once at class load and later given to Color.parseColor, which
     * throws IllegalArgumentException if the decoded text is not a color string it accepts.
     */
    private static final String backgroundColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String uncheckedTintColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String defaultTintColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String checkedBackgroundColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String checkedTintColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String fallbackColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final TabSettingsFragment.Companion Companion = new TabSettingsFragment.Companion(null);
    /**
     * The keys are the radio button ids from LayoutIds, and each fragment is created once with the
     * activity and reused on every switch. MapsKt.getValue throws NoSuchElementException for any
     * id outside these four keys, including the -1 that RadioGroup reports when its check is
     * cleared.
     */
    private final ArrayMap<Integer, Fragment> fragmentsByTab = ArrayMapKt.<Integer, Fragment>arrayMapOf(TuplesKt.to(LayoutIds.statsTab, new StatsFragment()), TuplesKt.to(LayoutIds.progressTab, new ProgressFragment()), TuplesKt.to(LayoutIds.usageTab, new UsageFragment()), TuplesKt.to(LayoutIds.counterTab, new CounterFragment()));

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Clears the compound drawables first so the new icon is applied.
    private final void applyTint(RadioButton button, ColorStateList tintColor, int iconRes) {
        // The text follows the checked state through the state list, so the selected tab is
        // highlighted without further calls.
        button.setTextColor(tintColor);
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // The icon goes in the top slot, above the label, sized to its intrinsic bounds.
        button.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        // This lets the new drawables pick up the button's current checked state straight away.
        button.refreshDrawableState();
    }

    private final void updateTheme() {
        // Night mode is read from the stored preferences each time, not cached, so each call
        // reflects the latest setting.
        boolean isNightMode = NightModeChecker.instance.isEnabled(RecordStore.INSTANCE.getPreferences(this));
        SkinTinter.instance.applyDarkStatusBar(this, isNightMode);
        int activeColor = Color.parseColor(isNightMode ? checkedTintColor : uncheckedTintColor);
        int inactiveColor = Color.parseColor(defaultTintColor);
        // The first entry matches checked buttons and gives activeColor, while the empty array
        // matches every other state and gives inactiveColor. The first matching entry wins, so the
        // checked entry must come first.
        ColorStateList colorList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{activeColor, inactiveColor});
        getBinding().tabGroup.setBackgroundColor(Color.parseColor(isNightMode ? checkedBackgroundColor : backgroundColor));
        // Each of the four buttons is paired with its icon for the current mode, so all tabs
        // switch icon sets together.
        for (Pair pairs : CollectionsKt.listOf(new Pair[]{TuplesKt.to(getBinding().firstTab, Integer.valueOf(isNightMode ? DrawableRes.firstTabIconNight : DrawableRes.firstTabIconDay)), TuplesKt.to(getBinding().secondTab, Integer.valueOf(isNightMode ? DrawableRes.secondTabIconNight : DrawableRes.secondTabIconDay)), TuplesKt.to(getBinding().thirdTab, Integer.valueOf(isNightMode ? DrawableRes.thirdTabIconNight : DrawableRes.thirdTabIconDay)), TuplesKt.to(getBinding().fourthTab, Integer.valueOf(isNightMode ? DrawableRes.fourthTabIconNight : DrawableRes.fourthTabIconDay))})) {
            Object first = pairs.getFirst();
            applyTint((RadioButton) first, colorList, ((Number) pairs.getSecond()).intValue());
        }
    }

    private static final void onTabChecked(TabSettingsFragment activity, FragmentTabsBinding binding, RadioGroup group, int selectedId) {
        // The selected button id picks the fragment, which replaces whatever the container showed
        // before.
        activity.getFragmentHelper().showFragment((Fragment) MapsKt.getValue(activity.fragmentsByTab, Integer.valueOf(selectedId)), binding.fragmentContainer.getId());
        DialogFactory.instance.getFallback();
    }

    @Override // app.ui3.BaseBindingActivity
    protected void initViews() {
        DialogFactory.instance.getFallback();
        final FragmentTabsBinding binding = getBinding();
        // The binding is captured once so that the listener and this setup work on the same views.
        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                TabSettingsFragment.onTabChecked(TabSettingsFragment.this, binding, radioGroup, i);
            }
        });
        // The starting stats tab is shown here directly and not through the listener, because
        // setting up does not change which button is checked.
        getFragmentHelper().showFragment((Fragment) MapsKt.getValue(this.fragmentsByTab, Integer.valueOf(LayoutIds.statsTab)), binding.fragmentContainer.getId());
        updateTheme();
    }

    @Override // app.ui3.BaseBindingActivity
    public boolean needsLayoutCallback() {
        return false;
    }

    @Override // app.ui3.BaseBindingActivity
    protected FragmentTabsBinding createBinding() {
        FragmentTabsBinding inflate = FragmentTabsBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling this again on resume makes the colors and icons follow a day or night change
        // made while the screen was paused.
        updateTheme();
    }
}
