/*
 * Shows one stored record as a detail screen, picked by a type and a key that come in through the
 * launch intent and read from JSON arrays kept in SharedPreferences. initViews sets up the
 * preferences, reads both extras, wires the back, delete and edit buttons and calls bindData, and
 * onResume binds again once preferences exist. findItem sends the type to one of three lookups,
 * and each lookup hands the matching JSON object to a parser that builds a TicketInfo of
 * display-ready strings. bindData writes those strings into the layout binding and renderTags lays
 * out the tag chips in wrapping rows. Deleting goes to the same source as the lookup and saves the
 * remaining entries, while editing passes key and type to the editor screen.
 */
package app.ticket.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;

import counts.CountStore;
import app.ledger.EntryEditActivity;
import app.records.PrefRecordStore;
import app.store.RecordStore;
import strings.StringDecoder;
import app.ui2.Dimens;
import app.R;
import app.ui3.BaseBindingActivity;
import ui.binding.main.MainLayoutBinding;
import ui.skin.SkinTinter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TicketDetailActivity extends BaseBindingActivity<MainLayoutBinding> {
    /**
     * Compared with the type extra by findItem and deleteCurrentRecord: TYPE_ACCOUNT selects the
     * CountStore list, TYPE_CODE selects the planner records array, and any other value selects
     * flagged entries of the PrefRecordStore array.
     */
    public static final String TYPE_ACCOUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used by initViews as the type when the type extra is missing or blank.
     */
    public static final String TYPE_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Intent extra names written by Launcher.start and read back by initViews, so the two sides
     * always use the same keys.
     */
    private static final String EXTRA_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fallback JSON text parsed by loadRecords when the stored planner string is missing or blank.
     */
    private static final String EMPTY_RECORDS = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used by parseCodeItem as the category when the stored category is missing or blank; the
     * CATEGORY_* values below are compared in mapCategory, and CATEGORY_C is also compared in
     * resolveTitle.
     */
    private static final String DEFAULT_CATEGORY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CATEGORY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CATEGORY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CATEGORY_D = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CATEGORY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Colour string for the kind chip built in parseCodeItem; createTagView passes a row's value
     * to parseColorOr.
     */
    private static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Period used by parseAccountItem when the stored period is missing or blank.
     */
    private static final String DEFAULT_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These reuse the planner screen's period constants so that labelForType compares against the
     * same values that the planner stores.
     */
    private static final String STATUS_FIRST = app.planner.PlannerActivity.PERIOD_WEEK;
    private static final String STATUS_SECOND = app.planner.PlannerActivity.PERIOD_MONTH;
    /**
     * Shared entry point for opening this screen; see Launcher.start.
     */
    public static final Launcher LAUNCHER = new Launcher(null);
    /**
     * Checked by resolveTitle, which returns a trimmed status unchanged when the set contains it.
     */
    private static final Set<String> KNOWN_STATUSES = SetsKt.setOf(new String[]{});

    /**
     * Set in initViews before anything reads it; every lookup, parse step that needs tag kinds,
     * and delete reads it, and onResume tests it for null so it does not bind before initViews has
     * run.
     */
    private SharedPreferences preferences;
    /**
     * Holds the item last shown by bindData; it is replaced on each successful bind.
     */
    private TicketInfo current;
    /**
     * Source selector; initViews overwrites this initial value with the extra or with
     * TYPE_DEFAULT.
     */
    private String type = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Record key compared with each entry's key; it stays empty when the extra is missing, and an
     * empty key then fails to match in the shown lookups unless a record's key is also empty.
     */
    private String key = "";

    /**
     * Builds and fires the intent for this screen; the instance is held in LAUNCHER.
     */
    public static final class Launcher {
        private Launcher() {}

        /**
         * Public constructor taking an unused marker argument; it only delegates to the private
         * one, so callers use LAUNCHER instead of making their own.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each argument is checked for null and throws if it is null; the type and key are stored
         * under EXTRA_TYPE and EXTRA_KEY, which initViews reads back.
         */
        public final void start(Context context, String type, String key) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, TicketDetailActivity.class)
                    .putExtra(EXTRA_TYPE, type)
                    .putExtra(EXTRA_KEY, key);
            Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Starting an activity from a context that is not an Activity, such as an application
            // or service context, needs FLAG_ACTIVITY_NEW_TASK on Android; an Activity context
            // starts the screen in its own task instead.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * One chip for renderTags: the label is the chip text and the value is a colour string that
     * createTagView parses, falling back to a fixed colour if it cannot be parsed.
     */
    private static final class TicketRow {
        public TicketRow(String label, String value) {
            Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.label = label;
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public final String getLabel() {
            return this.label;
        }

        private final String label;
        private final String value;
    }

    /**
     * Immutable bundle of display strings for one record; bindData decides which view each field
     * fills. Every string argument and the item list are checked and throw on null, so parsers
     * must pass empty strings instead of null. The two times are epoch milliseconds and are
     * formatted only by bindData.
     */
    private static final class TicketInfo {
        public TicketInfo(String id,
                           long startTime,
                           long endTime,
                           List<TicketRow> items,
                           String category,
                           String status,
                           String detail,
                           String amount,
                           String code,
                           String subtitle,
                           String title,
                           String footer,
                           String rule,
                           String note,
                           String hint,
                           String extra) {
            Intrinsics.checkNotNullParameter(id, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(category, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(status, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(detail, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(amount, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(code, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(footer, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(rule, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(note, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(hint, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(extra, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.id = id;
            this.startTime = startTime;
            this.endTime = endTime;
            this.items = items;
            this.category = category;
            this.status = status;
            this.detail = detail;
            this.amount = amount;
            this.code = code;
            this.subtitle = subtitle;
            this.title = title;
            this.footer = footer;
            this.rule = rule;
            this.note = note;
            this.hint = hint;
            this.extra = extra;
        }
        private final String id;
        private final long startTime;
        private final long endTime;
        private final List<TicketRow> items;
        private final String category;
        private final String status;
        private final String detail;
        private final String amount;
        private final String code;
        private final String subtitle;
        private final String title;
        private final String footer;
        private final String rule;
        private final String note;
        private final String hint;
        private final String extra;
        /**
         * The list is stored as given and not copied; parseCodeItem passes the mutable list it
         * built.
         */
        public final List<TicketRow> getItems() { return this.items; }
        public final long getStartTime() { return this.startTime; }
        public final String getFooter() { return this.footer; }
        public final String getTitle() { return this.title; }
        public final String getAmount() { return this.amount; }
        public final String getCode() { return this.code; }
        public final String getSubtitle() { return this.subtitle; }
        public final String getNote() { return this.note; }
        public final String getRule() { return this.rule; }
        public final String getCategory() { return this.category; }
        public final String getStatus() { return this.status; }
        public final String getDetail() { return this.detail; }
        public final String getExtra() { return this.extra; }
        public final String getHint() { return this.hint; }
        public final String getId() { return this.id; }
        public final long getEndTime() { return this.endTime; }
    }

    public TicketDetailActivity() {
    }

    /**
     * Dispatches on the type field using the same three-way split as deleteCurrentRecord; when
     * type matches neither constant, the flagged-record lookup is used.
     */
    private final TicketInfo findItem() {
        return Intrinsics.areEqual(type, TYPE_ACCOUNT) ? findItemById() : Intrinsics.areEqual(type, TYPE_CODE) ? findItemByCode() : findFlaggedItem();
    }

    /**
     * Looks the key up with the CountStore helpers and parses the hit with parseItem; it returns
     * null when indexOf reports a negative index or when the element at that index is not a JSON
     * object.
     */
    private final TicketInfo findItemById() {
        CountStore store = CountStore.instance;
        SharedPreferences sharedPreferences = preferences;
        JSONObject jsonObject = null;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        // readItems and indexOf belong to CountStore, so the key format must match what that store
        // writes.
        JSONArray array = store.readItems(sharedPreferences);
        int idx = store.indexOf(array, this.key);
        if (idx >= 0) {
            jsonObject = array.optJSONObject(idx);
        }
        if (jsonObject != null) {
            return parseItem(jsonObject);
        }
        return null;
    }

    /**
     * Linear scan of the planner records array that returns the first object whose keyOf equals
     * the key, parsed by parseAccountItem; later duplicates are never shown, and non-object
     * entries are skipped.
     */
    private final TicketInfo findItemByCode() {
        JSONArray array = loadRecords();
        int len = array.length();
        int i = 0;
        while (i < len) {
            int i2 = i;
            i++;
            JSONObject jsonObject = array.optJSONObject(i2);
            if (jsonObject != null && Intrinsics.areEqual(keyOf(jsonObject), this.key)) {
                return parseAccountItem(jsonObject);
            }
        }
        return null;
    }

    /**
     * Returns the first PrefRecordStore entry whose key matches and whose KEY_FLAGGED flag is
     * true; an entry with the same key but no flag, or a false flag, is passed over.
     * removeStoredRecord uses the same two tests.
     */
    private final TicketInfo findFlaggedItem() {
        JSONArray array = loadStoredRecords();
        int length = array.length();
        int i = 0;
        while (i < length) {
            int i2 = i;
            i++;
            JSONObject jsonObject = array.optJSONObject(i2);
            if (jsonObject != null &&
                Intrinsics.areEqual(PrefRecordStore.INSTANCE.keyOf(jsonObject), this.key) &&
                jsonObject.optBoolean(PrefRecordStore.KEY_FLAGGED, false)) {
                return parseCodeItem(jsonObject);
            }
        }
        return null;
    }

    /**
     * Non-positive timestamps give a fixed placeholder instead of a 1970 date. A new
     * SimpleDateFormat is built on each call with a fixed locale, so the output does not depend on
     * the device locale.
     */
    private final String formatDateTime(long value) {
        if (value > 0) {
            return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA).format(new Date(value));
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Same rule as formatDateTime with a different pattern; bindData uses this one for the start
     * time and formatDateTime for the end time.
     */
    private final String formatDate(long value) {
        if (value > 0) {
            return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA).format(new Date(value));
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Turns a minute count into text. Zero or negative gives a placeholder, under 60 gives the
     * minutes with a suffix, an exact multiple of 60 gives whole hours, so 120 becomes "2", and
     * anything else gives a fractional hour, so 90 passes 1.5f to the format pattern.
     */
    private final String formatHours(int value) {
        if (value <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (value < 60) {
            return value + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (value % 60 == 0) {
            return value / 60 + "";
        }
        // Locale.US fixes the decimal separator as a point, whatever the device locale is.
        String format = String.format(Locale.US, StringDecoder.decode(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{Float.valueOf((float) value / 60)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format;
    }

    @Override
    protected void initViews() {
        // Sets light status bar icons and a navigation bar colour before any content is bound.
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(StringDecoder.decode(new byte[]{}, new byte[]{})).init();
        RecordStore store = RecordStore.INSTANCE;
        // preferences must be assigned before seedDefaults and before bindData, because every
        // lookup reads this field.
        preferences = store.getPreferences(this);
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        // Seeding runs before the first lookup so that a fresh install has stored data to read.
        store.seedDefaults(sharedPreferences);
        String stringExtra = getIntent().getStringExtra(EXTRA_TYPE);
        String str = stringExtra == null ? "" : stringExtra;
        // A missing extra is turned into "" first, so both a missing and a blank type fall back to
        // TYPE_DEFAULT.
        type = StringsKt.isBlank(str) ? TYPE_DEFAULT : str;
        String stringExtra2 = getIntent().getStringExtra(EXTRA_KEY);
        key = stringExtra2 == null ? "" : stringExtra2;
        // Back finishes the screen, the delete button removes the record, and the edit button
        // opens the editor; the static helpers receive the activity explicitly.
        getBinding().detail21.setOnClickListener(view -> onBackClicked(this, view));
        getBinding().doneInput1.setOnClickListener(view -> onDeleteClicked(this, view));
        getBinding().urlNote.setOnClickListener(view -> onEditClicked(this, view));
        // bindData may call finish when the record is not found, so the screen can close right
        // after it opens.
        bindData();
    }

    private static final void onBackClicked(TicketDetailActivity activity, View view) {
        // The activity argument is checked for null and throws if it is null, then the screen
        // closes without setting a result.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    private static final void onDeleteClicked(TicketDetailActivity activity, View view) {
        // Delegates to deleteCurrentRecord, which shows the toast and decides whether the screen
        // closes.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.deleteCurrentRecord();
    }

    private static final void onEditClicked(TicketDetailActivity activity, View view) {
        // Delegates to openEditor; the changes made there appear because onResume binds again.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.openEditor();
    }

    @Override
    protected MainLayoutBinding createBinding() {
        // Inflates the main layout binding from this activity's inflater; the base class is
        // expected to use the returned binding as the content.
        MainLayoutBinding viewBinding = MainLayoutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(viewBinding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewBinding;
    }

    /**
     * Binds again on every resume so that edits made in the editor appear on return; the null
     * check skips a resume that comes before initViews has set preferences, which would otherwise
     * throw during lookup.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (preferences != null) {
            bindData();
        }
    }

    /**
     * Looks the record up again from storage on each call instead of reusing current, so external
     * changes are picked up. When nothing matches, for example after the record was removed
     * elsewhere or with an empty key, it shows a toast and closes the screen.
     */
    private final void bindData() {
        TicketInfo item = findItem();
        if (item == null) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        current = item;
        getBinding().typeValue1Text.setText(item.getId());
        // The start date uses the date-only format and the end time the date-time format; either
        // shows a placeholder when its value is zero or negative.
        getBinding().type2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDate(item.getStartTime())
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDateTime(item.getEndTime()));
        // Tag rows are rebuilt from scratch each time, because renderTags clears the container
        // first.
        renderTags(item.getItems());
        getBinding().typeInformation.setText(item.getCategory());
        getBinding().footerInclude.labelText.setText(item.getStatus());
        getBinding().footerInclude.summaryText.setText(item.getDetail());
        getBinding().typeValueText2.setText(item.getAmount());
        getBinding().detailInclude.labelText.setText(item.getCode());
        getBinding().detailInclude.summaryText.setText(item.getSubtitle());
        getBinding().typeValue1Caret.setText(item.getTitle());
        getBinding().typeValue.setText(item.getFooter());
        getBinding().typeValue2Caret.setText(item.getRule());
        getBinding().type.setText(item.getNote());
        getBinding().type22.setText(item.getHint());
        getBinding().urlValue2.setText(item.getExtra());
        // 8 is View.GONE and 0 is View.VISIBLE; a section is hidden only when both of its fields
        // are blank. parseItem always passes empty rule, note, hint and extra, so both sections
        // are hidden for CountStore records.
        getBinding().detailInformation.setVisibility(StringsKt.isBlank(item.getRule()) && StringsKt.isBlank(item.getNote()) ? 8 : 0);
        getBinding().typeCurrent.setVisibility(StringsKt.isBlank(item.getHint()) && StringsKt.isBlank(item.getExtra()) ? 8 : 0);
        SkinTinter tinter = SkinTinter.instance;
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The tint is applied again after all text and chips are set, so views created by
        // renderTags also get the current skin.
        tinter.reapplyTint(this, root);
    }

    /**
     * Builds the TicketInfo for a CountStore entry. Text fields are trimmed and replaced by
     * placeholders when blank. The start time comes from KEY_START, and the second key is used
     * only when KEY_START is missing or not a number, so a stored 0 is kept. Status, tag and
     * minutes feed the summary built by buildSummary.
     */
    private final TicketInfo parseItem(JSONObject item) {
        String rawId = item.optString(PrefRecordStore.KEY_TITLE);
        Intrinsics.checkNotNullExpressionValue(rawId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String trimmedId = StringsKt.trim((CharSequence) rawId).toString();
        String id = StringsKt.isBlank(trimmedId) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : trimmedId;
        String rawName = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(rawName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String name = StringsKt.trim((CharSequence) rawName).toString();
        if (StringsKt.isBlank(name)) {
            String altName = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullExpressionValue(altName, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (altName == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            name = StringsKt.trim((CharSequence) altName).toString();
            if (StringsKt.isBlank(name)) {
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        String rawNote = item.optString(PrefRecordStore.KEY_REMARK_NOTE);
        Intrinsics.checkNotNullExpressionValue(rawNote, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String note = StringsKt.trim((CharSequence) rawNote).toString();
        if (StringsKt.isBlank(note)) {
            note = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long startTime = item.optLong(PrefRecordStore.KEY_START, item.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
        // end time: first positive of two keys, otherwise the start time
        Long endValue = item.optLong(PrefRecordStore.KEY_FLAGGED_AT, 0L);
        Long fallbackEnd = null;
        // For example, KEY_FLAGGED_AT of 0 with the second key at 1700 gives an end time of 1700,
        // and both at 0 gives the start time.
        if (endValue.longValue() <= 0L) {
            endValue = null;
        }
        long endTime;
        if (endValue != null) {
            endTime = endValue;
        } else {
            Long altEnd = item.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            if (altEnd.longValue() > 0L) {
                fallbackEnd = altEnd;
            }
            endTime = fallbackEnd != null ? fallbackEnd.longValue() : startTime;
        }
        String rawStatus = item.optString(PrefRecordStore.KEY_STATUS);
        Intrinsics.checkNotNullExpressionValue(rawStatus, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String status = StringsKt.trim((CharSequence) rawStatus).toString();
        long statusTime = item.optLong(PrefRecordStore.KEY_RECORD_TIME, 0L);
        String rawCode = item.optString(PrefRecordStore.KEY_TAG);
        Intrinsics.checkNotNullExpressionValue(rawCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String code = StringsKt.trim((CharSequence) rawCode).toString();
        int minutes = item.optInt(PrefRecordStore.KEY_MINUTES, 0);
        String rawRemark = item.optString(PrefRecordStore.KEY_NOTE);
        Intrinsics.checkNotNullExpressionValue(rawRemark, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String remark = StringsKt.trim((CharSequence) rawRemark).toString();
        // No chips for this kind of record, so renderTags leaves one empty row.
        List<TicketRow> rows = CollectionsKt.listOf(new TicketRow[]{});
        String category = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusText = StringsKt.isBlank(status)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : status;
        // Without a positive record time the detail line shows a placeholder instead of a
        // formatted date.
        String detail = statusTime > 0L
                ? formatDateTime(statusTime) + StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        String amount = StringDecoder.decode(new byte[]{}, new byte[]{});
        String codeText = StringsKt.isBlank(code)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : code;
        // A minute count of zero or less gives a placeholder, so no "0" with a unit suffix
        // appears.
        String subtitle = minutes > 0
                ? minutes + StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The footer combines the raw remark, status, tag and minutes, not the placeholder
        // versions above, so buildSummary can decide which of them to omit.
        String footer = buildSummary(remark, status, statusTime, code, minutes, note);
        // The last four fields are empty, which makes bindData hide both of its optional sections.
        return new TicketInfo(
            id,
            startTime,
            endTime,
            rows,
            category,
            statusText,
            detail,
            amount,
            codeText,
            subtitle,
            title,
            footer,
            "",
            "",
            "",
            ""
        );
    }

    /**
     * Joins paragraphs with a blank line between them: the remark or a placeholder, then a status
     * line only when status or code is non-blank, then the note wrapped in fixed text. For
     * example, a blank remark with status set gives three paragraphs, and blank status and code
     * give two. A limit of -1 means joinToString never truncates.
     */
    private final String buildSummary(String remark, String status, long statusTime, String code, int minutes, String note) {
        List<String> lines = new ArrayList<>();
        lines.add(StringsKt.isBlank(remark) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : remark);
        if (!StringsKt.isBlank(status) || !StringsKt.isBlank(code)) {
            lines.add(buildStatusLine(status, statusTime, code, minutes));
        }
        lines.add(StringDecoder.decode(new byte[]{}, new byte[]{}) + note + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return CollectionsKt.joinToString(lines, "\n\n", "", "", -1, "...", null);
    }

    /**
     * Each half has its own placeholder when blank, so a status line is produced even when only
     * one of status and code is set; the time is added only for a positive timestamp and the
     * minutes only when positive.
     */
    private final String buildStatusLine(String status, long statusTime, String code, int minutes) {
        String statusPart;
        if (StringsKt.isBlank(status)) {
            statusPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String timePart = statusTime > 0L
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDateTime(statusTime) : "";
            statusPart = StringDecoder.decode(new byte[]{}, new byte[]{}) + status + timePart;
        }
        String codePart;
        if (StringsKt.isBlank(code)) {
            codePart = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String minutesPart = minutes > 0
                    ? "" + minutes + StringDecoder.decode(new byte[]{}, new byte[]{})
                    : "";
            codePart = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + minutesPart;
        }
        return statusPart + "" + codePart + "";
    }

    /**
     * An empty array gives a fixed message built around kind. Otherwise it counts the done
     * sub-items and lists their non-blank names. Done items with blank names still count, so five
     * items with four done, one of them unnamed, give "4/5" and three names.
     */
    private final String summarizeDetails(JSONArray array, String kind) {
        if (array.length() == 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + kind + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        List<String> names = new ArrayList<>();
        int length = array.length();
        int selected = 0;
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = array.optJSONObject(i);
            if (jsonObject != null && jsonObject.optBoolean(PrefRecordStore.KEY_SUB_DONE, false)) {
                selected++;
                String rawName = jsonObject.optString(PrefRecordStore.KEY_SUB_NAME);
                Intrinsics.checkNotNullExpressionValue(rawName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String name = StringsKt.trim((CharSequence) rawName).toString();
                // only the first three selected names are listed
                if (!StringsKt.isBlank(name) && names.size() < 3) {
                    names.add(name);
                }
            }
        }
        // If none of the done items has a name, a placeholder is shown instead of an empty list.
        String joined = names.isEmpty()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : CollectionsKt.joinToString(names, StringDecoder.decode(new byte[]{}, new byte[]{}), "", "", -1, "...", null);
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + selected + "/" + array.length()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + joined + "";
    }

    /**
     * Builds the TicketInfo for a planner record. The period falls back to DEFAULT_TYPE when
     * missing or blank and picks the label used in the name, code and placeholder. The end time is
     * the first positive value of KEY_END and a second key, otherwise the start time. Progress is
     * shown as completed/total plus percent, and the minutes go through formatHours. No chips are
     * produced.
     */
    private final TicketInfo parseAccountItem(JSONObject item) {
        String typeKey = PrefRecordStore.KEY_PERIOD;
        String accountType = DEFAULT_TYPE;
        // optString with a default covers a missing key, and the blank check below also replaces a
        // stored blank string.
        String storedType = item.optString(typeKey, accountType);
        if (!StringsKt.isBlank(storedType)) {
            accountType = storedType;
        }
        Intrinsics.checkNotNullExpressionValue(accountType, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String typeLabel = labelForType(accountType);
        long startTime = item.optLong(PrefRecordStore.KEY_CREATED_AT, 0L);
        Long endValue = item.optLong(PrefRecordStore.KEY_END, 0L);
        Long fallbackEnd = null;
        if (endValue.longValue() <= 0L) {
            endValue = null;
        }
        long endTime;
        if (endValue != null) {
            endTime = endValue;
        } else {
            Long altEnd = item.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            if (altEnd.longValue() > 0L) {
                fallbackEnd = altEnd;
            }
            endTime = fallbackEnd != null ? fallbackEnd.longValue() : startTime;
        }
        int completed = item.optInt(PrefRecordStore.KEY_FINISHED, 0);
        int total = item.optInt(PrefRecordStore.KEY_GOAL, 0);
        int minutes = item.optInt(PrefRecordStore.KEY_MINUTES, 0);
        int percent = item.optInt(PrefRecordStore.KEY_PERCENT, 0);
        String rawName = item.optString(PrefRecordStore.KEY_TITLE);
        Intrinsics.checkNotNullExpressionValue(rawName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String name = StringsKt.trim((CharSequence) rawName).toString();
        // A record without a title is named after its period label plus fixed text.
        String id = StringsKt.isBlank(name)
                ? typeLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) : name;
        List<TicketRow> rows = CollectionsKt.listOf(new TicketRow[]{});
        String category = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Neither number is checked against the other, so a stored 0 total shows as "x/0".
        String status = completed + "/" + total + StringDecoder.decode(new byte[]{}, new byte[]{});
        String detail = percent + "%";
        String amount = StringDecoder.decode(new byte[]{}, new byte[]{});
        String code = typeLabel + StringDecoder.decode(new byte[]{}, new byte[]{});
        String subtitle = formatHours(minutes);
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        String rawFooter = item.optString(PrefRecordStore.KEY_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(rawFooter, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The summary text falls back to a second key and then to a placeholder, so the footer is
        // never blank.
        String footer = StringsKt.trim((CharSequence) rawFooter).toString();
        if (StringsKt.isBlank(footer)) {
            String altFooter = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullExpressionValue(altFooter, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (altFooter == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            footer = StringsKt.trim((CharSequence) altFooter).toString();
            if (StringsKt.isBlank(footer)) {
                footer = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        String rule = StringDecoder.decode(new byte[]{}, new byte[]{});
        String rawNote = item.optString(PrefRecordStore.KEY_GOAL_TEXT);
        Intrinsics.checkNotNullExpressionValue(rawNote, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String trimmedNote = StringsKt.trim((CharSequence) rawNote).toString();
        String note = StringsKt.isBlank(trimmedNote)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : trimmedNote;
        String hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        String rawExtra = item.optString(PrefRecordStore.KEY_EXTRA_TEXT);
        Intrinsics.checkNotNullExpressionValue(rawExtra, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String trimmedExtra = StringsKt.trim((CharSequence) rawExtra).toString();
        String extra = StringsKt.isBlank(trimmedExtra)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : trimmedExtra;
        return new TicketInfo(
            id,
            startTime,
            endTime,
            rows,
            category,
            status,
            detail,
            amount,
            code,
            subtitle,
            title,
            footer,
            rule,
            note,
            hint,
            extra
        );
    }

    /**
     * Builds the TicketInfo for a flagged PrefRecordStore entry, the only parser that produces
     * chips. kind comes from its own key or, when blank, from mapCategory, and resolveTitle picks
     * the first chip's text. Progress is counted from sub-items when present, otherwise from
     * stored counters. Several timestamps fill the end time and the last-active date.
     */
    private final TicketInfo parseCodeItem(JSONObject item) {
        String rawName = item.optString(PrefRecordStore.KEY_TITLE);
        Intrinsics.checkNotNullExpressionValue(rawName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String trimmedName = StringsKt.trim((CharSequence) rawName).toString();
        String name = StringsKt.isBlank(trimmedName)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : trimmedName;
        String categoryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String category = DEFAULT_CATEGORY;
        // Missing or blank categories become DEFAULT_CATEGORY, so mapCategory always receives a
        // non-blank value.
        String storedCategory = item.optString(categoryKey, category);
        if (!StringsKt.isBlank(storedCategory)) {
            category = storedCategory;
        }
        String rawKind = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(rawKind, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String kind = StringsKt.trim((CharSequence) rawKind).toString();
        if (StringsKt.isBlank(kind)) {
            Intrinsics.checkNotNullExpressionValue(category, StringDecoder.decode(new byte[]{}, new byte[]{}));
            kind = mapCategory(category);
        }
        String resolveTitle = resolveTitle(item, name);
        long startTime = item.optLong(PrefRecordStore.KEY_CREATED_AT, 0L);
        long statusTime = item.optLong(PrefRecordStore.KEY_COMPLETED_AT, 0L);
        long latestTime = item.optLong(PrefRecordStore.KEY_FLAGGED_AT, 0L);
        // end time: first positive of the end key, latestTime and statusTime, otherwise the start time
        Long endValue = item.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        if (endValue.longValue() <= 0L) {
            endValue = null;
        }
        long endTime;
        // For example, the end key at 0, KEY_FLAGGED_AT at 0 and KEY_COMPLETED_AT at 500 give an
        // end time of 500; if all three are non-positive the start time is used.
        if (endValue == null) {
            endValue = latestTime;
            if (endValue.longValue() <= 0L) {
                endValue = null;
            }
            if (endValue == null) {
                endValue = statusTime;
                if (endValue.longValue() <= 0L) {
                    endValue = null;
                }
                if (endValue == null) {
                    endTime = startTime;
                } else {
                    endTime = endValue;
                }
            } else {
                endTime = endValue;
            }
        } else {
            endTime = endValue;
        }
        // A missing or non-array sub-item value is treated as an empty array, so the counting
        // below never sees null.
        JSONArray jSONArray = item.optJSONArray(PrefRecordStore.KEY_SUB_ITEMS);
        if (jSONArray == null) {
            jSONArray = new JSONArray();
        }
        JSONArray choices = jSONArray;
        int selectedCount;
        // With sub-items present the done flags decide the count. Otherwise KEY_DONE_COUNT is
        // used, and when it is missing the default is 1 for a completed record and 0 otherwise.
        if (choices.length() > 0) {
            selectedCount = countSelected(choices);
        } else {
            selectedCount = item.optInt(PrefRecordStore.KEY_DONE_COUNT,
                    item.optBoolean(PrefRecordStore.KEY_COMPLETED, false) ? 1 : 0);
        }
        Integer choiceCount = choices.length();
        // The stored KEY_ITEM_COUNT is consulted only when there are no sub-items; its default is
        // at least 1, so a record with nothing stored shows 0/1, or 1/1 when completed.
        if (choiceCount.intValue() <= 0) {
            choiceCount = null;
        }
        int totalCount;
        if (choiceCount != null) {
            totalCount = choiceCount;
        } else {
            totalCount = item.optInt(PrefRecordStore.KEY_ITEM_COUNT, RangesKt.coerceAtLeast(selectedCount, 1));
        }
        int durationMinutes = resolveDuration(item);
        // The first two chips are always the resolved title with a fixed colour and the kind with
        // DEFAULT_VALUE; stored tags come after them.
        List<TicketRow> mutableRows = CollectionsKt.mutableListOf(new TicketRow[]{
                new TicketRow(resolveTitle, StringDecoder.decode(new byte[]{}, new byte[]{})),
                new TicketRow(kind, DEFAULT_VALUE)
        });
        JSONArray jSONArray2 = item.optJSONArray(PrefRecordStore.KEY_TAGS);
        if (jSONArray2 == null) {
            jSONArray2 = new JSONArray();
        }
        JSONArray tags = jSONArray2;
        int tagsLength = tags.length();
        // Stored tags are trimmed, blank ones are skipped, and a tag equal to any existing chip
        // label, including the first two, is skipped, so each label appears once.
        for (int tagIdx = 0; tagIdx < tagsLength; tagIdx++) {
            String rawTag = tags.optString(tagIdx);
            Intrinsics.checkNotNullExpressionValue(rawTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String tag = StringsKt.trim((CharSequence) rawTag).toString();
            if (!StringsKt.isBlank(tag)) {
                List list = mutableRows;
                boolean isNewTag = true;
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (Intrinsics.areEqual(((TicketRow) it.next()).getLabel(), tag)) {
                            isNewTag = false;
                            break;
                        }
                    }
                }
                if (isNewTag) {
                    RecordStore recordStore = RecordStore.INSTANCE;
                    SharedPreferences sharedPreferences = preferences;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sharedPreferences = null;
                    }
                    // The chip colour is looked up by tag name in RecordStore and parsed later by
                    // createTagView, which falls back when the colour string is invalid.
                    String color = recordStore.findKind(sharedPreferences, tag);
                    mutableRows.add(new TicketRow(tag, color));
                }
            }
        }
        // The last-active time is KEY_FLAGGED_AT if positive, else KEY_COMPLETED_AT if positive,
        // else the start time; unlike the end time, it skips the dedicated end key.
        Long activeValue = latestTime;
        Long fallbackActive = null;
        if (activeValue.longValue() <= 0L) {
            activeValue = null;
        }
        long lastActiveTime;
        if (activeValue != null) {
            lastActiveTime = activeValue;
        } else {
            Long statusValue = statusTime;
            if (statusValue.longValue() > 0L) {
                fallbackActive = statusValue;
            }
            lastActiveTime = fallbackActive != null ? fallbackActive.longValue() : startTime;
        }
        String category2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subtitle = statusTime > 0L
                ? formatDateTime(statusTime) + StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        String amount = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subtitle2 = kind + StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
        String ruleText = durationMinutes > 0
                ? durationMinutes + StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        String rawFooter = item.optString(PrefRecordStore.KEY_NOTE);
        Intrinsics.checkNotNullExpressionValue(rawFooter, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String trimmedFooter = StringsKt.trim((CharSequence) rawFooter).toString();
        // The stored note wins; without one the footer shows progress, for example "3/5" inside
        // fixed text.
        String footer = StringsKt.isBlank(trimmedFooter)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedCount + "/" + totalCount
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                : trimmedFooter;
        String rule = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The summary uses the same choices array that gave selectedCount, so its done count
        // matches the footer when sub-items exist.
        String note = summarizeDetails(choices, kind);
        String hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        String extra = StringDecoder.decode(new byte[]{}, new byte[]{}) + resolveTitle
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDate(lastActiveTime)
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // name fills both the id slot and the status slot, so bindData shows it in both views.
        return new TicketInfo(
            name,
            startTime,
            endTime,
            mutableRows,
            category2,
            name,
            subtitle,
            amount,
            subtitle2,
            ruleText,
            title,
            footer,
            rule,
            note,
            hint,
            extra
        );
    }

    /**
     * The switch compares category.hashCode() with each case label and then confirms with equals,
     * so a hash match alone never picks a label. Any category that matches none of the four
     * constants gets the default label at the end.
     */
    private final String mapCategory(String category) {
        switch (category.hashCode()) {
            case 3178259:
                if (!category.equals(CATEGORY_D)) {
                    break;
                }
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 3321596:
                if (category.equals(CATEGORY_B)) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 3357431:
                if (!category.equals(CATEGORY_C)) {
                    break;
                }
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 106662638:
                if (!category.equals(CATEGORY_A)) {
                    break;
                }
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            default:
                break;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Picks one of two labels for the two planner periods and a third label for every other value,
     * including DEFAULT_TYPE if it equals neither.
     */
    private final String labelForType(String accountType) {
        return Intrinsics.areEqual(accountType, STATUS_FIRST)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : Intrinsics.areEqual(accountType, STATUS_SECOND)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** First positive minute value among several keys, otherwise derived from a millisecond value. */
    private final int resolveDuration(JSONObject item) {
        // The keys are checked in this order, and the first positive value wins, so KEY_MINUTES
        // takes priority over the other two.
        String[] keys = new String[3];
        keys[0] = PrefRecordStore.KEY_MINUTES;
        keys[1] = StringDecoder.decode(new byte[]{}, new byte[]{});
        keys[2] = StringDecoder.decode(new byte[]{}, new byte[]{});
        List<String> keyList = CollectionsKt.listOf(keys);
        ArrayList<Integer> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keyList, 10));
        for (String durationKey : keyList) {
            values.add(item.optInt(durationKey, 0));
        }
        Integer found = null;
        for (Integer value : values) {
            if (value.intValue() > 0) {
                found = value;
                break;
            }
        }
        if (found != null) {
            return found;
        }
        long millis = item.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // Milliseconds are turned into whole minutes by truncation, so 150000 ms gives 2. A cast
        // that wraps to a negative int is clamped to 0.
        return millis > 0L ? RangesKt.coerceAtLeast((int) (millis / 60000L), 0) : 0;
    }

    /**
     * Returns the first match among: a trimmed status found in KNOWN_STATUSES, then a label for
     * names containing any of the first three substrings, then a label for the second group, whose
     * middle test ignores case, then one of two labels chosen by whether a stored field equals
     * CATEGORY_C. The first group is tested first, so a name matching both groups gets the first
     * label.
     */
    private final String resolveTitle(JSONObject item, String name) {
        String rawStatus = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(rawStatus, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String status = StringsKt.trim((CharSequence) rawStatus).toString();
        if (KNOWN_STATUSES.contains(status)) {
            return status;
        }
        if (StringsKt.contains(name, StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(name, StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(name, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringsKt.contains(name, StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(name, StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                || StringsKt.contains(name, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return Intrinsics.areEqual(item.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), CATEGORY_C)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. The fallback
     * is parsed outside the try, so it must itself be a valid colour string.
     */
    private final int parseColorOr(String value, String fallback) {
        int color;
        try {
            color = Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            color = Color.parseColor(fallback);
        }
        return color;
    }

    /**
     * Uses the non-blank KEY_ID string, otherwise the numeric value of one key, falling back to a
     * second key and then 0, as text. A record with none of these has the key "0", and
     * removeCodeRecord matches records with this same function.
     */
    private final String keyOf(JSONObject item) {
        String code = item.optString(PrefRecordStore.KEY_ID);
        return StringsKt.isBlank(code)
                ? String.valueOf(item.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                item.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L)))
                : code;
    }

    /**
     * Counts sub-items whose done flag is true; non-object entries and a missing flag count as not
     * done.
     */
    private final int countSelected(JSONArray array) {
        int length = array.length();
        int count = 0;
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = array.optJSONObject(i);
            if (jsonObject != null && jsonObject.optBoolean(PrefRecordStore.KEY_SUB_DONE, false)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Lays chips into horizontal rows no wider than TAG_ROW_MAX_WIDTH. Each chip is measured with
     * that width as an upper bound and a fixed height, and its width plus TAG_SPACING, which is
     * also its end margin, is added to the row. For example, with a maximum of 300 and chips of
     * 120 plus 10 spacing, two chips fit (260) and the third starts a new row.
     */
    private final void renderTags(List<TicketRow> list) {
        // Clearing first lets bindData call this again on each resume without stacking old chips.
        getBinding().container.removeAllViews();
        int maxRowWidth = getResources().getDimensionPixelSize(Dimens.TAG_ROW_MAX_WIDTH);
        LinearLayout row = createRow(false);
        getBinding().container.addView(row);
        Iterator<TicketRow> tags = list.iterator();
        int rowWidth = 0;
        while (tags.hasNext()) {
            TicketRow tag = tags.next();
            View tagView = createTagView(tag.getLabel(), tag.getValue());
            tagView.measure(
                    View.MeasureSpec.makeMeasureSpec(maxRowWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(Dimens.TAG_HEIGHT), View.MeasureSpec.EXACTLY)
            );
            int next = tagView.getMeasuredWidth() + getResources().getDimensionPixelSize(Dimens.TAG_SPACING);
            // wrap to a new row when the tag no longer fits
            if (rowWidth > 0 && rowWidth + next > maxRowWidth) {
                row = createRow(true);
                getBinding().container.addView(row);
                rowWidth = 0;
            }
            row.addView(tagView);
            rowWidth += next;
        }
    }

    /**
     * Fills the chip with its text colour at alpha 40 out of 255, giving a faint tint behind
     * full-colour text, with rounded corners.
     */
    private final GradientDrawable makeTagBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.argb(40, Color.red(color), Color.green(color), Color.blue(color)));
        drawable.setCornerRadius(getResources().getDimension(Dimens.TAG_CORNER_RADIUS));
        return drawable;
    }

    private final TextView createTagView(String text, String str) {
        // The container is passed only as the parent for layout params; false keeps the view
        // detached, because renderTags adds it to a row.
        View view = LayoutInflater.from(this).inflate(
                R.layout.tag_layout,
                getBinding().container,
                false
        );
        if (view == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The tag layout's root must be a TextView, or this cast throws.
        TextView bubble = (TextView) view;
        int colorValue = parseColorOr(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        bubble.setText(text);
        bubble.setTextColor(colorValue);
        bubble.setBackground(makeTagBackground(colorValue));
        // -2 is WRAP_CONTENT; the fixed height and end margin use the same dimensions that
        // renderTags uses for measuring and for its width sum.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                -2,
                getResources().getDimensionPixelSize(Dimens.TAG_HEIGHT)
        );
        layoutParams.setMarginEnd(getResources().getDimensionPixelSize(Dimens.TAG_SPACING));
        bubble.setLayoutParams(layoutParams);
        return bubble;
    }

    /**
     * -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Only rows after the first get a top margin, so
     * the first row sits flush with the container.
     */
    private final LinearLayout createRow(boolean addTopSpacing) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                -1,
                -2
        );
        if (addTopSpacing) {
            layoutParams.topMargin = row.getResources().getDimensionPixelSize(Dimens.TAG_SPACING);
        }
        row.setLayoutParams(layoutParams);
        return row;
    }

    /**
     * Reads the planner array stored under the planner's STORAGE_KEY. A missing or blank string
     * becomes EMPTY_RECORDS, and text that cannot be parsed becomes an empty array, so callers
     * never see a JSONException.
     */
    private final JSONArray loadRecords() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        String recordsKey = app.planner.PlannerActivity.STORAGE_KEY;
        String fallback = EMPTY_RECORDS;
        String raw = sharedPreferences.getString(recordsKey, fallback);
        if (raw == null) {
            raw = "";
        }
        String json = !StringsKt.isBlank(raw) ? raw : fallback;
        JSONArray jSONArray;
        try {
            jSONArray = new JSONArray(json);
        } catch (JSONException e) {
            jSONArray = new JSONArray();
        }
        return jSONArray;
    }

    /**
     * Reads the PrefRecordStore array. Runtime exceptions are rethrown unchanged, while other
     * exceptions give an empty array, so the lookup finds nothing and the delete removes nothing.
     */
    private final JSONArray loadStoredRecords() {
        JSONArray jSONArray;
        try {
            PrefRecordStore store = PrefRecordStore.INSTANCE;
            SharedPreferences sharedPreferences = this.preferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sharedPreferences = null;
            }
            jSONArray = store.readArray(sharedPreferences);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // readArray may throw JSONException without declaring it
            jSONArray = new JSONArray();
        }
        return jSONArray;
    }

    /**
     * Deletes from the same source that findItem read from. On failure only a toast is shown and
     * the screen stays open. On success it sets RESULT_OK for the caller, shows a toast and
     * finishes.
     */
    private final void deleteCurrentRecord() {
        boolean removed;
        if (Intrinsics.areEqual(type, TYPE_ACCOUNT)) {
            removed = removeAccountRecord();
        } else if (Intrinsics.areEqual(type, TYPE_CODE)) {
            removed = removeCodeRecord();
        } else {
            removed = removeStoredRecord();
        }
        if (!removed) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK);
        Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Rebuilds the planner array without every object whose keyOf matches, so duplicates are
     * removed too; non-object entries are copied unchanged. The array is written back only when
     * something was removed, and apply saves it asynchronously.
     */
    private final boolean removeCodeRecord() {
        JSONArray records = loadRecords();
        JSONArray kept = new JSONArray();
        boolean removed = false;
        int length = records.length();
        int i = 0;
        while (i < length) {
            int i2 = i;
            i++;
            JSONObject jsonObject = records.optJSONObject(i2);
            Object toAdd = jsonObject;
            if (jsonObject == null) {
                toAdd = records.opt(i2);
            } else if (Intrinsics.areEqual(keyOf(jsonObject), key)) {
                removed = true;
                continue;
            }
            kept.put(toAdd);
        }
        if (removed) {
            SharedPreferences sharedPreferences = this.preferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sharedPreferences = null;
            }
            sharedPreferences.edit()
                    .putString(app.planner.PlannerActivity.STORAGE_KEY, kept.toString())
                    .apply();
        }
        return removed;
    }

    /**
     * Removes only entries that have both the matching key and a true KEY_FLAGGED flag, the same
     * test as findFlaggedItem, so an unflagged entry with the same key is kept. The array is saved
     * through PrefRecordStore.saveArray only when something was removed.
     */
    private final boolean removeStoredRecord() {
        JSONArray records = loadStoredRecords();
        JSONArray retained = new JSONArray();
        boolean removed = false;
        int length = records.length();
        int i = 0;
        while (i < length) {
            int i2 = i;
            i++;
            JSONObject jsonObject = records.optJSONObject(i2);
            if (jsonObject == null) {
                retained.put(records.opt(i2));
            } else if (Intrinsics.areEqual(PrefRecordStore.INSTANCE.keyOf(jsonObject), key) &&
                    jsonObject.optBoolean(PrefRecordStore.KEY_FLAGGED, false)) {
                removed = true;
            } else {
                retained.put(jsonObject);
            }
        }
        if (removed) {
            PrefRecordStore prefRecordStore = PrefRecordStore.INSTANCE;
            SharedPreferences sharedPreferences = preferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sharedPreferences = null;
            }
            prefRecordStore.saveArray(sharedPreferences, retained);
        }
        return removed;
    }

    /**
     * Rebuilds the CountStore list without every object whose CountStore key matches, keeps
     * non-object entries as they are, and saves through saveItems only when at least one entry was
     * removed.
     */
    private final boolean removeAccountRecord() {
        CountStore countStore = CountStore.instance;
        SharedPreferences sharedPreferences = preferences;
        SharedPreferences target = null;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        JSONArray records = countStore.readItems(sharedPreferences);
        JSONArray retained = new JSONArray();
        boolean removed = false;
        int length = records.length();
        int i = 0;
        while (i < length) {
            int idx = i;
            i++;
            JSONObject jsonObject = records.optJSONObject(idx);
            Object toAdd = jsonObject;
            if (jsonObject == null) {
                toAdd = records.opt(idx);
            } else if (Intrinsics.areEqual(CountStore.instance.keyOf(jsonObject), key)) {
                removed = true;
                continue;
            }
            retained.put(toAdd);
        }
        if (removed) {
            CountStore countStore2 = CountStore.instance;
            SharedPreferences sharedPreferences2 = preferences;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                target = sharedPreferences2;
            }
            countStore2.saveItems(target, retained);
        }
        return removed;
    }

    /**
     * Passes the current key and type so the editor opens the same record; when the user returns,
     * onResume shows the edited data.
     */
    private final void openEditor() {
        EntryEditActivity.LAUNCHER.launchWithIdAndMode(this, key, type);
    }
}
