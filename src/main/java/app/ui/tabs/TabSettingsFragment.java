package app.ui.tabs;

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

import d1.b_2;

import dashboard.StatsFragment;

import databinding.FragmentTabsBinding;

import java.util.List;

import strings.StringDecoder;

import theme.NightModeChecker;

import ui.skin.SkinTinter;

import x4.k_2;
import x4.p_2;

import y4.g0_2;
import y4.l_2;

public final class TabSettingsFragment extends BaseBindingActivity<FragmentTabsBinding> {

    private static final String backgroundColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String uncheckedTintColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String defaultTintColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String checkedBackgroundColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String checkedTintColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String fallbackColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final TabSettingsFragment.Companion Companion = new TabSettingsFragment.Companion(null);
    private final d1.a<Integer, Fragment> fragmentsByTab = b_2.a(p_2.a(LayoutIds.statsTab, new StatsFragment()), p_2.a(LayoutIds.progressTab, new ProgressFragment()), p_2.a(LayoutIds.usageTab, new UsageFragment()), p_2.a(LayoutIds.counterTab, new CounterFragment()));

    public static final class Companion {
        private Companion() {
        }

        public Companion(j5.g_2 marker) {
            this();
        }
    }

    // Clears the compound drawables first so the new icon is applied.
    private final void applyTint(RadioButton button, ColorStateList tintColor, int iconRes) {
        button.setTextColor(tintColor);
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        button.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        button.refreshDrawableState();
    }

    private final void updateTheme() {
        boolean isNightMode = NightModeChecker.instance.isNightMode(RecordStore.instance.getPreferences(this));
        SkinTinter.instance.applyDarkStatusBar(this, isNightMode);
        int activeColor = Color.parseColor(isNightMode ? checkedTintColor : uncheckedTintColor);
        int inactiveColor = Color.parseColor(defaultTintColor);
        // 16842912 is android.R.attr.state_checked
        ColorStateList colorList = new ColorStateList(new int[][]{new int[]{16842912}, new int[0]}, new int[]{activeColor, inactiveColor});
        ((FragmentTabsBinding) getBinding()).tabGroup.setBackgroundColor(Color.parseColor(isNightMode ? checkedBackgroundColor : backgroundColor));
        for (k_2 pairs : (List<k_2>) l_2.f(new k_2[]{p_2.a(((FragmentTabsBinding) getBinding()).firstTab, Integer.valueOf(isNightMode ? DrawableRes.firstTabIconNight : DrawableRes.firstTabIconDay)), p_2.a(((FragmentTabsBinding) getBinding()).secondTab, Integer.valueOf(isNightMode ? DrawableRes.secondTabIconNight : DrawableRes.secondTabIconDay)), p_2.a(((FragmentTabsBinding) getBinding()).thirdTab, Integer.valueOf(isNightMode ? DrawableRes.thirdTabIconNight : DrawableRes.thirdTabIconDay)), p_2.a(((FragmentTabsBinding) getBinding()).fourthTab, Integer.valueOf(isNightMode ? DrawableRes.fourthTabIconNight : DrawableRes.fourthTabIconDay))})) {
            Object first = pairs.c();
            applyTint((RadioButton) first, colorList, ((Number) pairs.d()).intValue());
        }
    }

    private static final void onTabChecked(TabSettingsFragment activity, FragmentTabsBinding binding, RadioGroup group, int selectedId) {
        activity.getFragmentSwitcher().replaceFragment((Fragment) g0_2.f(activity.fragmentsByTab, Integer.valueOf(selectedId)), binding.fragmentContainer.getId());
        DialogFactory.instance.getFallback();
    }

    @Override // app.ui3.BaseBindingActivity
    protected void initViews() {
        DialogFactory.instance.getFallback();
        final FragmentTabsBinding binding = getBinding();
        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                TabSettingsFragment.onTabChecked(TabSettingsFragment.this, binding, radioGroup, i);
            }
        });
        getFragmentSwitcher().replaceFragment((Fragment) g0_2.f(this.fragmentsByTab, Integer.valueOf(LayoutIds.statsTab)), binding.fragmentContainer.getId());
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
        updateTheme();
    }
}
