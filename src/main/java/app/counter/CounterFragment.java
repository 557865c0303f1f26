package app.counter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.about.AboutActivity;
import app.base.BaseFragment;
import app.binding.SavedItemBinding;
import app.clipboard.text.TextToolActivity;
import app.ledger.history.ExpenseListActivity;
import app.store.RecordStore;
import strings.StringDecoder;
import app.textinput.SymbolPickerActivity;
import app.theme.NightModeChecker;
import app.ui.history.HistoryActivity;
import ui.skin.SkinTinter;
import app.ui2.IconRes;
import app.ui2.TextRes;
import app.variant.VariantReader;
import app.web.WebViewActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CounterFragment extends BaseFragment<SavedItemBinding> {
    private static final String prefsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String defaultJson = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyStepOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyStepTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyStepThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String labelKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String labelKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String emptyText = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String linkUri = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String accentColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final Companion Companion = new Companion(null);
    private SharedPreferences prefs;

    @Override // app.base.BaseFragment
    public SavedItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        j5.k_2.e(layoutInflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        SavedItemBinding inflate = SavedItemBinding.inflate(layoutInflater, viewGroup, false);
        j5.k_2.d(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }

    @Override // app.base.BaseFragment
    public void onViewCreated() {
        Context context = s();
        if (context != null) {
            this.prefs = RecordStore.instance.getPreferences(context);
            SavedItemBinding binding = getBinding();
            if (binding != null) {
                binding.panelTwo.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        CounterFragment.onFirstClick(CounterFragment.this, view);
                    }
                });
                binding.panelThree.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        CounterFragment.onSecondClick(CounterFragment.this, view);
                    }
                });
                binding.panelSeven.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        CounterFragment.onThirdClick(CounterFragment.this, view);
                    }
                });
                binding.itemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        CounterFragment.onSettingsClick(CounterFragment.this, view);
                    }
                });
                binding.sortRow.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        CounterFragment.onShareClick(CounterFragment.this, view);
                    }
                });
                binding.filterRow.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        CounterFragment.onUnshareClick(CounterFragment.this, view);
                    }
                });
                binding.headerRow.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        CounterFragment.onFirstScreenClick(CounterFragment.this, view);
                    }
                });
                binding.toolbarRow.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        CounterFragment.onLinkClick(CounterFragment.this, view);
                    }
                });
            }
            showTitle();
            updateCounters();
            updateIcons();
        }
    }

    @Override
    public void N0() {
        super.N0();
        if (this.prefs != null) {
            updateCounters();
            updateIcons();
        }
    }

    private final void updateCounters() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            return;
        }
        JSONObject loadJson = loadJson();
        int countOne = n5.d_2.a(loadJson.optInt(keyStepOne, 6), 0);
        int countTwo = n5.d_2.a(loadJson.optInt(keyStepTwo, 3), 0);
        int countThree = n5.d_2.a(loadJson.optInt(keyStepThree, 2), 0);
        int maxCount = z4.a.b(7, countOne, countTwo, countThree);
        SavedItemBinding binding = getBinding();
        if (binding != null) {
            binding.labelText.setText(String.valueOf(countOne));
            binding.detailText.setText(String.valueOf(countTwo));
            binding.footerText.setText(String.valueOf(countThree));
            FrameLayout frameOne = binding.frameOne;
            j5.k_2.d(frameOne, StringDecoder.decode(new byte[]{}, new byte[]{}));
            View divider = binding.divider;
            j5.k_2.d(divider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            scheduleBarWidth(frameOne, divider, countOne, maxCount);
            FrameLayout frameTwo = binding.frameTwo;
            j5.k_2.d(frameTwo, StringDecoder.decode(new byte[]{}, new byte[]{}));
            View dividerTwo = binding.dividerTwo;
            j5.k_2.d(dividerTwo, StringDecoder.decode(new byte[]{}, new byte[]{}));
            scheduleBarWidth(frameTwo, dividerTwo, countTwo, maxCount);
            FrameLayout footerFrame = binding.footerFrame;
            j5.k_2.d(footerFrame, StringDecoder.decode(new byte[]{}, new byte[]{}));
            View footerDivider = binding.footerDivider;
            j5.k_2.d(footerDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            scheduleBarWidth(footerFrame, footerDivider, countThree, maxCount);
        }
    }

    private final void updateIcons() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            return;
        }
        NightModeChecker nightModeChecker = NightModeChecker.instance;
        SharedPreferences sharedPreferences2 = this.prefs;
        if (sharedPreferences2 == null) {
            j5.k_2.p(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences2 = null;
        }
        boolean isEnabled = nightModeChecker.isEnabled(sharedPreferences2);
        SavedItemBinding binding = getBinding();
        if (binding != null) {
            binding.sectionIcon.setImageResource(isEnabled ? IconRes.sectionIconEnabled : IconRes.sectionIconDefault);
            binding.panelTwoIcon.setImageResource(isEnabled ? IconRes.panelTwoIconEnabled : IconRes.panelTwoIconDefault);
            binding.panelThreeIcon.setImageResource(isEnabled ? IconRes.panelThreeIconEnabled : IconRes.panelThreeIconDefault);
            binding.panelSevenIcon.setImageResource(isEnabled ? IconRes.panelSevenIconEnabled : IconRes.panelSevenIconDefault);
            binding.itemContainerIcon.setImageResource(isEnabled ? IconRes.itemContainerIconEnabled : IconRes.itemContainerIconDefault);
            binding.sortRowIcon.setImageResource(isEnabled ? IconRes.sortRowIconEnabled : IconRes.sortRowIconDefault);
            binding.filterRowIcon.setImageResource(isEnabled ? IconRes.filterRowIconEnabled : IconRes.filterRowIconDefault);
            binding.headerRowIcon.setImageResource(isEnabled ? IconRes.headerRowIconEnabled : IconRes.headerRowIconDefault);
            binding.toolbarRowIcon.setImageResource(isEnabled ? IconRes.toolbarRowIconEnabled : IconRes.toolbarRowIconDefault);
            for (ImageView imageView : (List<ImageView>) y4.l_2.f(new ImageView[]{binding.itemContainerArrow, binding.sortRowArrow, binding.filterRowArrow, binding.headerRowArrow, binding.toolbarRowArrow})) {
                j5.k_2.d(imageView, StringDecoder.decode(new byte[]{}, new byte[]{}));
                tintIcon(imageView, isEnabled);
            }
            SkinTinter skinTinter = SkinTinter.instance;
            Context context = binding.getRoot().getContext();
            j5.k_2.d(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConstraintLayout root = binding.getRoot();
            j5.k_2.d(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
            skinTinter.apply(context, root);
        }
    }

    private final void saveJson(JSONObject json) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            j5.k_2.p(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        sharedPreferences.edit().putString(prefsKey, json.toString()).apply();
    }

    private final void showToast(String message) {
        Context context = s();
        if (context != null) {
            Toast.makeText(context, message + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
        }
    }

    // Resizes the bar once the track has been laid out and its width is known.
    private final void scheduleBarWidth(FrameLayout frameLayout, View view, int value, int maxValue) {
        frameLayout.post(() -> CounterFragment.applyBarWidth(frameLayout, maxValue, value, view));
    }

    private static final void applyBarWidth(FrameLayout frameLayout, int maxValue, int currentValue, View view) {
        j5.k_2.e(frameLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        j5.k_2.e(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int width = frameLayout.getWidth();
        if (width <= 0 || maxValue <= 0) {
            return;
        }
        int coerceIn = n5.d_2.e((currentValue * width) / maxValue, 0, width);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = coerceIn;
        view.setLayoutParams(layoutParams);
    }

    private final JSONObject loadJson() {
        try {
            boolean changed;
            JSONObject json = readPrefs();
            if (!json.has(keyStepOne)) {
                json.put(keyStepOne, 6);
                changed = true;
            } else {
                changed = false;
            }
            if (!json.has(keyStepTwo)) {
                json.put(keyStepTwo, 3);
                changed = true;
            }
            if (!json.has(keyStepThree)) {
                json.put(keyStepThree, 2);
                changed = true;
            }
            if (changed) {
                saveJson(json);
            }
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    private final void incrementCounter(String key) {
        try {
            JSONObject loadJson = loadJson();
            loadJson.put(key, loadJson.optInt(key, 0) + 1);
            saveJson(loadJson);
            updateCounters();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    private static final void onFirstClick(CounterFragment counterFragment, View view) {
        j5.k_2.e(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.handleAction(keyStepOne, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static final void onSecondClick(CounterFragment counterFragment, View view) {
        j5.k_2.e(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.handleAction(keyStepTwo, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static final void onThirdClick(CounterFragment counterFragment, View view) {
        j5.k_2.e(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.handleAction(keyStepThree, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static final void onSettingsClick(CounterFragment counterFragment, View view) {
        j5.k_2.e(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.openSettingsScreen();
    }

    private static final void onShareClick(CounterFragment counterFragment, View view) {
        j5.k_2.e(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.sendShare(true);
    }

    private static final void onUnshareClick(CounterFragment counterFragment, View view) {
        j5.k_2.e(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.sendShare(false);
    }

    private static final void onFirstScreenClick(CounterFragment counterFragment, View view) {
        j5.k_2.e(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.openAboutScreen();
    }

    private static final void onLinkClick(CounterFragment counterFragment, View view) {
        j5.k_2.e(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.openLink();
    }

    private final boolean isValidText(String text) {
        if (text == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String trimmed = q5.l_2.S(text).toString();
        return q5.l_2.k(trimmed, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 2, (Object) null) || q5.l_2.k(trimmed, StringDecoder.decode(new byte[]{}, new byte[]{}), false, 2, (Object) null);
    }

    private final void openSettingsScreen() {
        Context context = s();
        if (context != null) {
            context.startActivity(new Intent(context, AboutActivity.class));
        }
    }

    private final void openAboutScreen() {
        Context context = s();
        if (context != null) {
            context.startActivity(new Intent(context, SymbolPickerActivity.class));
        }
    }

    private final void sendShare(boolean share) {
        Context context = s();
        if (context == null) {
            return;
        }
        String label = getLabel(context, share);
        if (label == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String trimmed = q5.l_2.S(label).toString();
        String caption = share ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!isValidText(trimmed)) {
            Toast.makeText(context, caption + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
            return;
        }
        WebViewActivity.COMPANION.open(context, trimmed, caption);
    }

    private final void openLink() {
        Context context = s();
        if (context == null) {
            return;
        }
        Object result;
        try {
            x4.l_2.a companion = x4.l_2.d;
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(linkUri)));
            result = x4.l_2.a(x4.s_2.a);
        } catch (Throwable e) {
            x4.l_2.a companion = x4.l_2.d;
            result = x4.l_2.a(x4.m_2.a(e));
        }
        if (x4.l_2.b(result) != null) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
        }
    }

    private final void handleAction(String key, String message) {
        incrementCounter(key);
        Context context;
        Intent intent;
        if (j5.k_2.a(key, keyStepOne)) {
            context = s();
            if (context == null) {
                return;
            }
            intent = new Intent(context, TextToolActivity.class);
        } else if (j5.k_2.a(key, keyStepTwo)) {
            context = s();
            if (context == null) {
                return;
            }
            intent = new Intent(context, ExpenseListActivity.class);
        } else {
            if (!j5.k_2.a(key, keyStepThree)) {
                showToast(message);
                return;
            }
            context = s();
            if (context == null) {
                return;
            }
            intent = new Intent(context, HistoryActivity.class);
        }
        context.startActivity(intent);
    }

    private final String getLabel(Context context, boolean share) {
        Object result;
        try {
            x4.l_2.a companion = x4.l_2.d;
            result = x4.l_2.a(VariantReader.read(com.blankj.utilcode.util.d_2.a()));
        } catch (Throwable e) {
            x4.l_2.a companion = x4.l_2.d;
            result = x4.l_2.a(x4.m_2.a(e));
        }
        String variant = (String) (x4.l_2.c(result) ? "" : result);
        String string = context.getString((!share || !j5.k_2.a(variant, labelKeyOne)) ? (!share || !j5.k_2.a(variant, labelKeyTwo)) ? (share || !j5.k_2.a(variant, labelKeyOne)) ? (share || !j5.k_2.a(variant, labelKeyTwo)) ? share ? TextRes.shareLabel : TextRes.unshareLabel : TextRes.unshareLabelTwo : TextRes.unshareLabelOne : TextRes.shareLabelTwo : TextRes.shareLabelOne);
        j5.k_2.d(string, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isValidText(string)) {
            return string;
        }
        String string2 = context.getString(share ? TextRes.shareLabel : TextRes.unshareLabel);
        j5.k_2.d(string2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string2;
    }

    private final JSONObject readPrefs() {
        JSONObject json;
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            j5.k_2.p(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        String string = sharedPreferences.getString(prefsKey, defaultJson);
        if (string == null) {
            string = "";
        }
        String text = q5.l_2.f(string) ? defaultJson : string;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        return json;
    }

    private final void tintIcon(ImageView imageView, boolean tint) {
        if (tint) {
            imageView.setColorFilter(Color.parseColor(accentColor), PorterDuff.Mode.SRC_IN);
        } else {
            imageView.clearColorFilter();
        }
    }

    private final void showTitle() {
        Context context = s();
        if (context != null) {
            String string = context.getString(TextRes.titleText);
            j5.k_2.d(string, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String trimmed = q5.l_2.S(string).toString();
            if (q5.l_2.f(trimmed) || j5.k_2.a(trimmed, emptyText)) {
                return;
            }
            SavedItemBinding binding = getBinding();
            TextView textView = binding != null ? binding.countText : null;
            if (textView == null) {
                return;
            }
            textView.setText(trimmed);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(j5.g_2 marker) {
            this();
        }
    }
}
