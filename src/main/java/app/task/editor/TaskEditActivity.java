/*
 * Edits one task entry stored in SharedPreferences as part of a JSON array string, either creating
 * a new entry or updating the one whose id arrives in the launch intent. initViews loads a stored
 * entry into the title, note, category, priority, tag and item widgets, then wires the click
 * handlers. After that, edits live only in fields and views until save rebuilds the entry object
 * and writes the array back. ItemRow holds each item's checked flag and completion time beside its
 * views, and refreshCounts recalculates the done/total label, progress bar and visibility after
 * each item change. saveEntry also stores counts of unfinished entries per category beside the
 * array.
 */
package app.task.editor;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import androidx.core.math.MathUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import app.ui3.BaseBindingActivity;
import ui.binding.text.TextItemBinding;
import com.gyf.immersionbar.ImmersionBar;
import strings.StringDecoder;
import theme.NightModeChecker;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.ui2.Dimens;
import app.ui2.DrawableRes;
import app.ui2.LayoutIds;
import app.R;
import app.ui.binding2.ScreenBinding;
import ui.skin.SkinTinter;
import app.store.RecordStore;
import app.records.PrefRecordStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class TaskEditActivity extends BaseBindingActivity<ScreenBinding> {

    /**
     * Intent extra key carrying the id of the entry to edit; Launcher.startWithId writes it and
     * initViews reads it.
     */
    private static final String EXTRA_ENTRY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Preference key holding the whole entries array as a JSON string, read by loadEntries and
     * rewritten by saveEntry.
     */
    private static final String KEY_ITEMS = RecordStore.mappingsKey;
    private static final String KEY_SCHEMA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CATEGORY = PrefRecordStore.KEY_CATEGORY;
    /**
     * KEY_TOTAL_COUNT through KEY_COUNT_REMAINING name the integer counters that saveEntry writes
     * next to the array on each save.
     */
    private static final String KEY_TOTAL_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT_FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT_REMAINING = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEFAULT_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The five category ids, matched against each entry's stored category field and paired in
     * order with the five category buttons in getCategoryButtons.
     */
    public static final String CATEGORY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CATEGORY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CATEGORY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CATEGORY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CATEGORY_FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEFAULT_CATEGORY = RecordStore.DEFAULT_TAG;
    private static final String EMPTY_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Color strings parsed with Color.parseColor; the dark or light text color is picked by night
     * mode for category and priority labels, and the icon tint is used only in night mode.
     */
    private static final String COLOR_ICON_TINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COLOR_ON_DARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COLOR_ON_LIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared launcher that other screens use to open this one, with or without an entry id.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * Currently chosen category id; loadFromJson overwrites it for an existing entry, and the
     * category buttons change it.
     */
    private String category = CATEGORY_FIRST;
    /**
     * Chosen priority, from 1 to 5 and defaulting to 4; it is set only by the priority rows or by
     * loadFromJson, which clamps stored values into that range.
     */
    private int priority = 4;
    /**
     * Assigned in initViews, and every later read passes an uninitialized-property check, so any
     * method that reads it must run after initViews has set it.
     */
    private SharedPreferences prefs;
    /**
     * A linked set, so each tag appears once and buildTagsJson writes tags in the order they were
     * picked.
     */
    private final LinkedHashSet<String> selectedTags = new LinkedHashSet<>();
    /**
     * Chips built by the latest rebuildTagChips, which updateTagButtons walks to restyle them.
     */
    private final List<TagChip> tagChips = new ArrayList();
    /**
     * Set once a default tag has been preselected or an existing entry's tags were loaded, so
     * later rebuilds never add the default again.
     */
    private boolean tagsSeeded;
    /**
     * One entry per visible item view, in display order; buildItemsJson saves the items in this
     * order.
     */
    private final List<ItemRow> itemRows = new ArrayList();
    /**
     * Empty means a new entry; otherwise it holds the id of the entry being edited, used to find
     * and replace that entry on save.
     */
    private String entryId = "";

    /**
     * Inflates the binding for this screen's layout.
     */
    @Override
    protected ScreenBinding createBinding() {
        ScreenBinding inflate = ScreenBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }

    /**
     * The setup order matters: prefs must be assigned before any entry or tag lookup, loadFromJson
     * must fill category, priority and tags before the binders style their buttons, and resetItems
     * must clear the item list before loadItems adds the stored rows. The final applyTheme tints
     * the whole tree after all rows and chips exist.
     */
    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(StringDecoder.decode(new byte[]{}, new byte[]{})).init();
        RecordStore recordStore = RecordStore.INSTANCE;
        SharedPreferences sharedPreferences = recordStore.getPreferences(this);
        this.prefs = sharedPreferences;
        SharedPreferences sharedPreferences2 = null;
        JSONObject findEntry = null;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        // Default records are seeded before the entry list or the tag names are read.
        recordStore.seedDefaults(sharedPreferences);
        // A missing extra becomes the empty id, which means a new entry.
        String stringExtra = getIntent().getStringExtra(EXTRA_ENTRY_ID);
        this.entryId = stringExtra == null ? "" : stringExtra;
        if (!StringsKt.isBlank(this.entryId)) {
            SharedPreferences sharedPreferences3 = this.prefs;
            if (sharedPreferences3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                sharedPreferences2 = sharedPreferences3;
            }
            findEntry = findEntry(loadEntries(sharedPreferences2), this.entryId);
        }
        // An id was given but no stored entry matches it, so the screen shows a short message and
        // closes before any views are wired.
        if (!StringsKt.isBlank(this.entryId) && findEntry == null) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (findEntry != null) {
            loadFromJson(findEntry);
        }
        ((ScreenBinding) getBinding()).row2Label.setOnClickListener(view -> onBackClicked(this, view));
        bindCategoryClicks();
        refreshTags();
        bindPriorityClicks();
        resetItems();
        if (findEntry != null) {
            // Stored items are added after resetItems, so they are the only rows shown.
            JSONArray optJSONArray = findEntry.optJSONArray(PrefRecordStore.KEY_SUB_ITEMS);
            if (optJSONArray != null) {
                loadItems(optJSONArray);
            }
        }
        ((ScreenBinding) getBinding()).editHint.setOnClickListener(view -> onSaveClicked(this, view));
        applyTheme();
    }

    /**
     * Rebuilds the tag chips each time the screen returns, so they match the current stored tag
     * list; the prefs check skips this until initViews has assigned the preferences.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.prefs != null) {
            refreshTags();
        }
    }

    private static final void onBackClicked(TaskEditActivity taskEditActivity, View view) {
        Intrinsics.checkNotNullParameter(taskEditActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        taskEditActivity.finish();
    }

    /**
     * Empties the row list and the container views together, so itemRows stays in step with what
     * is shown, and wires the add control to focusEmptyItem.
     */
    private final void resetItems() {
        this.itemRows.clear();
        ((ScreenBinding) getBinding()).footerLayout.removeAllViews();
        ((ScreenBinding) getBinding()).headerTitle.setOnClickListener(view -> onAddItemClicked(this, view));
        refreshCounts();
    }

    /**
     * Adds one row per stored item object. Elements that are not objects and names that trim to
     * blank are skipped, and the rows are added without taking focus.
     */
    private final void loadItems(JSONArray jSONArray) {
        int length = jSONArray.length();
        for (int i2 = 0; i2 < length; i2++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i2);
            if (optJSONObject != null) {
                String optString = optJSONObject.optString(PrefRecordStore.KEY_SUB_NAME);
                Intrinsics.checkNotNullExpressionValue(optString, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String obj = StringsKt.trim(optString).toString();
                if (!StringsKt.isBlank(obj)) {
                    addItemRow(obj, optJSONObject.optBoolean(PrefRecordStore.KEY_SUB_DONE, false), optJSONObject.optLong(PrefRecordStore.KEY_SUB_TIME, 0L), false);
                }
            }
        }
        // Counts refresh once more at the end, which also covers an array with no valid items.
        refreshCounts();
    }

    /**
     * Inflates one item view and wraps it in an ItemRow carrying the given checked flag and time.
     * It wires the toggle, text and clear handlers, then appends the row to both itemRows and the
     * container. The last argument requests focus, which is used when the user adds a row.
     */
    private final void addItemRow(String str, boolean z, long j, boolean z2) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.task_item, ((ScreenBinding) getBinding()).footerLayout, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        View findViewById = inflate.findViewById(LayoutIds.ITEM_LABEL);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecoder.decode(new byte[]{}, new byte[]{}));
        View findViewById2 = inflate.findViewById(LayoutIds.ITEM_INPUT);
        Intrinsics.checkNotNullExpressionValue(findViewById2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        View findViewById3 = inflate.findViewById(LayoutIds.ITEM_ICON);
        Intrinsics.checkNotNullExpressionValue(findViewById3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ItemRow itemRow = new ItemRow(inflate, (TextView) findViewById, (EditText) findViewById2, (ImageView) findViewById3);
        itemRow.setChecked(z);
        itemRow.setTimestamp(j);
        // The text is set before the watcher is attached, so filling a row does not run
        // ItemTextWatcher.
        itemRow.getInput().setText(str);
        styleItemRow(itemRow, z);
        itemRow.getIcon().setImageTintList(getIconTint());
        itemRow.getStatusLabel().setOnClickListener(view -> onItemToggleClicked(this, itemRow, view));
        itemRow.getInput().addTextChangedListener(new ItemTextWatcher(itemRow, this));
        itemRow.getIcon().setOnClickListener(view -> onItemClearClicked(itemRow, this, view));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only rows after the first get a top margin; when the list is empty, the new row sits
        // flush at the top.
        if (!this.itemRows.isEmpty()) {
            layoutParams.topMargin = getResources().getDimensionPixelSize(Dimens.ITEM_SPACING);
        }
        inflate.setLayoutParams(layoutParams);
        this.itemRows.add(itemRow);
        ((ScreenBinding) getBinding()).footerLayout.addView(inflate);
        refreshCounts();
        if (z2) {
            itemRow.getInput().requestFocus();
        }
    }

    private static final void onItemToggleClicked(TaskEditActivity taskEditActivity, ItemRow itemRow, View view) {
        Intrinsics.checkNotNullParameter(taskEditActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(itemRow, StringDecoder.decode(new byte[]{}, new byte[]{}));
        taskEditActivity.toggleItemDone(itemRow);
    }

    /**
     * setText fires the row's ItemTextWatcher at once, which unchecks a checked row. The explicit
     * reset below then sets the unchecked state and time 0 whatever the watcher did, and focus
     * returns to the emptied field.
     */
    private static final void onItemClearClicked(ItemRow itemRow, TaskEditActivity taskEditActivity, View view) {
        Intrinsics.checkNotNullParameter(itemRow, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(taskEditActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        itemRow.getInput().setText("");
        itemRow.setChecked(false);
        itemRow.setTimestamp(0);
        taskEditActivity.styleItemRow(itemRow, false);
        itemRow.getInput().requestFocus();
        taskEditActivity.refreshCounts();
    }

    /**
     * A row whose text trims to blank cannot be marked done: it is forced unchecked with time 0, a
     * message is shown and focus moves to its field. Otherwise the checked flag flips.
     */
    private final void toggleItemDone(ItemRow itemRow) {
        boolean z;
        Editable text = itemRow.getInput().getText();
        String str2 = null;
        if (text != null) {
            str2 = StringsKt.trim(text.toString()).toString();
        }
        String str3 = str2 == null ? "" : str2;
        if (StringsKt.isBlank(str3)) {
            itemRow.setChecked(false);
            itemRow.setTimestamp(0);
            styleItemRow(itemRow, false);
            refreshCounts();
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            itemRow.getInput().requestFocus();
            return;
        }
        if (itemRow.isChecked()) {
            z = false;
        } else {
            z = true;
        }
        // styleItemRow stores the new flag, so isChecked below already reads the flipped value: a
        // newly checked row gets the current time and a newly unchecked one gets 0.
        styleItemRow(itemRow, z);
        itemRow.setTimestamp(itemRow.isChecked() ? System.currentTimeMillis() : 0L);
        refreshCounts();
    }

    /**
     * Sets the row's checked flag as well as its look, so callers need not set it separately. The
     * status label gets the checked or unchecked background, the decoded text when checked and
     * empty text otherwise, and then the skin tint is reapplied to it.
     */
    private final void styleItemRow(ItemRow itemRow, boolean z) {
        int i;
        itemRow.setChecked(z);
        TextView statusLabel = itemRow.getStatusLabel();
        if (z) {
            i = DrawableRes.bg_item_checked;
        } else {
            i = DrawableRes.bg_item_unchecked;
        }
        statusLabel.setBackgroundResource(i);
        itemRow.getStatusLabel().setText(z ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "");
        SkinTinter.instance.resetAndApply(this, itemRow.getStatusLabel());
    }

    private static final void onAddItemClicked(TaskEditActivity taskEditActivity, View view) {
        Intrinsics.checkNotNullParameter(taskEditActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        taskEditActivity.focusEmptyItem();
    }

    private static final void onSaveClicked(TaskEditActivity taskEditActivity, View view) {
        Intrinsics.checkNotNullParameter(taskEditActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        taskEditActivity.save();
    }

    /**
     * Focuses the first row whose text trims to blank, and adds a new focused row only when there
     * is none, so pressing add reuses an empty row instead of adding another.
     */
    private final void focusEmptyItem() {
        Object obj;
        Iterator it = this.itemRows.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            String str = null;
            Editable text = ((ItemRow) next).getInput().getText();
            if (text != null) {
                str = StringsKt.trim(text.toString()).toString();
            }
            if (StringsKt.isBlank(str == null ? "" : str)) {
                obj = next;
                break;
            }
        }
        ItemRow itemRow = (ItemRow) obj;
        if (itemRow != null) {
            itemRow.getInput().requestFocus();
        } else {
            addItemRow("", false, 0, true);
        }
    }

    /**
     * Restyles each chip from selectedTags, picking its background through pickChipBackground,
     * then retints the whole screen.
     */
    private final void updateTagButtons() {
        for (TagChip tagChip : this.tagChips) {
            tagChip.getLabel().setBackgroundResource(pickChipBackground(this.selectedTags.contains(tagChip.getTag()), DrawableRes.bg_chip));
            SkinTinter.instance.resetAndApply(this, tagChip.getLabel());
        }
        applyTheme();
    }

    private final void refreshTags() {
        rebuildTagChips();
    }

    /**
     * Pairs a label view with the value it stands for; it is used both for the dynamic tag chips
     * and for the fixed category buttons, whose value is a category id.
     */
    private static final class TagChip {
        private final TextView label;
        private final String tag;

        public TagChip(TextView textView, String str) {
            Intrinsics.checkNotNullParameter(textView, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.label = textView;
            this.tag = str;
        }

        public final String getTag() {
            return this.tag;
        }

        public final TextView getLabel() {
            return this.label;
        }
    }

    /**
     * Rebuilds the tag picker from the stored tag names. It clears the old views and chips, drops
     * selections whose tag no longer exists, seeds one selection the first time, then lays the
     * names out three per horizontal row.
     */
    private final void rebuildTagChips() {
        RecordStore recordStore;
        SharedPreferences sharedPreferences;
        ((ScreenBinding) getBinding()).pickerRow.removeAllViews();
        this.tagChips.clear();
        RecordStore recordStore2 = RecordStore.INSTANCE;
        SharedPreferences sharedPreferences2 = this.prefs;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        } else {
            sharedPreferences = sharedPreferences2;
        }
        List<String> listNames = recordStore2.listNames(sharedPreferences);
        // Selections of tags that are no longer stored are discarded, so a save only writes tags
        // that are still in the list.
        this.selectedTags.retainAll(CollectionsKt.toSet(listNames));
        if (!this.tagsSeeded) {
            // Preselect the default tag, or else the first one available
            String found = null;
            Iterator<String> it = listNames.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (Intrinsics.areEqual(next, DEFAULT_CATEGORY)) {
                    found = next;
                    break;
                }
            }
            String str = found;
            // With an empty name list nothing is selected, and save then refuses until some tag
            // exists and is picked.
            if (str != null) {
                this.selectedTags.add(str);
            } else {
                String str2 = (String) CollectionsKt.firstOrNull(listNames);
                if (str2 != null) {
                    this.selectedTags.add(str2);
                }
            }
            this.tagsSeeded = true;
        }
        // Names are split into groups of three, one LinearLayout each. For example, 7 names give
        // rows of 3, 3 and 1, and only the second and later rows get a top margin.
        Iterable<List<String>> chunked = CollectionsKt.chunked(listNames, 3);
        int i = 0;
        for (List<String> list : chunked) {
            int i2 = i + 1;
            // The negative-index check throws if the running row index overflows int.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, linearLayout.getResources().getDimensionPixelSize(Dimens.ROW_HEIGHT));
            if (i > 0) {
                layoutParams.topMargin = linearLayout.getResources().getDimensionPixelSize(Dimens.CHIP_SPACING);
            }
            linearLayout.setLayoutParams(layoutParams);
            int i3 = 0;
            for (String str3 : list) {
                int i4 = i3 + 1;
                if (i3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                TextItemBinding inflate = TextItemBinding.inflate(LayoutInflater.from(this), linearLayout, false);
                Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
                TextView root = inflate.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
                root.setText(str3);
                // The three dimensions are passed as the auto-size minimum, maximum and step, and
                // unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimensionPixelSize.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(root, getResources().getDimensionPixelSize(Dimens.CHIP_PADDING_START), getResources().getDimensionPixelSize(Dimens.CHIP_PADDING_TOP), getResources().getDimensionPixelSize(Dimens.CHIP_PADDING_END), 0);
                RecordStore recordStore3 = RecordStore.INSTANCE;
                SharedPreferences sharedPreferences4 = this.prefs;
                if (sharedPreferences4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    recordStore = recordStore3;
                    sharedPreferences = null;
                } else {
                    sharedPreferences = sharedPreferences4;
                    recordStore = recordStore3;
                }
                // Each chip's text color comes from the color string the record store returns for
                // that tag name; Color.parseColor throws IllegalArgumentException if that string
                // cannot be parsed.
                root.setTextColor(Color.parseColor(recordStore.findKind(sharedPreferences, str3)));
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(Dimens.CHIP_WIDTH), getResources().getDimensionPixelSize(Dimens.ROW_HEIGHT));
                // Only chips after the first in a row get a start margin.
                if (i3 > 0) {
                    layoutParams2.setMarginStart(getResources().getDimensionPixelSize(Dimens.CHIP_SPACING));
                }
                root.setLayoutParams(layoutParams2);
                // The listener captures the tag name, so toggling works on the name rather than on
                // the chip's position.
                root.setOnClickListener(view -> toggleTag(this, str3, view));
                this.tagChips.add(new TagChip(root, str3));
                linearLayout.addView(root);
                i3 = i4;
            }
            ((ScreenBinding) getBinding()).pickerRow.addView(linearLayout);
            i = i2;
        }
        // All chips are restyled once, after the whole picker is rebuilt.
        updateTagButtons();
    }

    /**
     * Adds the tag if it is absent and removes it if present, then restyles every chip; removing
     * the last tag leaves the set empty, and save then refuses.
     */
    private static final void toggleTag(TaskEditActivity taskEditActivity, String str, View view) {
        Intrinsics.checkNotNullParameter(taskEditActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (taskEditActivity.selectedTags.contains(str)) {
            taskEditActivity.selectedTags.remove(str);
        } else {
            taskEditActivity.selectedTags.add(str);
        }
        taskEditActivity.updateTagButtons();
    }

    /**
     * Checks before writing: a title that trims to blank, or an empty tag selection, shows a
     * message and keeps the screen open. On success the entry is stored, RESULT_OK is set and the
     * screen closes. A JSONException while building the entry shows a message and leaves the
     * screen open, before anything is written.
     */
    private final void save() {
        String str;
        Editable text = ((ScreenBinding) getBinding()).toggleInput.getText();
        String str2 = null;
        if (text != null) {
            str2 = StringsKt.trim(text.toString()).toString();
        }
        String str3 = str2 == null ? "" : str2;
        if (StringsKt.isBlank(str3)) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!this.selectedTags.isEmpty()) {
            try {
                SharedPreferences sharedPreferences = this.prefs;
                SharedPreferences sharedPreferences2 = null;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    sharedPreferences2 = sharedPreferences;
                }
                saveEntry(sharedPreferences2, str3);
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
                return;
            } catch (JSONException unused) {
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rebuilds the entry from the widgets, replaces the stored object with the same id or appends
     * a new one, and writes the array together with the unfinished-entry counters in one editor
     * apply.
     */
    private final void saveEntry(SharedPreferences sharedPreferences, String str) throws JSONException {
        JSONObject jSONObject;
        JSONArray loadEntries = loadEntries(sharedPreferences);
        long currentTimeMillis = System.currentTimeMillis();
        // A single save time is shared: it stamps checked items that have no time yet, and it
        // serves as the creation time and id of a new entry and as the completion time when the
        // entry first completes.
        JSONArray buildItemsJson = buildItemsJson(currentTimeMillis);
        int countDone = countDone(buildItemsJson);
        int length = buildItemsJson.length();
        // A new entry (blank id), or an id that is no longer present, gives -1, so the entry is
        // appended.
        int indexOfEntry = !StringsKt.isBlank(this.entryId) ? indexOfEntry(loadEntries, this.entryId) : -1;
        if (indexOfEntry >= 0) {
            jSONObject = loadEntries.optJSONObject(indexOfEntry);
        } else {
            jSONObject = null;
        }
        // Keep the stored creation time when editing an existing entry
        long createdAt = currentTimeMillis;
        if (jSONObject != null) {
            long savedCreatedAt = jSONObject.optLong(PrefRecordStore.KEY_CREATED_AT, 0L);
            if (savedCreatedAt > 0L) {
                createdAt = savedCreatedAt;
            }
        }
        // An existing entry keeps its id from getEntryId; a new one uses the save time in
        // milliseconds, written as a decimal string.
        String entryLabel = jSONObject != null ? getEntryId(jSONObject) : null;
        if (entryLabel == null || StringsKt.isBlank(entryLabel)) {
            entryLabel = String.valueOf(currentTimeMillis);
        }
        // With items, the entry is complete when each item is done, so 3 of 3 gives true and 2 of
        // 3 gives false. With no items, the stored completed flag carries over, and a new entry
        // with no items is incomplete.
        boolean z2 = length > 0 ? countDone >= length : jSONObject != null ? jSONObject.optBoolean(PrefRecordStore.KEY_COMPLETED, false) : false;
        long currentTimeMillis2 = 0L;
        // A completed entry keeps an earlier positive completion time and otherwise takes the save
        // time; an incomplete entry stores 0.
        if (z2) {
            currentTimeMillis2 = currentTimeMillis;
            if (jSONObject != null) {
                long savedCompletedAt = jSONObject.optLong(PrefRecordStore.KEY_COMPLETED_AT, 0L);
                if (savedCompletedAt > 0L) {
                    currentTimeMillis2 = savedCompletedAt;
                }
            }
        }
        // The flag and its time cannot be edited here; they are copied from the stored entry, or
        // set to false and 0 for a new entry.
        boolean z = jSONObject != null ? jSONObject.optBoolean(PrefRecordStore.KEY_FLAGGED, false) : false;
        long optLong = jSONObject != null ? jSONObject.optLong(PrefRecordStore.KEY_FLAGGED_AT, 0L) : 0L;
        Editable noteText = ((ScreenBinding) getBinding()).editInput.getText();
        String note = null;
        if (noteText != null) {
            note = StringsKt.trim(noteText.toString()).toString();
        }
        // This new object replaces the whole stored entry, so any field not put here is dropped
        // from it.
        JSONObject put = new JSONObject()
                .put(PrefRecordStore.KEY_ID, entryLabel)
                .put(PrefRecordStore.KEY_TITLE, str)
                .put(KEY_CATEGORY, this.category)
                .put(PrefRecordStore.KEY_CATEGORY_LABEL, mapCategoryKey(this.category))
                .put(PrefRecordStore.KEY_TAGS, buildTagsJson())
                .put(PrefRecordStore.KEY_PRIORITY, this.priority)
                .put(PrefRecordStore.KEY_PRIORITY_LABEL, priorityName(this.priority))
                .put(PrefRecordStore.KEY_NOTE, note == null ? "" : note)
                .put(PrefRecordStore.KEY_COMPLETED, z2)
                .put(PrefRecordStore.KEY_DONE_COUNT, countDone)
                .put(PrefRecordStore.KEY_ITEM_COUNT, length)
                .put(PrefRecordStore.KEY_SUB_ITEMS, buildItemsJson)
                .put(PrefRecordStore.KEY_CREATED_AT, createdAt)
                .put(PrefRecordStore.KEY_COMPLETED_AT, currentTimeMillis2)
                .put(PrefRecordStore.KEY_FLAGGED, z)
                .put(PrefRecordStore.KEY_FLAGGED_AT, optLong)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), NightModeChecker.instance.readValue(sharedPreferences));
        if (indexOfEntry >= 0) {
            loadEntries.put(indexOfEntry, put);
        } else {
            loadEntries.put(put);
        }
        // countUndone counts the entries whose completed flag is false, across all categories.
        int countUndone = countUndone(loadEntries);
        // The remaining counter is the total unfinished count minus the unfinished count in the
        // current category; with 7 unfinished overall and 3 in this category, it stores 4. The
        // current category is also saved under its own key.
        sharedPreferences.edit().putString(KEY_ITEMS, loadEntries.toString()).putString(KEY_SCHEMA, DEFAULT_VERSION).putString(KEY_CATEGORY, this.category).putInt(KEY_TOTAL_COUNT, countUndone).putInt(KEY_COUNT_FIRST, countUndoneInCategory(loadEntries, CATEGORY_FIRST)).putInt(KEY_COUNT_SECOND, countUndoneInCategory(loadEntries, CATEGORY_SECOND)).putInt(KEY_COUNT_THIRD, countUndoneInCategory(loadEntries, CATEGORY_THIRD)).putInt(KEY_COUNT_FOURTH, countUndoneInCategory(loadEntries, CATEGORY_FOURTH)).putInt(KEY_COUNT_FIFTH, countUndoneInCategory(loadEntries, CATEGORY_FIFTH)).putInt(KEY_COUNT_REMAINING, countUndone - countUndoneInCategory(loadEntries, this.category)).apply();
    }

    private final JSONArray buildTagsJson() {
        JSONArray jSONArray = new JSONArray();
        Iterator<String> it = this.selectedTags.iterator();
        while (it.hasNext()) {
            jSONArray.put(it.next());
        }
        return jSONArray;
    }

    /**
     * Reads the entries array and uses the default string when the stored value is missing or
     * blank. A parse failure yields a new empty array instead of an exception, so an unreadable
     * value is treated as having no entries.
     */
    private final JSONArray loadEntries(SharedPreferences sharedPreferences) {
        JSONArray jSONArray;
        String string = sharedPreferences.getString(KEY_ITEMS, EMPTY_STRING);
        if (string == null) {
            string = "";
        }
        if (StringsKt.isBlank(string)) {
            string = EMPTY_STRING;
        }
        try {
            jSONArray = new JSONArray(string);
        } catch (JSONException unused) {
            jSONArray = new JSONArray();
        }
        return jSONArray;
    }

    /**
     * Converts the rows to item objects in display order, skipping rows whose text trims to blank.
     * A checked row keeps its own positive time, while a checked row with time 0 gets the save
     * time j.
     */
    private final JSONArray buildItemsJson(long j) throws JSONException {
        long j2;
        JSONArray jSONArray = new JSONArray();
        for (ItemRow itemRow : this.itemRows) {
            String str = null;
            Editable text = itemRow.getInput().getText();
            if (text != null) {
                str = StringsKt.trim(text.toString()).toString();
            }
            if (str == null) {
                str = "";
            }
            if (!StringsKt.isBlank(str)) {
                if (itemRow.isChecked() && itemRow.getTimestamp() > 0) {
                    j2 = itemRow.getTimestamp();
                } else {
                    j2 = j;
                }
                jSONArray.put(buildItemJson(str, itemRow.isChecked(), j2));
            }
        }
        return jSONArray;
    }

    /**
     * An unchecked item always stores time 0, whatever time was passed in.
     */
    private final JSONObject buildItemJson(String str, boolean z, long j) throws JSONException {
        long j2;
        JSONObject put = new JSONObject().put(PrefRecordStore.KEY_SUB_NAME, str).put(PrefRecordStore.KEY_SUB_DONE, z);
        String decode = PrefRecordStore.KEY_SUB_TIME;
        if (z) {
            j2 = j;
        } else {
            j2 = 0;
        }
        JSONObject put2 = put.put(decode, j2);
        Intrinsics.checkNotNullExpressionValue(put2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return put2;
    }

    /**
     * Highlights the button whose value equals the current category and sets every label to the
     * day or night text color. It reapplies the skin tint to each label and then to the whole
     * screen.
     */
    private final void updateCategoryButtons() {
        String str;
        if (SkinTinter.instance.isNightMode(this)) {
            str = COLOR_ON_DARK;
        } else {
            str = COLOR_ON_LIGHT;
        }
        for (TagChip tagChip : getCategoryButtons()) {
            tagChip.getLabel().setBackgroundResource(pickChipBackground(Intrinsics.areEqual(tagChip.getTag(), this.category), DrawableRes.bg_chip));
            tagChip.getLabel().setTextColor(Color.parseColor(str));
            SkinTinter.instance.resetAndApply(this, tagChip.getLabel());
        }
        applyTheme();
    }

    private static final void onCategorySelected(TaskEditActivity taskEditActivity, TagChip tagChip, View view) {
        Intrinsics.checkNotNullParameter(taskEditActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(tagChip, StringDecoder.decode(new byte[]{}, new byte[]{}));
        taskEditActivity.category = tagChip.getTag();
        taskEditActivity.updateCategoryButtons();
    }

    /**
     * getCategoryButtons builds fresh TagChip objects on each call; each listener captures its own
     * chip only to read its category id.
     */
    private final void bindCategoryClicks() {
        for (TagChip tagChip : getCategoryButtons()) {
            tagChip.getLabel().setOnClickListener(view -> onCategorySelected(this, tagChip, view));
        }
        updateCategoryButtons();
    }

    /**
     * Marks by background the row whose priority equals the current one, and colors both text
     * views in every row for day or night mode.
     */
    private final void updatePriorityButtons() {
        String str;
        if (SkinTinter.instance.isNightMode(this)) {
            str = COLOR_ON_DARK;
        } else {
            str = COLOR_ON_LIGHT;
        }
        for (PriorityRow priorityRow : getPriorityRows()) {
            priorityRow.getContainer().setBackgroundResource(pickChipBackground(priorityRow.getPriority() == this.priority, DrawableRes.bg_priority_option));
            Iterator<TextView> it = priorityRow.getChips().iterator();
            while (it.hasNext()) {
                it.next().setTextColor(Color.parseColor(str));
            }
            SkinTinter.instance.resetAndApply(this, priorityRow.getContainer());
        }
        applyTheme();
    }

    private static final void onPrioritySelected(TaskEditActivity taskEditActivity, PriorityRow priorityRow, View view) {
        Intrinsics.checkNotNullParameter(taskEditActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(priorityRow, StringDecoder.decode(new byte[]{}, new byte[]{}));
        taskEditActivity.priority = priorityRow.getPriority();
        taskEditActivity.updatePriorityButtons();
    }

    private final void bindPriorityClicks() {
        for (PriorityRow priorityRow : getPriorityRows()) {
            priorityRow.getContainer().setOnClickListener(view -> onPrioritySelected(this, priorityRow, view));
        }
        updatePriorityButtons();
    }

    /**
     * A clickable container, its two text views and the priority value from 1 to 5 that it
     * selects.
     */
    private static final class PriorityRow {
        private final LinearLayout container;
        private final List<TextView> chips;
        private final int priority;

        public PriorityRow(LinearLayout linearLayout, List<? extends TextView> list, int i) {
            Intrinsics.checkNotNullParameter(linearLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.container = linearLayout;
            this.chips = (List<TextView>) list;
            this.priority = i;
        }

        public final List<TextView> getChips() {
            return this.chips;
        }

        public final int getPriority() {
            return this.priority;
        }

        public final LinearLayout getContainer() {
            return this.container;
        }
    }

    /**
     * Maps the five fixed layout rows to priorities 1 through 5 in list order. Because priority
     * stays within 1 to 5, exactly one row is highlighted. New PriorityRow objects are built on
     * each call.
     */
    private final List<PriorityRow> getPriorityRows() {
        LinearLayout linearLayout = ((ScreenBinding) getBinding()).listRow;
        Intrinsics.checkNotNullExpressionValue(linearLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List listOf = CollectionsKt.listOf(((ScreenBinding) getBinding()).listSubtitle, ((ScreenBinding) getBinding()).listTitle);
        LinearLayout linearLayout2 = ((ScreenBinding) getBinding()).detailRow;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List listOf2 = CollectionsKt.listOf(((ScreenBinding) getBinding()).detailMessage, ((ScreenBinding) getBinding()).detailTitle);
        LinearLayout linearLayout3 = ((ScreenBinding) getBinding()).statusRow;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List listOf3 = CollectionsKt.listOf(((ScreenBinding) getBinding()).statusMessage, ((ScreenBinding) getBinding()).statusTitle);
        LinearLayout linearLayout4 = ((ScreenBinding) getBinding()).chipRow;
        Intrinsics.checkNotNullExpressionValue(linearLayout4, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List listOf4 = CollectionsKt.listOf(((ScreenBinding) getBinding()).chipTwo, ((ScreenBinding) getBinding()).chipOne);
        LinearLayout linearLayout5 = ((ScreenBinding) getBinding()).actionRow;
        Intrinsics.checkNotNullExpressionValue(linearLayout5, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List listOf5 = CollectionsKt.listOf(((ScreenBinding) getBinding()).actionSecondary, ((ScreenBinding) getBinding()).actionPrimary);
        PriorityRow[] priorityRowArr = new PriorityRow[5];
        priorityRowArr[0] = new PriorityRow(linearLayout, listOf, 1);
        priorityRowArr[1] = new PriorityRow(linearLayout2, listOf2, 2);
        priorityRowArr[2] = new PriorityRow(linearLayout3, listOf3, 3);
        priorityRowArr[3] = new PriorityRow(linearLayout4, listOf4, 4);
        priorityRowArr[4] = new PriorityRow(linearLayout5, listOf5, 5);
        return CollectionsKt.listOf(priorityRowArr);
    }

    /**
     * These static bridges let ItemTextWatcher reach the private refreshCounts and styleItemRow.
     */
    public static final void refreshProgress(TaskEditActivity taskEditActivity) {
        taskEditActivity.refreshCounts();
    }

    public static final void styleItemRowStatic(TaskEditActivity taskEditActivity, ItemRow itemRow, boolean z) {
        taskEditActivity.styleItemRow(itemRow, z);
    }

    /**
     * Sizes the progress view as a share of the frame width: done count i2 over total i. Before
     * layout the frame width is 0, so a fallback dimension is used. For example, 4 items with 1
     * done and a width of 400 give 100, clamped between the minimum width and 400. With 0 items
     * the minimum width is used, which avoids dividing by zero.
     */
    private static final void updateProgressBar(TaskEditActivity taskEditActivity, int i, int i2) {
        Intrinsics.checkNotNullParameter(taskEditActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Integer valueOf = Integer.valueOf(((ScreenBinding) taskEditActivity.getBinding()).footerFrame.getWidth());
        Integer num = null;
        if (!(valueOf.intValue() > 0)) {
            valueOf = null;
        }
        if (valueOf != null) {
            num = valueOf;
        }
        int intValue = num != null ? num.intValue() : taskEditActivity.getResources().getDimensionPixelSize(Dimens.CONTAINER_WIDTH_FALLBACK);
        ViewGroup.LayoutParams layoutParams = ((ScreenBinding) taskEditActivity.getBinding()).dividerView.getLayoutParams();
        if (i == 0) {
            layoutParams.width = taskEditActivity.getResources().getDimensionPixelSize(Dimens.PROGRESS_MIN_WIDTH);
        } else {
            layoutParams.width = MathUtils.clamp((i2 * intValue) / i, taskEditActivity.getResources().getDimensionPixelSize(Dimens.PROGRESS_MIN_WIDTH), intValue);
        }
        ((ScreenBinding) taskEditActivity.getBinding()).dividerView.setLayoutParams(layoutParams);
    }

    /**
     * Recomputes everything that depends on the rows. The total counts all rows, blank ones
     * included, while the done count covers only checked rows with text, so one done row among
     * three reads 1/3. The width update is posted to the frame so that it runs after the current
     * layout pass.
     */
    private final void refreshCounts() {
        int size = this.itemRows.size();
        int i = countFilledRows();
        // With no rows, the empty-state body is shown and the list, counter label and progress
        // frame are hidden; any row reverses this.
        boolean z4 = size == 0;
        ((ScreenBinding) getBinding()).contentBody.setVisibility(z4 ? View.VISIBLE : View.GONE);
        ((ScreenBinding) getBinding()).footerLayout.setVisibility(z4 ? View.GONE : View.VISIBLE);
        int i3 = 8;
        if (!z4) {
            i3 = 0;
        }
        ((ScreenBinding) getBinding()).cardFooter.setVisibility(i3);
        ((ScreenBinding) getBinding()).footerFrame.setVisibility(i3);
        ((ScreenBinding) getBinding()).cardTitle.setVisibility(i3);
        updateEmptyHint();
        ((ScreenBinding) getBinding()).cardTitle.setText(i + "/" + size);
        ((ScreenBinding) getBinding()).footerFrame.post(() -> updateProgressBar(this, size, i));
        applyTheme();
    }

    // Hides the add button while any row is still blank
    private final void updateEmptyHint() {
        // The scan stops at the first row whose text trims to blank; with no rows the control
        // stays visible.
        boolean z = false;
        for (ItemRow itemRow : this.itemRows) {
            String str = null;
            Editable text = itemRow.getInput().getText();
            if (text != null) {
                str = StringsKt.trim(text.toString()).toString();
            }
            if (StringsKt.isBlank(str == null ? "" : str)) {
                z = true;
                break;
            }
        }
        ((ScreenBinding) getBinding()).headerTitle.setVisibility(z ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the title, note, category, priority and tags from a stored entry and switches the
     * heading and save-control texts; the items are loaded separately. A blank or missing category
     * falls back to CATEGORY_FIRST, and priority is clamped, so 9 becomes 5 and 0 becomes 1.
     */
    private final void loadFromJson(JSONObject jSONObject) {
        ((ScreenBinding) getBinding()).contentTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ScreenBinding) getBinding()).editHint.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView textView = ((ScreenBinding) getBinding()).toggleInput;
        String optString = jSONObject.optString(PrefRecordStore.KEY_TITLE);
        Intrinsics.checkNotNullExpressionValue(optString, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textView.setText(StringsKt.trim(optString).toString());
        TextView textView2 = ((ScreenBinding) getBinding()).editInput;
        String optString4 = jSONObject.optString(PrefRecordStore.KEY_NOTE);
        Intrinsics.checkNotNullExpressionValue(optString4, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textView2.setText(StringsKt.trim(optString4).toString());
        String optString2 = jSONObject.optString(KEY_CATEGORY, CATEGORY_FIRST);
        this.category = StringsKt.isBlank(optString2) ? CATEGORY_FIRST : optString2;
        this.priority = MathUtils.clamp(jSONObject.optInt(PrefRecordStore.KEY_PRIORITY, 4), 1, 5);
        // Stored tags replace any current selection; blank names are skipped and duplicates
        // collapse in the set. rebuildTagChips later drops any tag that is no longer in the stored
        // list.
        this.selectedTags.clear();
        JSONArray optJSONArray = jSONObject.optJSONArray(PrefRecordStore.KEY_TAGS);
        if (optJSONArray == null) {
            optJSONArray = new JSONArray();
        }
        int length = optJSONArray.length();
        for (int i = 0; i < length; i++) {
            String optString3 = optJSONArray.optString(i);
            Intrinsics.checkNotNullExpressionValue(optString3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String obj2 = StringsKt.trim(optString3).toString();
            if (!StringsKt.isBlank(obj2)) {
                this.selectedTags.add(obj2);
            }
        }
        // Marks the tags as seeded, so rebuildTagChips does not add the default tag to an existing
        // entry's selection, even when that entry had no tags.
        this.tagsSeeded = true;
    }

    /**
     * Maps a category id to the label stored beside it: hashCode narrows the candidates and equals
     * confirms the match. Any id that is not one of the five falls through to the final return.
     */
    private final String mapCategoryKey(String str) {
        int hashCode = str.hashCode();
        if (hashCode != 3321596) {
            if (hashCode != 3357431) {
                if (hashCode != 3526476) {
                    if (hashCode != 3178259) {
                        if (hashCode == 106662638 && str.equals(CATEGORY_FIFTH)) {
                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    } else if (str.equals(CATEGORY_FOURTH)) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                } else if (str.equals(CATEGORY_FIRST)) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else if (str.equals(CATEGORY_THIRD)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else if (str.equals(CATEGORY_SECOND)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reapplies the skin tint across the whole view tree; it is called after each restyle so that
     * new or changed views pick up the current skin.
     */
    private final void applyTheme() {
        SkinTinter instance = SkinTinter.instance;
        ConstraintLayout root = ((ScreenBinding) getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        instance.reapplyTint(this, root);
    }

    /**
     * Pairs the five fixed label views with the five category ids in order; the list is rebuilt on
     * each call.
     */
    private final List<TagChip> getCategoryButtons() {
        TextView textView = ((ScreenBinding) getBinding()).row1Label;
        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView textView2 = ((ScreenBinding) getBinding()).headerStatus;
        Intrinsics.checkNotNullExpressionValue(textView2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView textView3 = ((ScreenBinding) getBinding()).headerCount;
        Intrinsics.checkNotNullExpressionValue(textView3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView textView4 = ((ScreenBinding) getBinding()).headerSubtitle;
        Intrinsics.checkNotNullExpressionValue(textView4, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView textView5 = ((ScreenBinding) getBinding()).headerBadge;
        Intrinsics.checkNotNullExpressionValue(textView5, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return CollectionsKt.listOf(new TagChip(textView, CATEGORY_FIRST), new TagChip(textView2, CATEGORY_SECOND), new TagChip(textView3, CATEGORY_THIRD), new TagChip(textView4, CATEGORY_FOURTH), new TagChip(textView5, CATEGORY_FIFTH));
    }

    /**
     * In night mode the result is the dark selected or unselected drawable. In day mode an
     * unselected chip gets the light unselected drawable, and a selected chip keeps the passed
     * default i.
     */
    private final int pickChipBackground(boolean z, int i) {
        if (SkinTinter.instance.isNightMode(this)) {
            if (z) {
                i = DrawableRes.bg_chip_selected_dark;
            } else {
                i = DrawableRes.bg_chip_unselected_dark;
            }
        } else if (!z) {
            i = DrawableRes.bg_chip_unselected_light;
        }
        return i;
    }

    /**
     * Uses the stored id when it is not blank, and otherwise the creation time as a decimal
     * string, so entries without an id can still be matched; an entry with neither gives "0".
     */
    private final String getEntryId(JSONObject jSONObject) {
        String optString = jSONObject.optString(PrefRecordStore.KEY_ID);
        if (!StringsKt.isBlank(optString)) {
            return optString;
        }
        return String.valueOf(jSONObject.optLong(PrefRecordStore.KEY_CREATED_AT, 0));
    }

    /**
     * A linear scan that returns the first matching index, so with duplicate ids only the first is
     * found; a blank id or no match gives -1.
     */
    private final int indexOfEntry(JSONArray jSONArray, String str) {
        boolean z;
        if (StringsKt.isBlank(str)) {
            return -1;
        }
        int length = jSONArray.length();
        int i = 0;
        while (true) {
            z = false;
            if (i >= length) {
                return -1;
            }
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (optJSONObject != null && Intrinsics.areEqual(getEntryId(optJSONObject), str)) {
                z = true;
            }
            if (z) {
                return i;
            }
            i++;
        }
    }

    /**
     * Returns null when the id is not found or when the element at that index is not an object.
     */
    private final JSONObject findEntry(JSONArray jSONArray, String str) {
        JSONObject optJSONObject;
        int indexOfEntry = indexOfEntry(jSONArray, str);
        return (indexOfEntry < 0 || (optJSONObject = jSONArray.optJSONObject(indexOfEntry)) == null) ? null : optJSONObject;
    }

    /**
     * Counts entries that are not completed and whose category equals str. An entry without a
     * category field counts as CATEGORY_FIRST, and elements that are not objects are skipped.
     */
    private final int countUndoneInCategory(JSONArray jSONArray, String str) {
        int length = jSONArray.length();
        int i = 0;
        int i2 = 0;
        while (i < length) {
            int i3 = i + 1;
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                boolean z = true;
                if (optJSONObject.optBoolean(PrefRecordStore.KEY_COMPLETED, false) || !Intrinsics.areEqual(optJSONObject.optString(KEY_CATEGORY, CATEGORY_FIRST), str)) {
                    z = false;
                }
                if (z) {
                    i2++;
                }
            }
            i = i3;
        }
        return i2;
    }

    private final int countUndone(JSONArray jSONArray) {
        int length = jSONArray.length();
        int i = 0;
        int i2 = 0;
        while (i < length) {
            int i3 = i + 1;
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (optJSONObject != null && !optJSONObject.optBoolean(PrefRecordStore.KEY_COMPLETED, false)) {
                i2++;
            }
            i = i3;
        }
        return i2;
    }

    /**
     * Counts the item objects whose done flag is true; a missing flag counts as not done.
     */
    private final int countDone(JSONArray jSONArray) {
        boolean z;
        int length = jSONArray.length();
        int i = 0;
        int i2 = 0;
        while (i < length) {
            int i3 = i + 1;
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                z = optJSONObject.optBoolean(PrefRecordStore.KEY_SUB_DONE, false);
            } else {
                z = false;
            }
            if (z) {
                i2++;
            }
            i = i3;
        }
        return i2;
    }

    /**
     * Counts rows that are both checked and non-blank after trimming, so a checked row whose text
     * was cleared is not counted.
     */
    private final int countFilledRows() {
        boolean z;
        int i = 0;
        for (ItemRow itemRow : this.itemRows) {
            String str = null;
            Editable text = itemRow.getInput().getText();
            if (text != null) {
                str = StringsKt.trim(text.toString()).toString();
            }
            if (str == null) {
                str = "";
            }
            if (!StringsKt.isBlank(str) && itemRow.isChecked()) {
                z = true;
            } else {
                z = false;
            }
            // The overflow check throws if the count wraps past Integer.MAX_VALUE.
            if (z && (i = i + 1) < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }
        return i;
    }

    /**
     * Values 1, 2, 3 and 5 each get their own label; every other value, including the default 4,
     * takes the remaining branch.
     */
    private final String priorityName(int i) {
        if (i == 1) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (i == 2) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (i == 3) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (i != 5) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Returns a single-color tint in night mode; in day mode it returns null, which removes any
     * tint from the row icon.
     */
    private final ColorStateList getIconTint() {
        return SkinTinter.instance.isNightMode(this) ? ColorStateList.valueOf(Color.parseColor(COLOR_ICON_TINT)) : null;
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * The marker argument is unused; this constructor only lets the static Companion field
         * reach the private one.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Opens the screen for a new entry. A context that is not an Activity gets
         * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from outside
         * an activity.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, TaskEditActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /**
         * Opens the screen for the entry with id str; initViews closes the screen again with a
         * message if no stored entry has that id.
         */
        public final void startWithId(Context context, String str) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent putExtra = new Intent(context, TaskEditActivity.class).putExtra(EXTRA_ENTRY_ID, str);
            Intrinsics.checkNotNullExpressionValue(putExtra, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!(context instanceof Activity)) {
                putExtra.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(putExtra);
        }
    }

    /**
     * Per-row state kept outside the views: checked records whether the item is done, and
     * timestamp records when it was marked done, or 0 when it is not done.
     */
    static final class ItemRow {
        private boolean checked;
        private long timestamp;
        private final View root;
        private final TextView statusLabel;
        private final EditText input;
        private final ImageView icon;

        public ItemRow(View view, TextView textView, EditText editText, ImageView imageView) {
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(textView, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(editText, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(imageView, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.root = view;
            this.statusLabel = textView;
            this.input = editText;
            this.icon = imageView;
        }

        public final TextView getStatusLabel() {
            return this.statusLabel;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final boolean isChecked() {
            return this.checked;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final EditText getInput() {
            return this.input;
        }

        public final void setChecked(boolean z) {
            this.checked = z;
        }

        public final void setTimestamp(long j) {
            this.timestamp = j;
        }
    }

}
