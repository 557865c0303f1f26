/*
 * Shows progress counts for tracked items stored as a JSON array in shared preferences. initViews
 * fetches and seeds the preferences, then refreshUi loads the array and aggregates it into
 * CategoryStats: one for all items and one for each category from loadCategories. It fills the
 * header fields, adds one inflated row per category and sets a summary line. Counting goes through
 * buildStats, which uses isActive to pick items and isComplete to mark them done. onResume repeats
 * refreshUi once prefs is set, and each row's progress bar is sized in a callback posted to run
 * after layout.
 */
package app.progress.summary;

import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;


import app.ui.layouts.LinearLayoutBinding;
import ui.binding.detail.DetailLayoutBinding;
import app.store.RecordStore;
import app.records.PrefRecordStore;
import ui.skin.SkinTinter;
import app.ui2.Dimens;
import app.ui3.BaseBindingActivity;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


// Shows overall and per-category progress summaries.
public final class SummaryActivity extends BaseBindingActivity<DetailLayoutBinding> {
    /**
     * allKey is the sentinel category that makes buildStats count every active item, categoryKey
     * is the category assumed for items without one, and emptyJson is the stored-array fallback
     * used by loadItems.
     */
    private static final String allKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String categoryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String enabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String completedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String itemsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String titleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String emptyJson = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static entry point: callers open this screen through Companion.start(context).
     */
    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * The context is null-checked first; FLAG_ACTIVITY_NEW_TASK is added only for non-Activity
         * contexts, because Android needs a new task when an activity is started from outside an
         * activity.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, SummaryActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private SharedPreferences prefs;

    // Sizes the progress fill once the track has been laid out.
    private final void applyBarWidth(View imageFrame, View divider, int percent) {
        View imageFrame2 = imageFrame;
        // Posting defers the sizing until after the pending layout pass, when imageFrame usually
        // has its measured width; updateBarWidth still falls back to a dimension resource if the
        // width is 0.
        imageFrame.post(() -> updateBarWidth(imageFrame2, this, divider, percent));
    }

    private static final void updateBarWidth(View imageFrame, SummaryActivity this$0, View divider, int percent) {
        Intrinsics.checkNotNullParameter(imageFrame, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(divider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        Integer imageWidth = imageFrame.getWidth();
        // A non-positive width is discarded so the barTrackWidth dimension serves as the track
        // width instead.
        if (!(imageWidth.intValue() > 0)) {
            imageWidth = null;
        }
        int width = imageWidth != null ? imageWidth.intValue() : this$0.getResources().getDimensionPixelSize(Dimens.barTrackWidth);
        ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
        // Fill is percent of the track, clamped to [barMinWidth, width]: a 300px track at 45%
        // gives 13500/100 = 135px, and 0% gives barMinWidth. Kotlin's coerceIn throws if
        // barMinWidth is larger than the track width.
        layoutParams.width = RangesKt.coerceIn((percent * width) / 100, this$0.getResources().getDimensionPixelSize(Dimens.barMinWidth), width);
        divider.setLayoutParams(layoutParams);
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(StringDecoder.decode(new byte[]{}, new byte[]{})).init();
        RecordStore recordStore = RecordStore.INSTANCE;
        // prefs must be assigned before any refreshUi, since loadItems throws
        // UninitializedPropertyAccessException while it is null.
        prefs = recordStore.getPreferences(this);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        // Defaults are seeded before the first refreshUi so the first read of the items already
        // sees them.
        recordStore.seedDefaults(sharedPreferences);
        ((DetailLayoutBinding) getBinding()).value9.setOnClickListener(view -> finishOnClick(this, view));
        refreshUi();
    }

    // view -> finish
    private static final void finishOnClick(SummaryActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.finish();
    }

    @Override
    protected DetailLayoutBinding createBinding() {
        DetailLayoutBinding inflate = DetailLayoutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }

    // Simple model to keep total/done plus the text label.
    static final class CategoryStats {
            private final String name;
            private final int total;
            private final int done;

            public CategoryStats(String name, int total, int done) {
                Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.name = name;
                this.total = total;
                this.done = done;
            }

            public final String getName() {
                return name;
            }

            public final int getTotal() {
                return total;
            }

            public final int getDone() {
                return done;
            }

            /**
             * Clamped at 0, so a done count above total (total 3, done 5) gives 0 remaining rather
             * than a negative number.
             */
            public final int getRemaining() {
                return RangesKt.coerceAtLeast(total - done, 0);
            }

            /**
             * Truncating integer percentage: done 2 of total 3 gives 200/3 = 66. A total of 0 or
             * less gives 0, and the clamp to 0..100 shows done-above-total as 100.
             */
            public final int getPercent() {
                if (total <= 0) {
                    return 0;
                }
                int i = done * 100;
                int i2 = total;
                return RangesKt.coerceIn(i / i2, 0, 100);
            }
    }

    /**
     * Category descriptor read by refreshUi: name is matched against each item's category field,
     * and value becomes the displayed label of the resulting CategoryStats.
     */
    private static final class CategoryItem {
        private final String name;
        private final String value;

        public CategoryItem(String name, String value) {
            Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.name = name;
            this.value = value;
        }

        public final String getName() {
            return name;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Counts sub-items whose KEY_SUB_DONE flag is true; a null array gives 0, and entries that are
     * not JSON objects are skipped instead of failing.
     */
    private final int countDone(JSONArray customPool) {
        int count = 0;
        if (customPool == null) {
            return 0;
        }
        int length = customPool.length();
        int i = 0;
        while (i < length) {
            int i2 = i;
            i++;
            JSONObject optJSONObject = customPool.optJSONObject(i2);
            boolean z = false;
            if (optJSONObject != null) {
                z = optJSONObject.optBoolean(PrefRecordStore.KEY_SUB_DONE, false);
            }
            if (z) {
                count++;
            }
        }
        return count;
    }

    private final View createRow(CategoryStats stats, boolean withMargin) {
        // Inflated against row3 for its layout context but not attached; refreshUi adds the
        // returned view itself.
        LinearLayoutBinding binding = LinearLayoutBinding.inflate(LayoutInflater.from(this), ((DetailLayoutBinding) getBinding()).row3, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.labelOne.setText(stats.getName());
        // The percent label and the bar width both come from getPercent, so text and fill always
        // agree.
        binding.detailText.setText(stats.getPercent() + "%");
        binding.labelFive.setText(String.valueOf(stats.getTotal()));
        binding.subtitleText.setText(String.valueOf(stats.getDone()));
        binding.labelThree.setText(String.valueOf(stats.getRemaining()));
        View rowBinding = binding.getRoot();
        // Explicit LinearLayout params replace the inflated ones: full width, fixed rowHeight, and
        // a rowSpacing bottom margin only when withMargin is set, which refreshUi clears for the
        // last row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(Dimens.rowHeight));
        if (withMargin) {
            params.bottomMargin = getResources().getDimensionPixelSize(Dimens.rowSpacing);
        }
        rowBinding.setLayoutParams(params);
        applyBarWidth(binding.imageFrame, binding.divider, stats.getPercent());
        View it = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return it;
    }

    /**
     * Never returns null: a missing, null or blank stored value falls back to emptyJson.
     */
    private final JSONArray loadItems() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        String string = sharedPreferences.getString(RecordStore.mappingsKey, emptyJson);
        if (string == null) {
            string = "";
        }
        String raw = true ^ StringsKt.isBlank(string) ? string : emptyJson;
        try {
            return new JSONArray(raw);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private final void refreshUi() {
        JSONArray items = loadItems();
        // allKey makes buildStats ignore categories, so overall counts every active item,
        // including those in no listed category.
        CategoryStats overall = buildStats(allKey, StringDecoder.decode(new byte[]{}, new byte[]{}), items);
        List<CategoryItem> categories = loadCategories();
        ArrayList<CategoryStats> rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (CategoryItem r : categories) {
            rows.add(buildStats(r.getName(), r.getValue(), items));
        }

        ((DetailLayoutBinding) getBinding()).value8.setText(String.valueOf(overall.getTotal()));
        ((DetailLayoutBinding) getBinding()).value2.setText(String.valueOf(overall.getDone()));
        ((DetailLayoutBinding) getBinding()).value6.setText(String.valueOf(overall.getRemaining()));
        ((DetailLayoutBinding) getBinding()).value4.setText(overall.getPercent() + "%");

        ((DetailLayoutBinding) getBinding()).row3.removeAllViews();
        // row3 was cleared just above, so repeated refreshes do not stack duplicate rows; every
        // row but the last gets a bottom margin, e.g. with three rows indices 0 and 1 get spacing
        // and index 2 does not.
        int index = 0;
        for (Object item : rows) {
            int index2 = index + 1;
            // Throws instead of continuing if the index wraps negative past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final CategoryStats row = (CategoryStats) item;
            ((DetailLayoutBinding) getBinding()).row3.addView(createRow(row, index < CollectionsKt.getLastIndex(rows)));
            index = index2;
        }

        ((DetailLayoutBinding) getBinding()).value10.setText(buildSummaryText(rows, overall));
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout root = ((DetailLayoutBinding) getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Tint is reapplied after the rows are added so the freshly inflated views are tinted too.
        skinTinter.reapplyTint(this, root);
    }

    /**
     * Counts active items whose category field (categoryKey when absent) equals category, or every
     * active item when category is allKey; done counts those isComplete accepts. The label, not
     * the category, becomes the result's name.
     */
    private final CategoryStats buildStats(String category, String label, JSONArray items) {
        int total = 0;
        int done = 0;
        int length = items.length();
        int i = 0;
        while (i < length) {
            int i2 = i;
            i++;
            JSONObject item = items.optJSONObject(i2);
            if (item != null) {
                if (isActive(item) && (Intrinsics.areEqual(category, allKey) || Intrinsics.areEqual(item.optString(PrefRecordStore.KEY_CATEGORY, categoryKey), category))) {
                    total += 1;
                    if (isComplete(item)) {
                        done += 1;
                    }
                }
            }
        }
        return new CategoryStats(label, total, done);
    }

    /**
     * An explicit KEY_COMPLETED flag wins. Otherwise done is the larger of the stored done count
     * and the sub-items counted done, and total is the largest of the stored item count, the
     * sub-item array length and done. E.g. 3 sub-items, 2 marked done, stored done count 1: done
     * 2, total 3, incomplete; with a stored done count of 5: done 5, total 5, complete.
     */
    private final boolean isComplete(JSONObject item) {
        if (item.optBoolean(PrefRecordStore.KEY_COMPLETED, false)) {
            return true;
        }
        JSONArray array = item.optJSONArray(PrefRecordStore.KEY_SUB_ITEMS);
        int available = array != null ? array.length() : 0;
        int enabled = countDone(array);
        int safeEnabled = RangesKt.coerceAtLeast(item.optInt(PrefRecordStore.KEY_DONE_COUNT, enabled), enabled);
        int total = RangesKt.coerceAtLeast(RangesKt.coerceAtLeast(item.optInt(PrefRecordStore.KEY_ITEM_COUNT, available), available), safeEnabled);
        // With no sub-items and no stored counts, total is 0 and the item counts as incomplete;
        // because total is never below done, the check amounts to done equalling total.
        return total > 0 && safeEnabled >= total;
    }

    private final boolean isActive(JSONObject item) {
        String text = item.optString(PrefRecordStore.KEY_TITLE);
        Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optString returns an empty string for a missing title, so untitled items are excluded,
        // as are items with KEY_FLAGGED true.
        return !StringsKt.isBlank(StringsKt.trim(text).toString()) && !item.optBoolean(PrefRecordStore.KEY_FLAGGED, false);
    }

    /**
     * Builds the text from up to three parts: a header, the first pending category in sorted order
     * with its percent, and the second with its remaining count. Blank parts are dropped and the
     * rest are joined with no separator.
     */
    private final String buildSummaryText(List<CategoryStats> rows, CategoryStats overall) {
        // With no active items at all, one fixed message replaces all the parts.
        if (overall.getTotal() == 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        List<CategoryStats> completed = new ArrayList<>();
        for (Object obj : rows) {
            boolean z = false;
            // A row counts as completed only if it has items and none remain; rows with total 0
            // are neither completed nor pending.
            if (((CategoryStats) obj).getTotal() > 0) {
                z = ((CategoryStats) obj).getRemaining() == 0;
            }
            if (z) {
                completed.add((CategoryStats) obj);
            }
        }

        List<String> completedNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(completed, 10));
        for (CategoryStats cat : completed) {
            completedNames.add(cat.getName());
        }

        List<CategoryStats> pending = new ArrayList<>();
        for (Object obj : rows) {
            if (((CategoryStats) obj).getRemaining() > 0) {
                pending.add((CategoryStats) obj);
            }
        }

        // Dual comparator for deterministic sorting
        java.util.Comparator<CategoryStats> comparator = new TieBreakComparator<>(new PercentComparator<>());
        // Pending rows are ordered by percent, and TieBreakComparator orders ties by remaining
        // count.
        pending = CollectionsKt.sortedWith(pending, comparator);

        String header;
        if (!completedNames.isEmpty()) {
            // At most two completed names appear; with limit -1 joinToString never truncates, so
            // the "..." argument has no effect.
            List<String> trimmed = CollectionsKt.take(completedNames, 2);
            header = CollectionsKt.joinToString(trimmed, StringDecoder.decode(new byte[]{}, new byte[]{}), "", "", -1, "...", null) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Without any completed category, the header reports the overall total and done counts
            // instead.
            header = StringDecoder.decode(new byte[]{}, new byte[]{}) + overall.getTotal() + StringDecoder.decode(new byte[]{}, new byte[]{}) + overall.getDone() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        CategoryStats topPending = CollectionsKt.firstOrNull(pending);
        String topPendingLine = topPending != null ? (topPending.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topPending.getPercent() + StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        if (topPendingLine == null) {
            topPendingLine = "";
        }

        // The fixed fallback text is used only when nothing is pending; with exactly one pending
        // row this line stays empty and is dropped later.
        CategoryStats secondPending = CollectionsKt.firstOrNull(CollectionsKt.drop(pending, 1));
        String secondPendingLine;
        if (secondPending != null) {
            secondPendingLine = secondPending.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPending.getRemaining() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (pending.isEmpty()) {
            secondPendingLine = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            secondPendingLine = "";
        }

        List<String> parts = new ArrayList<>();
        for (String part : CollectionsKt.listOf(header, topPendingLine, secondPendingLine)) {
            if (!StringsKt.isBlank(part)) {
                parts.add(part);
            }
        }
        return CollectionsKt.joinToString(
            parts,
            "",
            "", "", -1, "...", null
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh until initViews has assigned prefs, since loadItems would throw
        // otherwise; later resumes rebuild the screen from the current stored data.
        if (prefs != null) {
            refreshUi();
        }
    }

    /**
     * Supplies the categories that refreshUi builds rows for; the rows and their order follow this
     * list.
     */
    private final List<CategoryItem> loadCategories() {
        return CollectionsKt.listOf(new CategoryItem[]{});
    }
}
