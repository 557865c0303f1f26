/*
 * Shows the records that RecordStore keeps in SharedPreferences as a list of rows, filtered by the
 * text in a search field. initViews must run first. It loads the preferences, seeds defaults,
 * wires the back, add and search controls, and draws the first list. reloadItems rebuilds every
 * row from storage on each call: on resume, on every keystroke in the search field, and after a
 * successful removal. Each row's edit and remove buttons work on the trimmed record name. Launcher
 * starts the screen from any Context.
 */
package app.saveditems;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.nickname.NicknameEditActivity;
import app.row.ItemRowBinding;
import app.screen.ActivitySavedItemsBinding;
import app.store.RecordStore;
import strings.StringDecoder;
import app.ui2.IconRes;
import app.ui3.BaseBindingActivity;
import ui.skin.SkinTinter;

import com.gyf.immersionbar.ImmersionBar;


import org.json.JSONArray;
import org.json.JSONObject;


public final class SavedItemsActivity extends BaseBindingActivity<ActivitySavedItemsBinding> {
    /**
     * Shared Launcher instance used to open this screen. The null argument goes to the constructor
     * that takes a DefaultConstructorMarker, which delegates to the private no-argument one.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * Null until initViews assigns it. Each read goes through
     * Intrinsics.throwUninitializedPropertyAccessException when it is still null, so reloadItems,
     * createItemView and removeItem must not run before initViews.
     */
    private SharedPreferences preferences;

    /**
     * Holds the trimmed search text. The empty or blank value means no filter, and reloadItems
     * then lists every record with a non-blank name.
     */
    private String searchQuery = "";

    // Accessors used by the search field's watcher.
    public static final void reloadItemsFor(SavedItemsActivity activity) {
        // Lets the anonymous TextWatcher trigger the private reloadItems. Each call rebuilds the
        // whole list.
        activity.reloadItems();
    }

    public static final void setSearchQuery(SavedItemsActivity activity, String query) {
        // Stores the value unchanged. The watcher trims the text before calling this, and passes
        // an empty string in place of null.
        activity.searchQuery = query;
    }

    @NonNull
    private View createItemView(@NonNull JSONArray records, int index) {
        // optJSONObject returns null when the entry is not an object. The row is then built with
        // an empty name and an empty time label.
        JSONObject record = records.optJSONObject(index);
        // Inflated against itemContainer without attaching, so the parent's layout params apply.
        // The caller adds the returned root to the container.
        ItemRowBinding binding = ItemRowBinding.inflate(LayoutInflater.from(this),
                ((ActivitySavedItemsBinding)getBinding()).itemContainer, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(new byte[] { }, new byte[] { }));
        String rawName = (record != null) ? record.optString(
            RecordStore.NAME_FIELD) : null;
        // Trimmed so that the displayed name and the name captured by the edit and remove buttons
        // match what reloadItems filtered on.
        String name = StringsKt.trim(rawName == null ? "" : rawName).toString();
        binding.nameText.setText(name);
        TextView textView = binding.nameText;
        RecordStore recordStore = RecordStore.INSTANCE;
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[] { }, new byte[] { }));
            sharedPreferences = null;
        }
        // The kind string returned for this name is parsed as a colour. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, and that would abort the whole
        // reload.
        textView.setTextColor(Color.parseColor(recordStore.findKind(sharedPreferences, name)));
        TextView textView1 = binding.usageText;
        StringBuilder stringBuilder1 = new StringBuilder();
        SharedPreferences sharedPreferences1 = preferences;
        if (sharedPreferences1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[] { }, new byte[] { }));
            sharedPreferences1 = null;
        }
        // The usage count for this name, with a decoded suffix appended after the number.
        textView1.setText(stringBuilder1
                .append(recordStore.countUsage(sharedPreferences1, name))
                .append(StringDecoder.decode(new byte[] { }, new byte[] { }))
                .toString());
        TextView textView2 = binding.labelText;
        StringBuilder stringBuilder2 = new StringBuilder()
            .append(StringDecoder.decode(new byte[] { }, new byte[] { }));
        // A missing record or time field yields an empty string. Any blank value is then replaced
        // with a decoded fallback before being appended to a decoded prefix.
        String label = (record != null) ? record.optString(
            RecordStore.TIME_FIELD) : null;
        if (label == null) label = "";
        if (StringsKt.isBlank(label)) label = StringDecoder.decode(new byte[] { }, new byte[] { });
        textView2.setText(stringBuilder2.append(label).toString());
        // The lambda captures the trimmed name, so editing opens the record by that name.
        binding.editButton.setOnClickListener(view -> editItem(this, name, view));
        // Night mode is checked once per row and picks the night or day variants of both button
        // icons.
        boolean night = SkinTinter.instance.isNightMode(this);
        binding.editButton.setImageResource(night ? IconRes.editIconNight : IconRes.editIcon);
        binding.removeButton.setImageResource(night ? IconRes.removeIconNight : IconRes.removeIcon);
        // Removal is keyed by the trimmed name. The result of removeRecord decides whether the
        // list is reloaded.
        binding.removeButton.setOnClickListener(view -> removeItem(this, name, view));
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[] { }, new byte[] { }));
        return root;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips a reload when preferences has not been set yet. Otherwise, changes
        // made on another screen appear each time this one returns to the foreground.
        if (preferences != null) reloadItems();
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(StringDecoder.decode(new byte[] { }, new byte[] { })).init();
        RecordStore recordStore = RecordStore.INSTANCE;
        preferences = recordStore.getPreferences(this);
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[] { }, new byte[] { }));
            sharedPreferences = null;
        }
        // Runs before the first reloadItems call, so the seeding in RecordStore happens before the
        // list is first read.
        recordStore.seedDefaults(sharedPreferences);
        ((ActivitySavedItemsBinding)getBinding()).backButton.setOnClickListener(view -> closeScreen(this, view));
        ((ActivitySavedItemsBinding)getBinding()).addButton.setOnClickListener(view -> openActions(this, view));
        ((ActivitySavedItemsBinding)getBinding()).searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable s) {}

            @Override
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                String text;
                String query;
                // A null CharSequence gives an empty query. Otherwise surrounding whitespace is
                // trimmed, so typing only spaces leaves the list unfiltered.
                if (s != null && (text = s.toString()) != null) {
                    query = StringsKt.trim(text).toString();
                } else {
                    query = null;
                }
                SavedItemsActivity.setSearchQuery(SavedItemsActivity.this, query == null ? "" : query);
                // Each text change rebuilds every row. There is no debounce, so the cost grows
                // with the number of stored records.
                SavedItemsActivity.reloadItemsFor(SavedItemsActivity.this);
            }
        });
        // Draws the initial list once the preferences and listeners are in place.
        reloadItems();
    }

    @Override
    @NonNull
    protected ActivitySavedItemsBinding createBinding() {
        ActivitySavedItemsBinding binding = ActivitySavedItemsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(new byte[] { }, new byte[] { }));
        return binding;
    }

    private final void reloadItems() {
        // Refreshed on every reload, so the theme icon follows a night-mode change picked up at
        // resume.
        updateThemeIcon();
        ((ActivitySavedItemsBinding)getBinding()).itemContainer.removeAllViews();
        RecordStore recordStore = RecordStore.INSTANCE;
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[] { }, new byte[] { }));
            sharedPreferences = null;
        }
        JSONArray records = recordStore.readRecords(sharedPreferences);
        int count = records.length();
        for (int i = 0; i < count; ++i) {
            JSONObject record = records.optJSONObject(i);
            // Entries that are not JSON objects are skipped without producing a row.
            if (record == null)
                continue;
            String rawName = record.optString(RecordStore.NAME_FIELD);
            Intrinsics.checkNotNullExpressionValue(rawName, StringDecoder.decode(new byte[] { }, new byte[] { }));
            String itemName = StringsKt.trim(rawName).toString();
            // Rows with a blank trimmed name are always hidden. A non-blank query must appear as a
            // case-sensitive substring of the name, since ignoreCase is false. For example, query
            // "ab" keeps "cab" but drops "CAB".
            if (StringsKt.isBlank(itemName) || (!StringsKt.isBlank(searchQuery) && !StringsKt.contains(itemName, searchQuery,
                                             false)))
                continue;
            ((ActivitySavedItemsBinding)getBinding()).itemContainer.addView(createItemView(records, i));
        }
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout constraintLayout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, StringDecoder.decode(new byte[] { }, new byte[] { }));
        // Tint is reapplied after the new rows are added, so freshly inflated rows get the same
        // skin as the rest of the screen.
        skinTinter.reapplyTint(this, constraintLayout);
    }

    private final void updateThemeIcon() {
        boolean night = SkinTinter.instance.isNightMode(this);
        ((ActivitySavedItemsBinding)getBinding()).themeIcon.setImageResource(night ? IconRes.themeIconNight : IconRes.themeIcon);
    }

    private static final void editItem(SavedItemsActivity this$0, String recordName, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[] { }, new byte[] { }));
        Intrinsics.checkNotNullParameter(recordName, StringDecoder.decode(new byte[] { }, new byte[] { }));
        NicknameEditActivity.ItemActions.startEditing(this$0, recordName);
    }

    private static final void removeItem(SavedItemsActivity this$0, String recordName, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[] { }, new byte[] { }));
        Intrinsics.checkNotNullParameter(recordName, StringDecoder.decode(new byte[] { }, new byte[] { }));
        RecordStore recordStore = RecordStore.INSTANCE;
        SharedPreferences sharedPreferences = this$0.preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[] { }, new byte[] { }));
            sharedPreferences = null;
        }
        // On success, one toast is shown and the list is rebuilt. On failure, a different toast is
        // shown and the rows stay as they are.
        if (recordStore.removeRecord(sharedPreferences, recordName)) {
            Toast.makeText(this$0, StringDecoder.decode(new byte[] { }, new byte[] { }), Toast.LENGTH_SHORT).show();
            this$0.reloadItems();
        } else {
            Toast.makeText(this$0, StringDecoder.decode(new byte[] { }, new byte[] { }), Toast.LENGTH_SHORT).show();
        }
    }

    private static final void closeScreen(SavedItemsActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[] { }, new byte[] { }));
        // Closes this screen and returns to the previous one on the back stack.
        this$0.finish();
    }

    private static final void openActions(SavedItemsActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[] { }, new byte[] { }));
        // Opens the edit screen through its start method, without a record name.
        NicknameEditActivity.ItemActions.start(this$0);
    }

    public static final class Launcher {
        private Launcher() {}

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(@NonNull Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[] { }, new byte[] { }));
            Intent intent = new Intent(context, SavedItemsActivity.class);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. An
            // Activity context launches into its own task.
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
