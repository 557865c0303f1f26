/*
 * Shows stored recent records as a filterable list with a tag bar and a search box. initViews
 * obtains preferences, wires the buttons and the search watcher, builds the tag chips, then fills
 * the list. refreshList reloads records from RecentStore on every call and keeps only those
 * matchesFilter accepts. Tag clicks and search edits update selectedTag or searchText and then
 * rebuild the whole list, so each filter change costs a full reload and re-inflation. preferences
 * must be assigned before refreshList runs.
 */
package app.ui.history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;

import app.databinding.ActivityHistoryBinding;
import app.recent.RecentStore;
import app.store.RecordStore;
import app.tags.edit.TagEditActivity;
import ui.item.ItemLayoutBinding;
import app.ui2.Dimens;
import app.ui2.IconRes;
import app.R;
import app.ui3.BaseBindingActivity;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.skin.SkinTinter;

public final class HistoryActivity extends BaseBindingActivity<ActivityHistoryBinding> {
    /**
     * Decoded color string used for unselected chip text, for the selected chip fill, and as the
     * fallback when a record's classified color can't be parsed.
     */
    private static final String defaultColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Decoded sentinel tag that disables tag filtering; populateTags always puts it first in the
     * tag bar.
     */
    private static final String allTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final HistoryActivity.Companion Companion = new HistoryActivity.Companion(null);
    private SharedPreferences preferences;
    /**
     * Starts at allTag, so on first load no record is excluded by tag.
     */
    private String selectedTag = allTag;
    /**
     * Blank means no text filter; otherwise it holds the trimmed search input.
     */
    private String searchText = "";
    /**
     * Chips in tag bar order; populateTags clears and refills it, and updateTagColors walks it.
     */
    private final List<TextView> tagViews = new ArrayList<>();

    /**
     * Rebuilds the list from scratch: old rows are dropped, and every record is reloaded and
     * re-filtered, so a refresh also picks up changes made by other screens.
     */
    private final void refreshList() {
        updateThemeIcon();
        ((ActivityHistoryBinding) getBinding()).recordList.removeAllViews();
        RecentStore store = app.recent.RecentStore.instance;
        SharedPreferences preferences = this.preferences;
        // If preferences hasn't been assigned yet, this throws instead of loading.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            preferences = null;
        }
        JSONArray loaded = store.load(preferences);
        // Walks from the last index down to 0, so the last stored entry appears at the top; with 3
        // entries the order is 2, 1, 0.
        for (int length = loaded.length() - 1; -1 < length; length--) {
            JSONObject optJSONObject = loaded.optJSONObject(length);
            // Entries that aren't JSON objects are skipped without notice.
            if (optJSONObject != null && matchesFilter(optJSONObject)) {
                ((ActivityHistoryBinding) getBinding()).recordList.addView(createItemView(optJSONObject));
            }
        }
        // The tint is reapplied after the rows are added, so freshly inflated views get the
        // current skin.
        SkinTinter tinter = SkinTinter.instance;
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        tinter.reapplyTint(this, root);
    }

    /**
     * Parses str and falls back to str2 only on IllegalArgumentException; if str2 is also invalid,
     * that exception propagates to the caller.
     */
    private final int parseColorOrDefault(String str, String str2) {
        try {
            return Color.parseColor(str);
        } catch (IllegalArgumentException unused) {
            return Color.parseColor(str2);
        }
    }

    private final GradientDrawable selectedBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(defaultColor));
        gradientDrawable.setCornerRadius(getResources().getDimension(Dimens.selected_tag_radius));
        return gradientDrawable;
    }

    private final GradientDrawable unselectedBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        gradientDrawable.setCornerRadius(getResources().getDimension(Dimens.tag_radius));
        return gradientDrawable;
    }

    /**
     * Keeps the RGB of i and fixes alpha at 40 of 255: a record color 0xFFFF0000 becomes argb(40,
     * 255, 0, 0), a faint red behind the label.
     */
    private final GradientDrawable tintBackground(int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.argb(40, Color.red(i), Color.green(i), Color.blue(i)));
        gradientDrawable.setCornerRadius(getResources().getDimension(Dimens.label_radius));
        return gradientDrawable;
    }

    /**
     * Static accessors let the anonymous TextWatcher reach this activity's private state.
     */
    public static final void refresh(HistoryActivity historyActivity) {
        historyActivity.refreshList();
    }

    /**
     * Only stores the text; the list changes only after a following refresh.
     */
    public static final void setSearchText(HistoryActivity historyActivity, String str) {
        historyActivity.searchText = str;
    }

    /**
     * A blank string copies nothing and shows one message. Otherwise the text goes on the
     * clipboard when the service is a ClipboardManager, and a second message is shown either way.
     */
    private final void copyToClipboard(String str) {
        String string;
        if (StringsKt.isBlank(str)) {
            string = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            Object systemService = getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), str));
            }
            string = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Inflates one row against recordList for its layout params without attaching it; refreshList
     * adds it. The color comes from classifying the normalized key, so rows with the same
     * normalized key share a color.
     */
    private final View createItemView(JSONObject jSONObject) {
        ItemLayoutBinding inflate = ItemLayoutBinding.inflate(LayoutInflater.from(this), ((ActivityHistoryBinding) getBinding()).recordList, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        RecentStore store = app.recent.RecentStore.instance;
        String readNormalizedKey = store.readNormalizedKey(jSONObject);
        int parseColorOrDefault = parseColorOrDefault(store.classify(readNormalizedKey), defaultColor);
        inflate.secondaryText.setText(store.readTrimmedKey(jSONObject));
        inflate.primaryText.setText(readNormalizedKey);
        inflate.primaryText.setTextColor(parseColorOrDefault);
        inflate.primaryText.setBackground(tintBackground(parseColorOrDefault));
        inflate.tertiaryText.setText(store.readValue(jSONObject));
        // Copy uses the trimmed key, while edit passes the raw key from readKey.
        inflate.leftIcon.setOnClickListener(view -> onCopyClicked(this, jSONObject, view));

        inflate.rightIcon.setOnClickListener(view -> onEditClicked(this, jSONObject, view));
        // Icons follow night mode only at creation time; rows pick up a theme change on the next
        // refresh.
        boolean isNightMode = SkinTinter.instance.isNightMode(this);
        inflate.leftIcon.setImageResource(isNightMode ? IconRes.ic_copy_night : IconRes.ic_copy_day);
        inflate.rightIcon.setImageResource(isNightMode ? IconRes.ic_share_night : IconRes.ic_share_day);
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return root;
    }

    private static final void onCopyClicked(HistoryActivity historyActivity, JSONObject jSONObject, View view) {
        Intrinsics.checkNotNullParameter(historyActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(jSONObject, StringDecoder.decode(new byte[]{}, new byte[]{}));
        historyActivity.copyToClipboard(app.recent.RecentStore.instance.readTrimmedKey(jSONObject));
    }

    private static final void onEditClicked(HistoryActivity historyActivity, JSONObject jSONObject, View view) {
        Intrinsics.checkNotNullParameter(historyActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(jSONObject, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TagEditActivity.Companion.startWithKey(historyActivity, app.recent.RecentStore.instance.readKey(jSONObject));
    }

    private static final void onCloseClicked(HistoryActivity historyActivity, View view) {
        Intrinsics.checkNotNullParameter(historyActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        historyActivity.finish();
    }

    private static final void onOpenClicked(HistoryActivity historyActivity, View view) {
        Intrinsics.checkNotNullParameter(historyActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TagEditActivity.Companion.start(historyActivity);
    }

    /**
     * A record passes when the tag check passes and, unless the search is blank, the search text
     * occurs in its trimmed key, value or normalized key.
     */
    private final boolean matchesFilter(JSONObject jSONObject) {
        RecentStore store = app.recent.RecentStore.instance;
        String readNormalizedKey = store.readNormalizedKey(jSONObject);
        // allTag accepts every record; any other tag needs an exact match with the normalized key.
        if (!Intrinsics.areEqual(this.selectedTag, allTag) && !Intrinsics.areEqual(this.selectedTag, readNormalizedKey)) {
            return false;
        }
        if (StringsKt.isBlank(this.searchText)) {
            return true;
        }
        // Matching is case-sensitive: a search for ab matches the value xabc but not XABC.
        return StringsKt.contains(store.readTrimmedKey(jSONObject), this.searchText, false) || StringsKt.contains(store.readValue(jSONObject), this.searchText, false) || StringsKt.contains(readNormalizedKey, this.searchText, false);
    }

    /**
     * Highlights the chip whose text equals selectedTag. The comparison uses the displayed text,
     * so two chips with the same text would both be highlighted. New drawables are built for each
     * chip, and the skin is then reapplied on top.
     */
    private final void updateTagColors() {
        for (TextView textView : this.tagViews) {
            CharSequence text = textView.getText();
            String charSequence = text != null ? text.toString() : null;
            boolean areEqual = Intrinsics.areEqual(charSequence, this.selectedTag);
            textView.setTextColor(Color.parseColor(areEqual ? StringDecoder.decode(new byte[]{}, new byte[]{}) : defaultColor));
            textView.setBackground(areEqual ? selectedBackground() : unselectedBackground());
            SkinTinter.instance.resetAndApply(this, textView);
        }
    }

    /**
     * Rebuilds the tag bar with allTag first, then RecentStore's known keys in their order. Old
     * chips and tagViews entries are discarded first, so repeated calls don't duplicate chips.
     */
    private final void populateTags() {
        ((ActivityHistoryBinding) getBinding()).tagBar.removeAllViews();
        this.tagViews.clear();
        List<String> tags = CollectionsKt.plus(CollectionsKt.listOf(allTag), RecentStore.instance.getKnownKeys());
        int i = 0;
        for (Object obj : tags) {
            int i2 = i + 1;
            // i goes negative only after int overflow, which is reported here instead of wrapping.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) obj;
            View inflate = LayoutInflater.from(this).inflate(R.layout.tag_item, ((ActivityHistoryBinding) getBinding()).tagBar, false);
            if (inflate == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            TextView textView = (TextView) inflate;
            textView.setText(str);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(Dimens.tag_height));
            // Only chips after the first get a start margin, which leaves gaps between chips but
            // none before the first.
            if (i > 0) {
                layoutParams.setMarginStart(getResources().getDimensionPixelSize(Dimens.tag_spacing));
            }
            textView.setLayoutParams(layoutParams);
            // Each listener captures its own tag string.
            textView.setOnClickListener(view -> onTagClicked(this, str, view));
            this.tagViews.add(textView);
            ((ActivityHistoryBinding) getBinding()).tagBar.addView(textView);
            i = i2;
        }
        // Coloring runs after all chips exist because it walks tagViews.
        updateTagColors();
    }

    /**
     * Stores the clicked tag, recolors the chips, then rebuilds the list under the new filter.
     */
    private static final void onTagClicked(HistoryActivity historyActivity, String str, View view) {
        Intrinsics.checkNotNullParameter(historyActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        historyActivity.selectedTag = str;
        historyActivity.updateTagColors();
        historyActivity.refreshList();
    }

    /**
     * Runs at the start of each refreshList, so the theme icon tracks night mode whenever the list
     * is rebuilt.
     */
    private final void updateThemeIcon() {
        boolean isNightMode = SkinTinter.instance.isNightMode(this);
        ((ActivityHistoryBinding) getBinding()).themeIcon.setImageResource(isNightMode ? IconRes.ic_theme_night : IconRes.ic_theme_day);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * preferences is assigned before anything that can call refreshList, and populateTags runs
     * before the first refreshList.
     */
    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(StringDecoder.decode(new byte[]{}, new byte[]{})).init();
        preferences = RecordStore.INSTANCE.getPreferences(this);
        ((ActivityHistoryBinding) getBinding()).closeButton.setOnClickListener(view -> onCloseClicked(this, view));
        ((ActivityHistoryBinding) getBinding()).openButton.setOnClickListener(view -> onOpenClicked(this, view));
        getBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Each change trims the text (null becomes the empty string), stores it, and
                // rebuilds the list at once.
                HistoryActivity historyActivity = HistoryActivity.this;
                String charSequence2;
                String trim;
                if (charSequence == null || (charSequence2 = charSequence.toString()) == null) {
                    trim = null;
                } else {
                    trim = StringsKt.trim(charSequence2).toString();
                }
                HistoryActivity.setSearchText(historyActivity, trim == null ? "" : trim);
                HistoryActivity.refresh(HistoryActivity.this);
            }
        });
        populateTags();
        refreshList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips refreshing until preferences is set, because refreshList would throw; after that,
        // records changed while this screen was hidden appear when it returns.
        if (this.preferences != null) {
            refreshList();
        }
    }

    @Override
    protected ActivityHistoryBinding createBinding() {
        ActivityHistoryBinding binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return binding;
    }
}
