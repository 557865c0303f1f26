/*
 * Keeps three usage counters as one JSON object in SharedPreferences, shows each as a number and
 * as a bar scaled against the largest, and sends taps on panels and rows to other screens.
 * onViewCreated gets the preferences, wires the click listeners, then refreshes the title,
 * counters and icons, and onResume repeats the refresh once prefs is set. A counter tap goes
 * through handleAction, which stores the increment via loadJson and saveJson before starting the
 * matching activity. loadJson fills missing counters with 6, 3 and 2 and writes back only when it
 * added one. Icon images and tints follow NightModeChecker's flag for the stored preferences.
 */
package app.counter;

import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Result;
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
import theme.NightModeChecker;
import app.ui.history.HistoryActivity;
import ui.skin.SkinTinter;
import app.ui2.IconRes;
import app.R;
import app.variant.VariantReader;
import app.web.WebViewActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CounterFragment extends BaseFragment<SavedItemBinding> {
    /**
     * Name of the preference entry holding the whole counter object as one JSON string; readPrefs
     * reads it and saveJson overwrites it in full.
     */
    public static final String prefsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Text parsed when the entry is absent or blank; if it does not parse, readPrefs falls back to
     * an empty object instead.
     */
    private static final String defaultJson = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys of the three counters inside the JSON object; handleAction also compares against them
     * to choose which activity to start.
     */
    public static final String keyStepOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyStepTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyStepThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with the variant string in getLabel to pick a variant-specific label resource.
     */
    private static final String labelKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String labelKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A trimmed title equal to this is treated like a blank one and not shown by showTitle.
     */
    private static final String emptyText = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Parsed with Uri.parse and handed to an intent by openLink.
     */
    private static final String linkUri = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Parsed by Color.parseColor on every tintIcon call; Color.parseColor throws
     * IllegalArgumentException for text it cannot read.
     */
    private static final String accentColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onViewCreated runs with a context; updateCounters, updateIcons and onResume
     * return early while it is null, whereas saveJson and readPrefs throw.
     */
    private SharedPreferences prefs;

    @Override // app.base.BaseFragment
    public SavedItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        SavedItemBinding inflate = SavedItemBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }

    @Override // app.base.BaseFragment
    public void onViewCreated() {
        // Without a context nothing is wired or shown; prefs is assigned first because the three
        // refresh calls below do nothing while it is null.
        Context context = getContext();
        if (context != null) {
            this.prefs = RecordStore.INSTANCE.getPreferences(context);
            SavedItemBinding binding = getBinding();
            if (binding != null) {
                // Tap mapping: panelTwo, panelThree and panelSeven bump the first, second and
                // third counters; itemContainer opens the about screen; sortRow and filterRow call
                // sendShare with true and false; headerRow opens the symbol picker; toolbarRow
                // opens the link.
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
                        CounterFragment.onAboutClick(CounterFragment.this, view);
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
                        CounterFragment.onSymbolPickerClick(CounterFragment.this, view);
                    }
                });
                binding.toolbarRow.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        CounterFragment.onLinkClick(CounterFragment.this, view);
                    }
                });
            }
            // Runs even when the binding is null, since each of these methods checks the binding
            // itself.
            showTitle();
            updateCounters();
            updateIcons();
        }
    }

    @Override
    public void onResume() {
        // handleAction increments before starting another activity, so this refresh shows the new
        // count when the user comes back; before the first onViewCreated prefs is null and the
        // refresh is skipped.
        super.onResume();
        if (this.prefs != null) {
            updateCounters();
            updateIcons();
        }
    }

    private final void updateCounters() {
        // Reads through loadJson, so the first display also stores any missing default counters.
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            return;
        }
        JSONObject loadJson = loadJson();
        // optInt falls back to the default when the key is missing or not numeric, and negative
        // stored values are shown as 0.
        int countOne = RangesKt.coerceAtLeast(loadJson.optInt(keyStepOne, 6), 0);
        int countTwo = RangesKt.coerceAtLeast(loadJson.optInt(keyStepTwo, 3), 0);
        int countThree = RangesKt.coerceAtLeast(loadJson.optInt(keyStepThree, 2), 0);
        // The floor of 7 keeps bars partial for small counts: with 6, 3 and 2 the maximum is 7, so
        // bars span 6/7, 3/7 and 2/7 of their tracks; with 10, 3 and 2 the maximum becomes 10 and
        // the first bar is full.
        int maxCount = ComparisonsKt.maxOf(7, new int[]{countOne, countTwo, countThree});
        SavedItemBinding binding = getBinding();
        if (binding != null) {
            binding.labelText.setText(String.valueOf(countOne));
            binding.detailText.setText(String.valueOf(countTwo));
            binding.footerText.setText(String.valueOf(countThree));
            FrameLayout frameOne = binding.frameOne;
            Intrinsics.checkNotNullExpressionValue(frameOne, StringDecoder.decode(new byte[]{}, new byte[]{}));
            View divider = binding.divider;
            Intrinsics.checkNotNullExpressionValue(divider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each bar's width is set later, after its frame has a width, via scheduleBarWidth.
            scheduleBarWidth(frameOne, divider, countOne, maxCount);
            FrameLayout frameTwo = binding.frameTwo;
            Intrinsics.checkNotNullExpressionValue(frameTwo, StringDecoder.decode(new byte[]{}, new byte[]{}));
            View dividerTwo = binding.dividerTwo;
            Intrinsics.checkNotNullExpressionValue(dividerTwo, StringDecoder.decode(new byte[]{}, new byte[]{}));
            scheduleBarWidth(frameTwo, dividerTwo, countTwo, maxCount);
            FrameLayout footerFrame = binding.footerFrame;
            Intrinsics.checkNotNullExpressionValue(footerFrame, StringDecoder.decode(new byte[]{}, new byte[]{}));
            View footerDivider = binding.footerDivider;
            Intrinsics.checkNotNullExpressionValue(footerDivider, StringDecoder.decode(new byte[]{}, new byte[]{}));
            scheduleBarWidth(footerFrame, footerDivider, countThree, maxCount);
        }
    }

    private final void updateIcons() {
        // Does nothing before onViewCreated has loaded prefs.
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            return;
        }
        NightModeChecker nightModeChecker = NightModeChecker.instance;
        SharedPreferences sharedPreferences2 = this.prefs;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences2 = null;
        }
        // One flag drives every icon below: each image view gets the enabled or default resource
        // of its pair.
        boolean isEnabled = nightModeChecker.isEnabled(sharedPreferences2);
        SavedItemBinding binding = getBinding();
        if (binding != null) {
            binding.iconSeven.setImageResource(isEnabled ? IconRes.sectionIconEnabled : IconRes.sectionIconDefault);
            binding.iconFive.setImageResource(isEnabled ? IconRes.panelTwoIconEnabled : IconRes.panelTwoIconDefault);
            binding.iconSix.setImageResource(isEnabled ? IconRes.panelThreeIconEnabled : IconRes.panelThreeIconDefault);
            binding.iconEight.setImageResource(isEnabled ? IconRes.panelSevenIconEnabled : IconRes.panelSevenIconDefault);
            binding.closeButton.setImageResource(isEnabled ? IconRes.itemContainerIconEnabled : IconRes.itemContainerIconDefault);
            binding.iconTwo.setImageResource(isEnabled ? IconRes.sortRowIconEnabled : IconRes.sortRowIconDefault);
            binding.searchInput.setImageResource(isEnabled ? IconRes.filterRowIconEnabled : IconRes.filterRowIconDefault);
            binding.titleView.setImageResource(isEnabled ? IconRes.headerRowIconEnabled : IconRes.headerRowIconDefault);
            binding.iconFour.setImageResource(isEnabled ? IconRes.toolbarRowIconEnabled : IconRes.toolbarRowIconDefault);
            // These five views keep their images and are only tinted or cleared by tintIcon.
            for (ImageView imageView : (List<ImageView>) CollectionsKt.listOf(new ImageView[]{binding.addButton, binding.themeIcon, binding.iconOne, binding.shareButton, binding.iconThree})) {
                Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.decode(new byte[]{}, new byte[]{}));
                tintIcon(imageView, isEnabled);
            }
            // Runs after all icon changes above, with the root view's own context and the root
            // layout.
            SkinTinter skinTinter = SkinTinter.instance;
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
            skinTinter.applyToView(context, root);
        }
    }

    private final void saveJson(JSONObject json) {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        // Replaces the whole stored string; apply() updates the in-memory preferences at once and
        // writes to disk in the background, so a following readPrefs sees the new value.
        sharedPreferences.edit().putString(prefsKey, json.toString()).apply();
    }

    private final void showToast(String message) {
        Context context = getContext();
        if (context != null) {
            // Appends a fixed suffix to the message; shows nothing when the fragment has no
            // context.
            Toast.makeText(context, message + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    // Resizes the bar once the track has been laid out and its width is known.
    private final void scheduleBarWidth(FrameLayout frameLayout, View view, int value, int maxValue) {
        // The arguments are passed in a different order because applyBarWidth takes the maximum
        // before the current value.
        frameLayout.post(() -> CounterFragment.applyBarWidth(frameLayout, maxValue, value, view));
    }

    private static final void applyBarWidth(FrameLayout frameLayout, int maxValue, int currentValue, View view) {
        Intrinsics.checkNotNullParameter(frameLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A width of 0 means the frame has not been laid out yet, so the bar is left unchanged;
        // updateCounters always passes a maximum of at least 7.
        int width = frameLayout.getWidth();
        if (width <= 0 || maxValue <= 0) {
            return;
        }
        // Integer arithmetic truncates: a 700 px track with value 3 and maximum 7 gives 300 px,
        // and a 350 px track with value 1 gives 50 px; the clamp keeps the bar within the track.
        int coerceIn = RangesKt.coerceIn((currentValue * width) / maxValue, 0, width);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The existing params object is edited and set again so the view requests a new layout
        // with the new width.
        layoutParams.width = coerceIn;
        view.setLayoutParams(layoutParams);
    }

    private final JSONObject loadJson() {
        try {
            // Tracks whether any default was added, so preferences are written only when the
            // stored object lacked a counter; an object holding only the first counter gains 3 and
            // 2 for the others and is saved once.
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
            // sneakyThrow never returns; the throw statement only satisfies the compiler, and the
            // JSONException reaches the caller unchecked.
            throw sneakyThrow(e);
        }
    }

    private final void incrementCounter(String key) {
        try {
            // Reloads from preferences rather than a cached object, so the increment builds on the
            // latest stored value.
            JSONObject loadJson = loadJson();
            // The default of 0 applies only to keys other than the three counters, which loadJson
            // has already ensured exist; a stored 6 becomes 7.
            loadJson.put(key, loadJson.optInt(key, 0) + 1);
            saveJson(loadJson);
            // Refreshes numbers and bars right away, before handleAction starts any activity.
            updateCounters();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    private static final void onFirstClick(CounterFragment counterFragment, View view) {
        Intrinsics.checkNotNullParameter(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The message reaches handleAction's fallback branch, which shows it only for a key
        // matching none of the three counters; the tapped view is not used.
        counterFragment.handleAction(keyStepOne, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static final void onSecondClick(CounterFragment counterFragment, View view) {
        Intrinsics.checkNotNullParameter(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.handleAction(keyStepTwo, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static final void onThirdClick(CounterFragment counterFragment, View view) {
        Intrinsics.checkNotNullParameter(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.handleAction(keyStepThree, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static final void onAboutClick(CounterFragment counterFragment, View view) {
        Intrinsics.checkNotNullParameter(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // These four handlers only forward to the fragment's instance methods; the view argument
        // is unused.
        counterFragment.openAboutScreen();
    }

    private static final void onShareClick(CounterFragment counterFragment, View view) {
        Intrinsics.checkNotNullParameter(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.sendShare(true);
    }

    private static final void onUnshareClick(CounterFragment counterFragment, View view) {
        Intrinsics.checkNotNullParameter(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.sendShare(false);
    }

    private static final void onSymbolPickerClick(CounterFragment counterFragment, View view) {
        Intrinsics.checkNotNullParameter(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.openSymbolPicker();
    }

    private static final void onLinkClick(CounterFragment counterFragment, View view) {
        Intrinsics.checkNotNullParameter(counterFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        counterFragment.openLink();
    }

    private final boolean isValidText(String text) {
        // Throws NullPointerException for null text instead of returning false.
        if (text == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String trimmed = StringsKt.trim(text).toString();
        // Accepts text whose trimmed form begins with either of two fixed prefixes, compared
        // case-sensitively.
        return StringsKt.startsWith(trimmed, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.startsWith(trimmed, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    private final void openAboutScreen() {
        // Both screen openers silently do nothing while the fragment is detached from a context.
        Context context = getContext();
        if (context != null) {
            context.startActivity(new Intent(context, AboutActivity.class));
        }
    }

    private final void openSymbolPicker() {
        Context context = getContext();
        if (context != null) {
            context.startActivity(new Intent(context, SymbolPickerActivity.class));
        }
    }

    private final void sendShare(boolean share) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // getLabel already falls back to the generic label, but that fallback is returned
        // unchecked, so the trimmed text is validated again here.
        String label = getLabel(context, share);
        if (label == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String trimmed = StringsKt.trim(label).toString();
        String caption = share ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!isValidText(trimmed)) {
            // An invalid label shows the caption plus a suffix as a toast instead of opening the
            // web screen.
            Toast.makeText(context, caption + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        // Passes the trimmed label and the caption chosen by the share flag to WebViewActivity.
        WebViewActivity.Companion.start(context, trimmed, caption);
    }

    private final void openLink() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Object result;
        // Any Throwable from startActivity, such as ActivityNotFoundException when nothing handles
        // the intent, becomes a failure result and a toast rather than a crash.
        try {
            Result.Companion companion = Result.Companion;
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(linkUri)));
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        if (result instanceof Result.Failure) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    private final void handleAction(String key, String message) {
        // The counter is stored before the context check, so a tap counts even when no activity
        // can be started; an unknown key is stored and incremented the same way.
        incrementCounter(key);
        Context context;
        Intent intent;
        // Maps each counter key to its activity: first to TextToolActivity, second to
        // ExpenseListActivity, third to HistoryActivity.
        if (Intrinsics.areEqual(key, keyStepOne)) {
            context = getContext();
            if (context == null) {
                return;
            }
            intent = new Intent(context, TextToolActivity.class);
        } else if (Intrinsics.areEqual(key, keyStepTwo)) {
            context = getContext();
            if (context == null) {
                return;
            }
            intent = new Intent(context, ExpenseListActivity.class);
        } else {
            if (!Intrinsics.areEqual(key, keyStepThree)) {
                showToast(message);
                return;
            }
            context = getContext();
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
            Result.Companion companion = Result.Companion;
            // The variant is read from the application instance, not from the passed context; any
            // Throwable yields an empty variant string.
            result = VariantReader.read(com.blankj.utilcode.util.Utils.getApp());
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        String variant = (String) (result instanceof Result.Failure ? "" : result);
        // Chooses by share flag and variant: labelKeyOne gives shareLabelOne or unshareLabelOne,
        // labelKeyTwo gives shareLabelTwo or unshareLabelTwo, and any other variant gives
        // shareLabel or unshareLabel.
        String string = context.getString((!share || !Intrinsics.areEqual(variant, labelKeyOne)) ? (!share || !Intrinsics.areEqual(variant, labelKeyTwo)) ? (share || !Intrinsics.areEqual(variant, labelKeyOne)) ? (share || !Intrinsics.areEqual(variant, labelKeyTwo)) ? share ? R.string.shareLabel : R.string.unshareLabel : R.string.unshareLabelTwo : R.string.unshareLabelOne : R.string.shareLabelTwo : R.string.shareLabelOne);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A variant label that fails isValidText is replaced by the generic label for the same
        // direction, which is returned without being checked.
        if (isValidText(string)) {
            return string;
        }
        String string2 = context.getString(share ? R.string.shareLabel : R.string.unshareLabel);
        Intrinsics.checkNotNullExpressionValue(string2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string2;
    }

    private final JSONObject readPrefs() {
        JSONObject json;
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        // Missing entry yields defaultJson, a null string becomes empty, and blank text is then
        // also replaced by defaultJson.
        String string = sharedPreferences.getString(prefsKey, defaultJson);
        if (string == null) {
            string = "";
        }
        String text = StringsKt.isBlank(string) ? defaultJson : string;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            // Unparseable stored text gives an empty object; loadJson then fills in the three
            // defaults and saves, so the unreadable text is overwritten.
            json = new JSONObject();
        }
        return json;
    }

    private final void tintIcon(ImageView imageView, boolean tint) {
        if (tint) {
            // SRC_IN paints the drawable in the accent color while keeping its alpha shape;
            // clearing the filter restores the drawable's own colors.
            imageView.setColorFilter(Color.parseColor(accentColor), PorterDuff.Mode.SRC_IN);
        } else {
            imageView.clearColorFilter();
        }
    }

    private final void showTitle() {
        Context context = getContext();
        if (context != null) {
            String string = context.getString(R.string.titleText);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String trimmed = StringsKt.trim(string).toString();
            // A blank title or one equal to emptyText leaves the layout's existing text in
            // countText.
            if (StringsKt.isBlank(trimmed) || Intrinsics.areEqual(trimmed, emptyText)) {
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

    /**
     * Holds no members; the constructor taking DefaultConstructorMarker only lets the static
     * Companion field be created with a null argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
