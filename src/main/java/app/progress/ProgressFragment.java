/*
 * Shows a progress screen built from records stored as a JSON array in shared preferences. It has
 * six category filter rows that each show a done/total count, one card per visible record, and an
 * empty-state panel when no record is visible. onViewCreated and onResume open the same
 * preferences file, seed default keys through initPreferences and call refresh. refresh reloads
 * and parses the records, filters them by the saved filter, restyles the filter rows and then
 * calls either showItems or showEmpty. Filter clicks go through saveFilter and checkbox clicks
 * through toggleItem, and both are followed by refresh, so the preferences are the only state
 * shared between handlers.
 */
package app.progress;

import strings.StringDecoder;
import app.base.BaseFragment;
import app.checkin.CheckInActivity;
import app.progress.summary.SummaryActivity;
import app.saveditems.SavedItemsActivity;
import app.store.RecordStore;
import app.records.PrefRecordStore;
import app.task.editor.TaskEditActivity;
import app.ui.ItemDetailBinding;
import app.ui.selection2.SelectionActivity;
import app.ui2.DimensRes;
import app.ui2.DrawableRes;
import app.ui2.IconRes;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import ui.skin.SkinTinter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ProgressFragment extends BaseFragment<ItemDetailBinding> {
    /**
     * Name of the preferences file that every handler opens, which is the same file that holds the
     * record array under ITEMS_KEY.
     */
    private static final String PREFS_NAME = RecordStore.prefsFileName;
    private static final String ITEMS_KEY = RecordStore.mappingsKey;
    /**
     * Key for the empty-state mode. initPreferences treats its presence as the sign that defaults
     * were already written.
     */
    private static final String STATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FILTER_KEY = PrefRecordStore.KEY_CATEGORY;
    /**
     * Thirteen counter keys, all seeded to zero by initPreferences. Of these, only COUNT_KEY_A is
     * read or written again in this class, holding how many records a filter hid.
     */
    private static final String COUNT_KEY_O = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY_P = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY_Q = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY_R = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY_S = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY_T = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY_U = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY_V = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY_W = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY_X = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY_Y = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY_Z = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Values stored under STATE_KEY. showEmpty compares the state against STATE_DONE and against
     * FILTER_KEY, which is reused here as a state value as well as a key.
     */
    private static final String STATE_NONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATE_DONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATE_PENDING = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filter value that makes filterItems return every record unchanged. It is also the default
     * when no filter has been saved.
     */
    private static final String FILTER_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Category values shared with the task editor. FILTER_FIRST also becomes the category of a
     * record whose category is missing or blank.
     */
    private static final String FILTER_FIRST = TaskEditActivity.CATEGORY_FIRST;
    private static final String FILTER_SECOND = TaskEditActivity.CATEGORY_SECOND;
    private static final String FILTER_THIRD = TaskEditActivity.CATEGORY_THIRD;
    private static final String FILTER_FOURTH = TaskEditActivity.CATEGORY_FOURTH;
    private static final String FILTER_FIFTH = TaskEditActivity.CATEGORY_FIFTH;
    /**
     * Colour string for the chip made from a record's detail text. It reaches Color.parseColor in
     * createTagChip, so it must parse as a colour.
     */
    private static final String TAG_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tint applied to the header icons only in night mode. In day mode updateIcons clears the tint
     * instead.
     */
    private static final String COLOR_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fallback record text used when ITEMS_KEY is missing or blank. It is parsed as a JSONArray,
     * so text that is not an array makes loadItems return no records.
     */
    private static final String DEFAULT_ITEMS_JSON = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Companion instance; Constants holds no fields or state.
     */
    public static final Constants Companion = new Constants(null);

    /**
     * Immutable view of one parsed record. parseItem builds every instance and rejects records
     * with a blank title or a set flagged key before any Item exists.
     */
    static final class Item {
        private final String id;
        private final String title;
        private final String category;
        private final String detail;
        private final List<String> tags;
        private final String difficulty;
        private final boolean mastered;
        /**
         * After parseItem these satisfy 0 <= correctCount <= totalCount whenever hasScore is true,
         * and both are 0 when it is false.
         */
        private final int correctCount;
        private final int totalCount;
        /**
         * True when the record had sub-items or any positive count. Without it, progress is 0 and
         * only the mastered flag can make the item complete.
         */
        private final boolean hasScore;
        /**
         * Creation time used to sort newest first. It also serves as the id when the record has
         * none.
         */
        private final long timestamp;

        public Item(String id, String title, String category, String detail, List<String> tags, String difficulty, boolean mastered, int correctCount,
                int totalCount, boolean hasScore, long timestamp) {
            this.id = id;
            this.title = title;
            this.category = category;
            this.detail = detail;
            this.tags = tags;
            this.difficulty = difficulty;
            this.mastered = mastered;
            this.correctCount = correctCount;
            this.totalCount = totalCount;
            this.hasScore = hasScore;
            this.timestamp = timestamp;
        }

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getCategory() {
            return this.category;
        }

        public final String getDetail() {
            return this.detail;
        }

        public final List<String> getTags() {
            return this.tags;
        }

        /**
         * An item is complete if marked mastered or if every counted unit is done. For example, 3
         * of 3 is complete, while 0 of 0 with hasScore false is complete only if mastered.
         */
        public final boolean isComplete() {
            return this.mastered || (this.hasScore && this.totalCount > 0 && this.correctCount >= this.totalCount);
        }

        /**
         * Integer percentage that truncates, so 2 of 3 gives 200 / 3 = 66. The result is clamped
         * to 0..100, and an item without a score or with a zero total shows 0.
         */
        public final int getProgress() {
            if (!this.hasScore || this.totalCount <= 0) {
                return 0;
            }
            return RangesKt.coerceIn((this.correctCount * 100) / this.totalCount, 0, 100);
        }

        public final long getTimestamp() {
            return this.timestamp;
        }
    }

    /**
     * One chip: the text shown and the colour string used for both the chip text and its
     * translucent background.
     */
    private static final class Tag {
        private final String label;
        private final String color;

        public Tag(String label, String color) {
            this.label = label;
            this.color = color;
        }

        public final String getLabel() {
            return this.label;
        }

        public final String getColor() {
            return this.color;
        }
    }

    /**
     * Wrap-content width keeps the percentage at the end of the row, after the weighted title has
     * taken the remaining space.
     */
    private final TextView createPercentView(ItemDetailBinding binding, Item item) {
        TextView view = new TextView(binding.getRoot().getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setIncludeFontPadding(false);
        view.setText(item.getProgress() + "%");
        view.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setTextSizeRes(view, DimensRes.TEXT_SIZE_PERCENT);
        return view;
    }

    /**
     * Weight 1 lets the title absorb the free width between checkbox and percentage. The single
     * ellipsized line stops a long title from pushing the percentage out of the row; -2 is
     * WRAP_CONTENT height.
     */
    private final TextView createTitleView(ItemDetailBinding binding, Item item) {
        TextView view = new TextView(binding.getRoot().getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getDimen(DimensRes.SPAN_SSPE), -2, 1.0f);
        params.setMarginStart(getDimen(DimensRes.SIZE_NORMAL));
        params.setMarginEnd(getDimen(DimensRes.SIZE_EVENT));
        view.setLayoutParams(params);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setIncludeFontPadding(false);
        view.setMaxLines(1);
        view.setText(item.getTitle());
        view.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setTextSizeRes(view, DimensRes.TEXT_SIZE_TITLE);
        return view;
    }

    /**
     * Builds the top line of a card, with children added in the order checkbox, title, percentage.
     * That order is also the visual order in the horizontal layout.
     */
    private final View createRowView(ItemDetailBinding binding, SharedPreferences prefs, Item item) {
        Context context = binding.getRoot().getContext();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(createCheckbox(binding, prefs, item));
        row.addView(createTitleView(binding, item));
        row.addView(createPercentView(binding, item));
        return row;
    }

    /**
     * Converts a dimension resource to whole pixels for layout params and padding.
     */
    private final int getDimen(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * Seeds the state, filter and counters only when STATE_KEY is absent. The second call, from
     * onResume after onViewCreated, returns early. If STATE_KEY alone were removed, all the other
     * keys would be reset to their defaults too.
     */
    private final void initPreferences(SharedPreferences prefs) {
        if (prefs.contains(STATE_KEY)) {
            return;
        }
        prefs.edit().putString(STATE_KEY, STATE_NONE).putString(FILTER_KEY, FILTER_ALL).putInt(COUNT_KEY_O, 0).putInt(COUNT_KEY_P, 0).putInt(COUNT_KEY_Q, 0)
                .putInt(COUNT_KEY_R, 0).putInt(COUNT_KEY_S, 0).putInt(COUNT_KEY_T, 0).putInt(COUNT_KEY_U, 0).putInt(COUNT_KEY_V, 0).putInt(COUNT_KEY_W, 0)
                .putInt(COUNT_KEY_X, 0).putInt(COUNT_KEY_Y, 0).putInt(COUNT_KEY_Z, 0).putInt(COUNT_KEY_A, 0).apply();
    }

    /**
     * For FILTER_ALL it returns the same list instance without copying. Any other value builds a
     * new list of records whose category equals the filter exactly, keeping their order.
     */
    private final List<Item> filterItems(List<Item> items, String filter) {
        if (Intrinsics.areEqual(filter, FILTER_ALL)) {
            return items;
        }
        List<Item> filtered = new ArrayList<>();
        for (Item item : items) {
            if (Intrinsics.areEqual(item.getCategory(), filter)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * saveFilter must run before refresh because refresh reads the filter back from preferences.
     * apply updates the in-memory values at once, so refresh sees the new filter.
     */
    private static final void onFilterAllClick(ProgressFragment fragment, SharedPreferences prefs, ItemDetailBinding binding, View view) {
        fragment.saveFilter(prefs, FILTER_ALL);
        fragment.refresh(binding, prefs);
    }

    private static final void onFilterFirstClick(ProgressFragment fragment, SharedPreferences prefs, ItemDetailBinding binding, View view) {
        fragment.saveFilter(prefs, FILTER_FIRST);
        fragment.refresh(binding, prefs);
    }

    /**
     * getContext is null once the fragment is detached, so the launch is skipped rather than
     * crashing.
     */
    private static final void onSummaryClick(ProgressFragment fragment, View view) {
        Context context = fragment.getContext();
        if (context != null) {
            SummaryActivity.Companion.start(context);
        }
    }

    private static final void onSelectionClick(ProgressFragment fragment, View view) {
        Context context = fragment.getContext();
        if (context != null) {
            SelectionActivity.launcher.start(context);
        }
    }

    private static final void onFilterSecondClick(ProgressFragment fragment, SharedPreferences prefs, ItemDetailBinding binding, View view) {
        fragment.saveFilter(prefs, FILTER_SECOND);
        fragment.refresh(binding, prefs);
    }

    private static final void onFilterThirdClick(ProgressFragment fragment, SharedPreferences prefs, ItemDetailBinding binding, View view) {
        fragment.saveFilter(prefs, FILTER_THIRD);
        fragment.refresh(binding, prefs);
    }

    private static final void onFilterFourthClick(ProgressFragment fragment, SharedPreferences prefs, ItemDetailBinding binding, View view) {
        fragment.saveFilter(prefs, FILTER_FOURTH);
        fragment.refresh(binding, prefs);
    }

    private static final void onFilterFifthClick(ProgressFragment fragment, SharedPreferences prefs, ItemDetailBinding binding, View view) {
        fragment.saveFilter(prefs, FILTER_FIFTH);
        fragment.refresh(binding, prefs);
    }

    private static final void onFilterDefaultClick(ProgressFragment fragment, SharedPreferences prefs, ItemDetailBinding binding, View view) {
        fragment.saveFilter(prefs, FILTER_ALL);
        fragment.refresh(binding, prefs);
    }

    private static final void onTaskEditClick(ProgressFragment fragment, View view) {
        Context context = fragment.getContext();
        if (context != null) {
            TaskEditActivity.Companion.start(context);
        }
    }

    /**
     * Trims every entry and drops blank ones. For example, ["  a ", "", "b"] gives ["a", "b"], and
     * a missing array gives an empty list.
     */
    private final List<String> parseStringArray(JSONArray array) {
        List<String> result = new ArrayList<>();
        if (array == null) {
            return result;
        }
        int length = array.length();
        for (int index = 0; index < length; index++) {
            String value = array.optString(index);
            String trimmed = StringsKt.trim(value).toString();
            if (!StringsKt.isBlank(trimmed)) {
                result.add(trimmed);
            }
        }
        return result;
    }

    /**
     * Returns null for a record with a blank title or a set flagged key, so such records are
     * neither shown nor counted. Every other field falls back to a default instead of failing.
     */
    private final Item parseItem(JSONObject object) {
        String rawTitle = object.optString(PrefRecordStore.KEY_TITLE);
        String title = StringsKt.trim(rawTitle).toString();
        if (StringsKt.isBlank(title) || object.optBoolean(PrefRecordStore.KEY_FLAGGED, false)) {
            return null;
        }
        long timestamp = object.optLong(PrefRecordStore.KEY_CREATED_AT, 0L);
        // Both a missing category and a present but blank one end up as FILTER_FIRST.
        String category = object.optString(FILTER_KEY, FILTER_FIRST);
        if (StringsKt.isBlank(category)) {
            category = FILTER_FIRST;
        }
        // Counts are reconciled with the sub-item array. With 4 sub-items of which 1 is done and
        // no stored counts, correct is 1 and total is 4. A stored total of 2 is raised to the 4
        // sub-items, and a stored correct of 7 raises the total to 7. A negative correct is
        // clamped to 0.
        JSONArray tagsArray = object.optJSONArray(PrefRecordStore.KEY_SUB_ITEMS);
        int tagCount = tagsArray != null ? tagsArray.length() : 0;
        int flaggedCount = countFlagged(tagsArray);
        int correctCount = object.optInt(PrefRecordStore.KEY_DONE_COUNT, flaggedCount);
        int totalCount = object.optInt(PrefRecordStore.KEY_ITEM_COUNT, tagCount);
        boolean hasScore = tagCount > 0 || totalCount > 0 || correctCount > 0;
        // Total is raised to at least the sub-item count and the correct count before correct is
        // clamped into 0..total, so correct can never exceed total.
        totalCount = hasScore ? RangesKt.coerceAtLeast(RangesKt.coerceAtLeast(totalCount, tagCount), correctCount) : 0;
        correctCount = hasScore ? RangesKt.coerceAtMost(RangesKt.coerceAtLeast(correctCount, 0), totalCount) : 0;
        // When the id is missing, the creation time stands in for it. toggleItem applies the same
        // rule when matching ids, so the two stay in step.
        String id = object.optString(PrefRecordStore.KEY_ID);
        if (StringsKt.isBlank(id)) {
            id = String.valueOf(timestamp);
        }
        // The detail text falls back to the category's label both when the key is missing and when
        // its value is blank.
        String detail = object.optString(PrefRecordStore.KEY_CATEGORY_LABEL, getCategoryLabel(category));
        if (StringsKt.isBlank(detail)) {
            detail = getCategoryLabel(category);
        }
        List<String> tags = parseStringArray(object.optJSONArray(PrefRecordStore.KEY_TAGS));
        // A stored priority label wins. Otherwise the numeric priority, defaulting to 4, is mapped
        // through difficultyLabel.
        String difficulty = object.optString(PrefRecordStore.KEY_PRIORITY_LABEL);
        if (StringsKt.isBlank(difficulty)) {
            difficulty = difficultyLabel(object.optInt(PrefRecordStore.KEY_PRIORITY, 4));
        }
        boolean mastered = object.optBoolean(PrefRecordStore.KEY_COMPLETED, false);
        return new Item(id, title, category, detail, tags, difficulty, mastered, correctCount, totalCount, hasScore, timestamp);
    }

    /**
     * Reads the array, or the default when the key is missing or blank. Entries that are not
     * objects, or that parseItem rejects, are skipped. Malformed JSON yields an empty list with no
     * message, which refresh then shows as the empty state.
     */
    private final List<Item> loadItems(SharedPreferences prefs) {
        String raw = prefs.getString(ITEMS_KEY, DEFAULT_ITEMS_JSON);
        if (raw == null) {
            raw = "";
        }
        String raw2 = !StringsKt.isBlank(raw) ? raw : DEFAULT_ITEMS_JSON;
        try {
            JSONArray array = new JSONArray(raw2);
            List<Item> result = new ArrayList<>();
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject object = array.optJSONObject(index);
                if (object != null) {
                    Item item = parseItem(object);
                    if (item != null) {
                        result.add(item);
                    }
                }
            }
            // Ordered by timestamp, newest first
            return CollectionsKt.sortedWith(result, (first, second) -> Long.compare(second.getTimestamp(), first.getTimestamp()));
        } catch (JSONException e) {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Switches to the list body and writes the total record count and the completed count into the
     * header. It rebuilds one card per item and shows both bottom buttons.
     */
    private final void showItems(ItemDetailBinding binding, SharedPreferences prefs, List<Item> items) {
        binding.statusLayout.setVisibility(View.GONE);
        binding.bodyScroll.setVisibility(View.VISIBLE);
        int doneCount = 0;
        // A List is always a Collection, so this reduces to a non-empty check. The counter throws
        // if incrementing ever wraps past Integer.MAX_VALUE.
        if (!(items instanceof Collection) || !items.isEmpty()) {
            for (Item it : items) {
                if (it.isComplete() && ++doneCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        binding.labelText.setText("" + items.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.valueText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + doneCount);
        // refresh runs on every resume and after each click, so old cards must be removed first or
        // they would pile up.
        binding.extraLayout5.removeAllViews();
        for (Item item : items) {
            binding.extraLayout5.addView(createItemCard(binding, prefs, item));
        }
        binding.summaryText1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.hintText3.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.summaryText1.setBackgroundResource(DrawableRes.BG_BUTTON_NORMAL);
        binding.summaryText1.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        binding.hintText3.setBackgroundResource(DrawableRes.BG_BUTTON_NORMAL);
        binding.hintText3.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setButtonVisible(binding, true);
        // refresh reassigns this button's listener on every run, so its action follows whichever
        // of showItems or showEmpty ran last.
        binding.summaryText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProgressFragment.onSavedItemsClick(binding, view);
            }
        });
    }

    /**
     * Uses the binding root's context, which is always present while the view exists, so no null
     * check is needed.
     */
    private static final void onSavedItemsClick(ItemDetailBinding binding, View view) {
        Context context = binding.getRoot().getContext();
        SavedItemsActivity.Companion.start(context);
    }

    /**
     * Shows the status panel with one of three texts. If state is STATE_DONE, the done text is
     * shown. If state is FILTER_KEY, the current filter hides every record. Any other value gives
     * the default text and reveals sectionLayout4.
     */
    private final void showEmpty(ItemDetailBinding binding, SharedPreferences prefs, String state, String currentFilter, int lostCount) {
        binding.bodyScroll.setVisibility(View.GONE);
        binding.statusLayout.setVisibility(View.VISIBLE);
        binding.summaryText1.setBackgroundResource(DrawableRes.BG_BUTTON_SELECTED);
        binding.summaryText1.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        binding.hintText3.setBackgroundResource(DrawableRes.BG_BUTTON_NORMAL);
        binding.hintText3.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Assigned in every branch, but only the filter branch keeps summaryText1 visible, so only
        // there can this reset be clicked.
        binding.summaryText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProgressFragment.onEmptyResetClick(ProgressFragment.this, prefs, binding, view);
            }
        });
        if (Intrinsics.areEqual(state, STATE_DONE)) {
            binding.dateText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.amountText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.infoText1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.infoText2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.sectionLayout4.setVisibility(View.GONE);
            binding.summaryText1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.hintText3.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (Intrinsics.areEqual(state, FILTER_KEY)) {
            // Filter branch: names the active category and reports lostCount, the number of
            // records hidden by the filter.
            String label = getCategoryLabel(currentFilter);
            binding.dateText.setText(label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.amountText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.infoText1.setText(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + lostCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.infoText2.setText(getShortLabel(currentFilter));
            binding.sectionLayout4.setVisibility(View.GONE);
            binding.summaryText1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.hintText3.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setButtonVisible(binding, true);
            // Returns early so that the final setButtonVisible(false) does not hide the reset
            // button shown just above.
            return;
        } else {
            binding.dateText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.amountText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.infoText1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.infoText2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.infoText3.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.sectionLayout4.setVisibility(View.VISIBLE);
            binding.summaryText1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.hintText3.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        setButtonVisible(binding, false);
    }

    /**
     * Saving FILTER_ALL while the state is FILTER_KEY makes saveFilter write STATE_NONE before
     * refresh runs.
     */
    private static final void onEmptyResetClick(ProgressFragment fragment, SharedPreferences prefs, ItemDetailBinding binding, View view) {
        fragment.saveFilter(prefs, FILTER_ALL);
        fragment.refresh(binding, prefs);
    }

    /**
     * Rebuilds the whole screen from preferences on every call, with no cached view state. It
     * reads the filter and state, loads and filters the records, updates the six filter rows and
     * then shows either the list or the empty panel.
     */
    private final void refresh(ItemDetailBinding binding, SharedPreferences prefs) {
        String filter = prefs.getString(FILTER_KEY, FILTER_ALL);
        if (filter == null) {
            filter = FILTER_ALL;
        }
        String storedState = prefs.getString(STATE_KEY, STATE_NONE);
        String state = storedState != null ? storedState : STATE_NONE;
        List<Item> items = loadItems(prefs);
        List<Item> visibleItems = filterItems(items, filter);
        // Every row's done/total is computed over all loaded records, not just the visible ones,
        // so the counts stay the same whichever filter is selected.
        binding.titleText.setText(countText(items, FILTER_ALL));
        binding.summaryText2.setText(countText(items, FILTER_FIRST));
        binding.infoText4.setText(countText(items, FILTER_SECOND));
        binding.valueText2.setText(countText(items, FILTER_THIRD));
        binding.timeText.setText(countText(items, FILTER_FOURTH));
        binding.hintText1.setText(countText(items, FILTER_FIFTH));
        LinearLayout headerLayout = binding.headerLayout;
        TextView subtitleText = binding.subtitleText;
        TextView titleText = binding.titleText;
        // Exactly one row is styled as selected, namely the one whose category equals the saved
        // filter. An unknown filter value leaves every row unselected.
        styleRow(headerLayout, subtitleText, titleText, Intrinsics.areEqual(filter, FILTER_ALL));
        LinearLayout extraLayout4 = binding.extraLayout4;
        TextView summaryText3 = binding.summaryText3;
        TextView summaryText2 = binding.summaryText2;
        styleRow(extraLayout4, summaryText3, summaryText2, Intrinsics.areEqual(filter, FILTER_FIRST));
        LinearLayout extraLayout1 = binding.extraLayout1;
        TextView infoText5 = binding.infoText5;
        TextView infoText4 = binding.infoText4;
        styleRow(extraLayout1, infoText5, infoText4, Intrinsics.areEqual(filter, FILTER_SECOND));
        LinearLayout extraLayout2 = binding.extraLayout2;
        TextView valueText3 = binding.valueText3;
        TextView valueText2 = binding.valueText2;
        styleRow(extraLayout2, valueText3, valueText2, Intrinsics.areEqual(filter, FILTER_THIRD));
        LinearLayout actionsLayout = binding.actionsLayout;
        TextView noteText = binding.noteText;
        TextView timeText = binding.timeText;
        styleRow(actionsLayout, noteText, timeText, Intrinsics.areEqual(filter, FILTER_FOURTH));
        LinearLayout extraLayout3 = binding.extraLayout3;
        TextView hintText2 = binding.hintText2;
        TextView hintText1 = binding.hintText1;
        styleRow(extraLayout3, hintText2, hintText1, Intrinsics.areEqual(filter, FILTER_FIFTH));
        int lostCount = 0;
        if (!visibleItems.isEmpty()) {
            showItems(binding, prefs, visibleItems);
        } else {
            // Items exist but the selected filter hides all of them
            boolean z = !items.isEmpty() && !Intrinsics.areEqual(filter, FILTER_ALL);
            if (z) {
                lostCount = items.size();
            } else {
                lostCount = prefs.getInt(COUNT_KEY_A, 0);
            }
            showEmpty(binding, prefs, z ? FILTER_KEY : state, filter, lostCount);
        }
        // Tinting comes last so that reapplyTint also covers the card views created during this
        // refresh.
        updateIcons(binding);
        SkinTinter companion = SkinTinter.instance;
        Context context = binding.getRoot().getContext();
        ConstraintLayout root = binding.getRoot();
        companion.reapplyTint(context, root);
    }

    /**
     * Night mode tints the header and footer icons with COLOR_DEFAULT, while day mode passes null
     * to clear any tint. The badge image is swapped between dark and light, then each icon is
     * re-skinned.
     */
    private final void updateIcons(ItemDetailBinding binding) {
        SkinTinter companion = SkinTinter.instance;
        Context context = binding.getRoot().getContext();
        ColorStateList activeColor = companion.isNightMode(context) ? ColorStateList.valueOf(Color.parseColor(COLOR_DEFAULT)) : null;
        binding.iconImage.setImageTintList(activeColor);
        binding.footerImage.setImageTintList(activeColor);
        binding.thumbnailImage.setImageTintList(activeColor);
        ImageView imageView = binding.badgeImage;
        Context context2 = binding.getRoot().getContext();
        imageView.setImageResource(companion.isNightMode(context2) ? IconRes.ICON_THEME_DARK : IconRes.ICON_THEME_LIGHT);
        Context context3 = binding.getRoot().getContext();
        ImageView imageView2 = binding.iconImage;
        companion.resetAndApply(context3, imageView2);
        Context context4 = binding.getRoot().getContext();
        ImageView imageView3 = binding.footerImage;
        companion.resetAndApply(context4, imageView3);
        Context context5 = binding.getRoot().getContext();
        ImageView imageView4 = binding.thumbnailImage;
        companion.resetAndApply(context5, imageView4);
    }

    /**
     * Stores the new filter and adjusts the empty-state mode. Choosing FILTER_ALL while the state
     * is FILTER_KEY resets the state to STATE_NONE. Otherwise, a specific filter that matches
     * nothing while records exist sets FILTER_KEY and stores the hidden count. When there are no
     * records and the state is not STATE_DONE, the state is set to STATE_NONE. In all other cases
     * the state is left alone.
     */
    private final void saveFilter(SharedPreferences prefs, String newFilter) {
        String currentState = prefs.getString(STATE_KEY, STATE_NONE);
        // Parses the stored array again on each call so that the counts reflect the current
        // preferences rather than the last refresh.
        List<Item> allItems = loadItems(prefs);
        int allCount = allItems.size();
        int filteredCount = filterItems(allItems, newFilter).size();
        SharedPreferences.Editor editor = prefs.edit().putString(FILTER_KEY, newFilter);
        if (!Intrinsics.areEqual(newFilter, FILTER_ALL) || !Intrinsics.areEqual(currentState, FILTER_KEY)) {
            // For example, with 3 records and a filter matching none of them, the state becomes
            // FILTER_KEY and COUNT_KEY_A becomes 3.
            if (!Intrinsics.areEqual(newFilter, FILTER_ALL) && filteredCount == 0 && allCount > 0) {
                // Remember how many items the filter hides
                editor.putString(STATE_KEY, FILTER_KEY);
                editor.putInt(COUNT_KEY_A, allCount);
            } else if (allCount == 0 && !Intrinsics.areEqual(currentState, STATE_DONE)) {
                editor.putString(STATE_KEY, STATE_NONE);
            }
        } else {
            editor.putString(STATE_KEY, STATE_NONE);
        }
        editor.apply();
    }

    /**
     * When summaryText1 is shown, hintText3 shares the row through width 0 and weight 1. When
     * summaryText1 is hidden, hintText3 fills the whole width. The cast requires hintText3's
     * parent to be a LinearLayout, or a ClassCastException is thrown.
     */
    private final void setButtonVisible(ItemDetailBinding binding, boolean visible) {
        binding.summaryText1.setVisibility(visible ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams rawParams = binding.hintText3.getLayoutParams();
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rawParams;
        if (visible) {
            param.width = 0;
            param.weight = 1.0f;
        } else {
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            param.weight = 0.0f;
        }
        param.setMarginStart(getResources().getDimensionPixelSize(DimensRes.SPAN_SSPE));
        binding.hintText3.setLayoutParams(param);
    }

    /**
     * Picks the row background and both text colours from the selected flag. The skin is then
     * re-applied so that tinting sits on top of the new background.
     */
    private final void styleRow(View row, TextView title, TextView count, boolean selected) {
        row.setBackgroundResource(selected ? DrawableRes.BG_ROW_DONE : DrawableRes.BG_ROW_PENDING);
        String decode;
        title.setTextColor(Color.parseColor(selected ? StringDecoder.decode(new byte[]{59, 84, 7, -32, -84, -46, -16}, new byte[]{})
                : StringDecoder.decode(new byte[]{-22, 44, -120, -113, 19, 72, 93}, new byte[]{})));
        if (selected) {
            decode = StringDecoder.decode(new byte[]{5, -117, -30, -36, -68, 53, -84}, new byte[]{});
        } else {
            decode = StringDecoder.decode(new byte[]{75, -86, -104, -4, -44, -59, -47}, new byte[]{});
        }
        int color = Color.parseColor(decode);
        count.setTextColor(color);
        SkinTinter companion = SkinTinter.instance;
        Context context = row.getContext();
        companion.resetAndApply(context, row);
    }

    /**
     * getDimension already returns pixels, so the size is set in pixel units to avoid scaling it a
     * second time.
     */
    private final void setTextSizeRes(TextView view, int sizeRes) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(sizeRes));
    }

    /**
     * The result is used as a tag's colour string and is later passed to Color.parseColor, which
     * throws IllegalArgumentException on text it cannot parse.
     */
    private final String lookupName(SharedPreferences prefs, String id) {
        return RecordStore.INSTANCE.findKind(prefs, id);
    }

    /**
     * Puts the detail text first, then the item's tags, dropping blanks and removing duplicates
     * while keeping the first occurrence. With detail "A" and tags ["B", "A"], the result is A
     * with TAG_DEFAULT and B with a looked-up colour.
     */
    private final List<Tag> buildTags(SharedPreferences prefs, Item item) {
        List<String> candidates = CollectionsKt.plus(CollectionsKt.listOf(item.getDetail()), item.getTags());
        List<String> nonBlank = new ArrayList<>();
        for (String candidate : candidates) {
            if (!StringsKt.isBlank(candidate)) {
                nonBlank.add(candidate);
            }
        }
        List<String> distinct = CollectionsKt.distinct(nonBlank);
        // Presizes the list to the number of distinct labels.
        List<Tag> tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinct, 10));
        for (String tagId : distinct) {
            tags.add(new Tag(tagId, Intrinsics.areEqual(tagId, item.getDetail()) ? TAG_DEFAULT : lookupName(prefs, tagId)));
        }
        return tags;
    }

    /**
     * Flips the completed flag on the first record whose id, or creation-time fallback, matches.
     * It stamps the completion time as now, or as 0 when unmarking. The whole array is written
     * back even when nothing matched. A JSON error shows a toast and leaves preferences untouched.
     */
    private final void toggleItem(SharedPreferences prefs, String id) {
        if (StringsKt.isBlank(id)) {
            return;
        }
        String raw = prefs.getString(ITEMS_KEY, DEFAULT_ITEMS_JSON);
        if (raw == null) {
            raw = "";
        }
        String raw2 = !StringsKt.isBlank(raw) ? raw : DEFAULT_ITEMS_JSON;
        try {
            JSONArray array = new JSONArray(raw2);
            long now = System.currentTimeMillis();
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject object = array.optJSONObject(index);
                if (object != null) {
                    String rawId = object.optString(PrefRecordStore.KEY_ID);
                    if (StringsKt.isBlank(rawId)) {
                        rawId = String.valueOf(object.optLong(PrefRecordStore.KEY_CREATED_AT, 0L));
                    }
                    if (Intrinsics.areEqual(rawId, id)) {
                        boolean mastered = !object.optBoolean(PrefRecordStore.KEY_COMPLETED, false);
                        object.put(PrefRecordStore.KEY_COMPLETED, mastered);
                        object.put(PrefRecordStore.KEY_COMPLETED_AT, mastered ? now : 0L);
                        break;
                    }
                }
            }
            prefs.edit().putString(ITEMS_KEY, array.toString()).apply();
        } catch (JSONException e) {
            Context context = getContext();
            if (context != null) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Levels 1, 2, 3 and 5 each have their own label. Any other level, including the default of 4
     * used by parseItem, gets the final fallback label.
     */
    private final String difficultyLabel(int level) {
        return level != 1
                ? level != 2
                ? level != 3
                ? level != 5
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Switches on the hash and then confirms with equals, because different strings can share a
     * hash. A hash match whose equals fails gets that branch's alternative label. The filter must
     * not be null, which refresh guarantees.
     */
    private final String getShortLabel(String filter) {
        switch (filter.hashCode()) {
            case 3178259:
                return filter.equals(FILTER_FOURTH) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            case 3321596:
                return filter.equals(FILTER_SECOND) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            case 3357431:
                return filter.equals(FILTER_THIRD) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            case 3526476:
                return filter.equals(FILTER_FIRST) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            case 106662638:
                return filter.equals(FILTER_FIFTH) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            default:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Uses the same hash-then-equals dispatch as getShortLabel. parseItem calls it only with a
     * non-blank category.
     */
    private final String getCategoryLabel(String filter) {
        switch (filter.hashCode()) {
            case 3178259:
                return filter.equals(FILTER_FOURTH) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            case 3321596:
                return filter.equals(FILTER_SECOND) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            case 3357431:
                return filter.equals(FILTER_THIRD) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            case 3526476:
                return filter.equals(FILTER_FIRST) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            case 106662638:
                return filter.equals(FILTER_FIFTH) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            default:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Fills the chip with the same colour at alpha 40 of 255 (about 16% opacity) and rounds the
     * corners. For example, a colour with red 200 gives the fill argb(40, 200, g, b).
     */
    private final GradientDrawable makeChipBackground(String color) {
        int parsed = Color.parseColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.argb(40, Color.red(parsed), Color.green(parsed), Color.blue(parsed)));
        bg.setCornerRadius(getDimen(DimensRes.SIZE_EVENT));
        return bg;
    }

    /**
     * Counts sub-item objects whose done flag is set, skipping entries that are not objects. A
     * missing array counts as 0.
     */
    private final int countFlagged(JSONArray array) {
        if (array == null) {
            return 0;
        }
        int length = array.length();
        int count = 0;
        for (int index = 0; index < length; index++) {
            JSONObject object = array.optJSONObject(index);
            if (object != null && object.optBoolean(PrefRecordStore.KEY_SUB_DONE, false)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Produces the done count, a separator and the visible count. For example, a category with 4
     * records of which 1 is complete shows 1, then the separator, then 4.
     */
    private final String countText(List<Item> items, String category) {
        List<Item> visible = filterItems(items, category);
        int doneCount = 0;
        if (!(visible instanceof Collection) || !visible.isEmpty()) {
            for (Item item : visible) {
                if (item.isComplete() && ++doneCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        return doneCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + visible.size();
    }

    /**
     * Lays out chips three per line, so 7 chips give lines of 3, 3 and 1. Every line after the
     * first gets a top margin, and the index guard throws if the count overflows.
     */
    private final LinearLayout createTagsColumn(ItemDetailBinding binding, SharedPreferences prefs, Item item) {
        LinearLayout column = new LinearLayout(binding.getRoot().getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getDimen(DimensRes.SPAN_SSPE), -2, 1.0f);
        params.setMarginStart(getDimen(DimensRes.SPAN_SSP));
        column.setLayoutParams(params);
        int index = 0;
        for (List<Tag> line : CollectionsKt.chunked(buildTags(prefs, item), 3)) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            column.addView(createTagRow(binding, line, index > 0));
            index = nextIndex;
        }
        return column;
    }

    /**
     * A card stacks the title row above the tag row. Clicking the card outside the checkbox opens
     * the check-in screen for this item's id.
     */
    private final View createItemCard(ItemDetailBinding binding, SharedPreferences prefs, Item item) {
        Context context = binding.getRoot().getContext();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundResource(DrawableRes.BG_CARD);
        card.setPadding(getDimen(DimensRes.PADDING_HORIZONTAL), getDimen(DimensRes.PADDING_TOP), getDimen(DimensRes.PADDING_HORIZONTAL),
                getDimen(DimensRes.PADDING_BOTTOM));
        card.setMinimumHeight(getDimen(DimensRes.MIN_HEIGHT_ROW));
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProgressFragment.onItemCardClick(context, item, view);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = getDimen(DimensRes.SIZE_NORMAL);
        card.setLayoutParams(params);
        card.addView(createRowView(binding, prefs, item));
        card.addView(createBottomRow(binding, prefs, item));
        return card;
    }

    private static final void onItemCardClick(Context context, Item item, View view) {
        CheckInActivity.Companion.start(context, item.getId());
    }

    /**
     * A completed item gets the checked background and the mark text, and an incomplete one gets
     * the unchecked background with no text.
     */
    private final TextView createCheckbox(ItemDetailBinding binding, SharedPreferences prefs, Item item) {
        TextView checkbox = new TextView(binding.getRoot().getContext());
        checkbox.setLayoutParams(new LinearLayout.LayoutParams(getDimen(DimensRes.ICON_SIZE), getDimen(DimensRes.ICON_SIZE)));
        checkbox.setGravity(Gravity.CENTER);
        checkbox.setIncludeFontPadding(false);
        checkbox.setBackgroundResource(item.isComplete() ? DrawableRes.BG_CHECK_ON : DrawableRes.BG_CHECK_OFF);
        checkbox.setText(item.isComplete() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "");
        checkbox.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setTextSizeRes(checkbox, DimensRes.TEXT_SIZE_SMALL);
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProgressFragment.onCheckboxClick(ProgressFragment.this, prefs, item, binding, view);
            }
        });
        return checkbox;
    }

    /**
     * refresh rebuilds every card, so the clicked checkbox view is discarded and replaced by one
     * that reflects the toggled state.
     */
    private static final void onCheckboxClick(ProgressFragment fragment, SharedPreferences prefs, Item item, ItemDetailBinding binding, View view) {
        fragment.toggleItem(prefs, item.getId());
        fragment.refresh(binding, prefs);
    }

    /**
     * The chip text and its translucent background share one colour string, which must parse
     * through Color.parseColor.
     */
    private final TextView createTagChip(ItemDetailBinding binding, String text, String color) {
        TextView chip = new TextView(binding.getRoot().getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDimen(DimensRes.ICON_SIZE));
        params.setMarginEnd(getDimen(DimensRes.INSET));
        chip.setLayoutParams(params);
        chip.setGravity(Gravity.CENTER);
        chip.setIncludeFontPadding(false);
        chip.setMaxLines(1);
        chip.setBackground(makeChipBackground(color));
        chip.setPadding(getDimen(DimensRes.SIZE_EVENT), getDimen(DimensRes.SPAN_SSPE), getDimen(DimensRes.SIZE_EVENT), getDimen(DimensRes.SPAN_SSPE));
        chip.setText(text);
        chip.setTextColor(Color.parseColor(color));
        setTextSizeRes(chip, DimensRes.TEXT_SIZE_SMALL);
        return chip;
    }

    /**
     * Only lines after the first get the top margin, so the first line sits flush with the title
     * row above.
     */
    private final LinearLayout createTagRow(ItemDetailBinding binding, List<Tag> line, boolean spacing) {
        LinearLayout row = new LinearLayout(binding.getRoot().getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (spacing) {
            params.topMargin = getDimen(DimensRes.SIZE_SMALL);
        }
        row.setLayoutParams(params);
        for (Tag tag : line) {
            row.addView(createTagChip(binding, tag.getLabel(), tag.getColor()));
        }
        return row;
    }

    /**
     * The icon is decorative to accessibility services, having no description and being marked not
     * important. Its image is picked for night or day mode each time a card is built, and tapping
     * it shows a toast.
     */
    private final ImageView createHelpIcon(ItemDetailBinding binding) {
        ImageView icon = new ImageView(binding.getRoot().getContext());
        icon.setLayoutParams(new LinearLayout.LayoutParams(getDimen(DimensRes.ICON_SIZE), getDimen(DimensRes.ICON_SIZE)));
        icon.setContentDescription(null);
        icon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        SkinTinter companion = SkinTinter.instance;
        Context context = binding.getRoot().getContext();
        icon.setImageResource(companion.isNightMode(context) ? IconRes.ICON_HELP_DARK : IconRes.ICON_HELP_LIGHT);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProgressFragment.onHelpIconClick(icon, view);
            }
        });
        return icon;
    }

    private static final void onHelpIconClick(ImageView icon, View view) {
        Toast.makeText(icon.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    }

    /**
     * The weighted tag column takes the free width so that the help icon stays at the trailing
     * end. The top margin separates this row from the title row.
     */
    private final View createBottomRow(ItemDetailBinding binding, SharedPreferences prefs, Item item) {
        Context context = binding.getRoot().getContext();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = getDimen(DimensRes.LINE_WIDTH_THIN);
        row.setLayoutParams(params);
        row.addView(createTagsColumn(binding, prefs, item));
        row.addView(createHelpIcon(binding));
        return row;
    }

    /**
     * Passing false keeps the inflater from attaching the view to the container itself.
     */
    @Override
    public ItemDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        ItemDetailBinding inflate = ItemDetailBinding.inflate(inflater, container, false);
        return inflate;
    }

    /**
     * Re-reads preferences on every resume, so records changed on other screens while the fragment
     * was paused show up. Mode 0 is MODE_PRIVATE.
     */
    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        initPreferences(prefs);
        ItemDetailBinding binding = getBinding();
        if (binding != null) {
            refresh(binding, prefs);
        }
    }

    /**
     * Wires each filter row to save its category and refresh, the footer and header icons to
     * launch their screens, and the two bottom buttons, then draws once. The preferences handle
     * and binding captured here are reused by every listener.
     */
    @Override
    public void onViewCreated() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        initPreferences(prefs);
        ItemDetailBinding binding = getBinding();
        if (binding != null) {
            binding.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProgressFragment.onFilterAllClick(ProgressFragment.this, prefs, binding, view);
                }
            });
            binding.extraLayout4.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProgressFragment.onFilterFirstClick(ProgressFragment.this, prefs, binding, view);
                }
            });
            binding.extraLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProgressFragment.onFilterSecondClick(ProgressFragment.this, prefs, binding, view);
                }
            });
            binding.extraLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProgressFragment.onFilterThirdClick(ProgressFragment.this, prefs, binding, view);
                }
            });
            binding.actionsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProgressFragment.onFilterFourthClick(ProgressFragment.this, prefs, binding, view);
                }
            });
            binding.extraLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProgressFragment.onFilterFifthClick(ProgressFragment.this, prefs, binding, view);
                }
            });
            binding.summaryText1.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProgressFragment.onFilterDefaultClick(ProgressFragment.this, prefs, binding, view);
                }
            });
            binding.hintText3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProgressFragment.onTaskEditClick(ProgressFragment.this, view);
                }
            });
            binding.footerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProgressFragment.onSummaryClick(ProgressFragment.this, view);
                }
            });
            binding.iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProgressFragment.onSelectionClick(ProgressFragment.this, view);
                }
            });
            refresh(binding, prefs);
        }
    }

    /**
     * Has no members beyond its constructors, and the public one only delegates to the private
     * one.
     */
    public static final class Constants {
        private Constants() {
        }

        public Constants(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
