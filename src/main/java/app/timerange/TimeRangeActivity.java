/*
 * Lists the completed download records whose time falls in the current day, week or month, lets
 * the user pick one, and returns its id, title and time to the caller. Callers build the launch
 * intent with Companion.createIntent, which carries the period and an optional preselected id.
 * initViews reads both back and calls refreshList, which reloads and filters records through
 * loadItems, drops a selection that is no longer listed, and rebuilds the rows. A row tap stores
 * its id in selectedId and refreshes again, and confirm looks that id up in items before setting
 * the result. The fields prefs, period, items and selectedId carry the state these steps share.
 */
package app.timerange;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;


import app.databinding.ActivityPeriodPickerBinding;
import app.optionbinding.ItemOptionBinding;
import app.records.PrefRecordStore;
import app.store.RecordStore;
import strings.StringDecoder;
import app.ui2.Dimens;
import app.ui2.DrawableRes;
import app.ui3.BaseBindingActivity;
import data.model.DownloadItem;
import ui.skin.SkinTinter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Rows are rebuilt from scratch on every refreshList, so the selection lives only in selectedId
 * and never in the row views.
 */
public final class TimeRangeActivity extends BaseBindingActivity<ActivityPeriodPickerBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * EXTRA_ID, EXTRA_TIME and EXTRA_TITLE are public because they key the result extras that
     * submitSelection sets. EXTRA_PERIOD and EXTRA_SELECTED_ID are private because only
     * createIntent writes them and only initViews reads them.
     */
    public static final String EXTRA_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_PERIOD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_SELECTED_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The period tokens are PlannerActivity's constants, so values sent by that caller compare
     * equal in normalizePeriod and currentPeriodRange.
     */
    private static final String PERIOD_DAY = app.planner.PlannerActivity.PERIOD_DAY;
    private static final String PERIOD_MONTH = app.planner.PlannerActivity.PERIOD_MONTH;
    private static final String PERIOD_WEEK = app.planner.PlannerActivity.PERIOD_WEEK;
    /**
     * Replaced wholesale by each refreshList. Row building and submitSelection both read it, so it
     * always holds the last loaded list.
     */
    private List<ListItem> items = CollectionsKt.emptyList();
    private String period = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until initViews assigns it. onResume checks it so that no load runs before
     * initViews.
     */
    private SharedPreferences prefs;
    /**
     * An empty or blank value means nothing is selected, and updateConfirmButton then disables
     * confirm.
     */
    private String selectedId = "";

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context, String period, String selectedId) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(period, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(selectedId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, TimeRangeActivity.class).putExtra(EXTRA_PERIOD, period).putExtra(EXTRA_SELECTED_ID, selectedId);
            Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Starting an activity from a non-Activity context, such as a service or the
            // application, needs FLAG_ACTIVITY_NEW_TASK on Android.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Holds one record's display fields. The time field is the value from resolveTime, which is
     * also what submitSelection returns under EXTRA_TIME.
     */
    private static final class ListItem {
        private final String dateText;
        private final String id;
        private final String subtitle;
        private final long time;
        private final String title;

        public ListItem(String id, String title, String subtitle, long time, String dateText) {
            Intrinsics.checkNotNullParameter(id, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(dateText, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.time = time;
            this.dateText = dateText;
        }

        public final String getDateText() {
            return this.dateText;
        }

        public final String getId() {
            return this.id;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final long getTime() {
            return this.time;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    private static final class TimeRange {
        private final long end;
        private final long start;

        public TimeRange(long start, long end) {
            this.start = start;
            this.end = end;
        }

        /**
         * The interval is half-open, so an item stamped exactly at the end instant belongs to the
         * next period. For example, midnight tonight falls outside today's day range.
         */
        public final boolean contains(long time) {
            return time >= this.start && time < this.end;
        }
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(StringDecoder.decode(new byte[]{}, new byte[]{})).init();
        SharedPreferences sharedPreferences = RecordStore.INSTANCE.getPreferences(this);
        this.prefs = sharedPreferences;
        RecordStore recordStore = RecordStore.INSTANCE;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        // Defaults are seeded before any read, so the first loadItems already sees them.
        recordStore.seedDefaults(sharedPreferences);
        String stringExtra = getIntent().getStringExtra(EXTRA_PERIOD);
        if (stringExtra == null) {
            stringExtra = "";
        }
        // A missing extra becomes "", which normalizePeriod turns into PERIOD_DAY.
        this.period = normalizePeriod(stringExtra);
        String stringExtra2 = getIntent().getStringExtra(EXTRA_SELECTED_ID);
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        // This id is only a candidate. refreshList clears it if no loaded item carries it.
        this.selectedId = stringExtra2;
        TimeRangeActivity timeRangeActivity = this;
        ((ActivityPeriodPickerBinding) getBinding()).backButton.setOnClickListener(view -> TimeRangeActivity.onBackClick(timeRangeActivity, view));
        ((ActivityPeriodPickerBinding) getBinding()).cancelButton.setOnClickListener(view -> TimeRangeActivity.onCancelClick(timeRangeActivity, view));
        ((ActivityPeriodPickerBinding) getBinding()).confirmButton.setOnClickListener(view -> TimeRangeActivity.onConfirmClick(timeRangeActivity, view));
        refreshList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // prefs is set only in initViews. Once it is set, every resume reloads the list so that
        // records changed elsewhere show up.
        if (this.prefs != null) {
            refreshList();
        }
    }

    @Override
    protected ActivityPeriodPickerBinding createBinding() {
        ActivityPeriodPickerBinding inflate = ActivityPeriodPickerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }

    /**
     * Builds the rows in three passes: keep complete items whose resolved time lies in
     * currentPeriodRange, sort them newest first, then map each one to a ListItem. For example,
     * with a week period, a complete item whose completedAt is 0 but whose createdAt is this
     * Tuesday is kept, because resolveTime falls back to createdAt.
     */
    private final List<ListItem> loadItems() {
        TimeRange currentPeriodRange = currentPeriodRange();
        PrefRecordStore prefRecordStore = PrefRecordStore.INSTANCE;
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        Iterable itemsIn = prefRecordStore.loadItems(sharedPreferences);
        Collection arrayList = new ArrayList();
        for (Object element : itemsIn) {
            DownloadItem item = (DownloadItem) element;
            if (item.isComplete() && currentPeriodRange.contains(resolveTime(item))) {
                arrayList.add(element);
            }
        }
        // Newest first
        Iterable<DownloadItem> sorted = CollectionsKt.sortedWith(arrayList, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                // Passing second before first reverses compareValues, which gives descending time.
                // Kotlin's sortedWith is stable, so items with equal times keep their stored
                // order.
                return ComparisonsKt.compareValues(Long.valueOf(TimeRangeActivity.timeOf(TimeRangeActivity.this, (DownloadItem) second)), Long.valueOf(TimeRangeActivity.timeOf(TimeRangeActivity.this, (DownloadItem) first)));
            }
        });
        // collectionSizeOrDefault uses the real size for a Collection and 10 otherwise. It is only
        // a capacity hint.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (DownloadItem item : sorted) {
            long time = resolveTime(item);
            // A time of 0 or less is not passed to formatDate; a fixed text is used as the date
            // instead.
            destination.add(new ListItem(item.getKey(), item.getTitle(), item.getCategoryLabel(), time, time > 0 ? formatDate(time) + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return (List) destination;
    }

    /** Accessor for the sorting comparator. */
    public static final long timeOf(TimeRangeActivity activity, DownloadItem item) {
        return activity.resolveTime(item);
    }

    /**
     * Searches items for the first entry whose id equals selectedId, so with duplicate ids the
     * earliest row wins. With no match, including a blank selection, it shows a toast and the
     * screen stays open. Otherwise it sets RESULT_OK with the id, title and time, then finishes.
     */
    private final void submitSelection() {
        ListItem candidate;
        Iterator<ListItem> iterator = this.items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
            if (Intrinsics.areEqual(candidate.getId(), this.selectedId)) {
                break;
            }
        }
        ListItem selected = candidate;
        if (selected == null) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID, selected.getId()).putExtra(EXTRA_TITLE, selected.getTitle()).putExtra(EXTRA_TIME, selected.getTime()));
        finish();
    }

    private final View buildItemView(ListItem item, boolean selected, boolean showDivider) {
        // Inflating against itemContainer without attaching lets the row get a parent-typed
        // layout, while refreshList does the actual addView.
        ItemOptionBinding binding = ItemOptionBinding.inflate(LayoutInflater.from(this), ((ActivityPeriodPickerBinding) getBinding()).itemContainer, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.titleText.setText(item.getTitle());
        binding.subtitleText.setText(item.getSubtitle());
        binding.dateText.setText(item.getDateText());
        binding.checkBadge.setBackgroundResource(selected ? DrawableRes.bgCheckSelected : DrawableRes.bgCheckNormal);
        binding.checkBadge.setText(selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "");
        binding.checkBadge.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        View root = binding.getRoot();
        // Every row gets the same fixed height from a dimension resource. The bottom margin is
        // added only when showDivider is true, which puts spacing between rows but not after the
        // last one.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(Dimens.optionItemHeight));
        if (showDivider) {
            params.bottomMargin = getResources().getDimensionPixelSize(Dimens.optionItemSpacing);
        }
        root.setLayoutParams(params);
        TimeRangeActivity context = this;
        binding.getRoot().setOnClickListener(v -> TimeRangeActivity.onItemClick(context, item, v));
        ConstraintLayout root2 = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return root2;
    }

    /**
     * Stores the tapped id and rebuilds every row, so exactly one badge shows as selected. Tapping
     * the selected row again leaves it selected.
     */
    private static final void onItemClick(TimeRangeActivity activity, ListItem item, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.selectedId = item.getId();
        activity.refreshList();
    }

    /** Start (inclusive) and end (exclusive) of the current day, week or month. */
    private final TimeRange currentPeriodRange() {
        // The locale sets the calendar's defaults, while the time zone stays the device default.
        Calendar start = Calendar.getInstance(Locale.CHINA);
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this
        // truncates to the start of today.
        start.set(11, 0);
        start.set(12, 0);
        start.set(13, 0);
        start.set(14, 0);
        // Every branch below overwrites end from start's adjusted millis, so end is always
        // measured from the moved start.
        Calendar end = (Calendar) start.clone();
        String str = this.period;
        if (Intrinsics.areEqual(str, PERIOD_WEEK)) {
            // Making Monday the first day of the week means that setting DAY_OF_WEEK to Monday on
            // a Sunday goes back six days rather than forward one. The end is then moved forward
            // one WEEK_OF_YEAR.
            start.setFirstDayOfWeek(2);
            start.set(7, 2);
            end.setTimeInMillis(start.getTimeInMillis());
            end.add(3, 1);
        } else if (Intrinsics.areEqual(str, PERIOD_MONTH)) {
            // Moves to day 1 of this month, and the end adds one MONTH. Adding a month from day 1
            // avoids the short-month clamping that other days can hit.
            start.set(5, 1);
            end.setTimeInMillis(start.getTimeInMillis());
            end.add(2, 1);
        } else {
            end.setTimeInMillis(start.getTimeInMillis());
            // The day period, also reached for any unnormalized value, ends exactly one
            // DAY_OF_YEAR after today's midnight.
            end.add(6, 1);
        }
        return new TimeRange(start.getTimeInMillis(), end.getTimeInMillis());
    }

    private final String formatDate(long time) {
        // A new formatter is built on each call. The pattern is the decoded string, formatted in
        // the device's default time zone.
        String format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA).format(new Date(time));
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format;
    }

    private static final void onBackClick(TimeRangeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Back and cancel both finish without calling setResult, so the caller receives the
        // default RESULT_CANCELED.
        activity.finish();
    }

    private static final void onCancelClick(TimeRangeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    private static final void onConfirmClick(TimeRangeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.submitSelection();
    }

    /**
     * Any value other than the week or month token, including "" or an unknown string, becomes
     * PERIOD_DAY. For example, "year" yields a day range.
     */
    private final String normalizePeriod(String value) {
        if (Intrinsics.areEqual(value, PERIOD_WEEK) || Intrinsics.areEqual(value, PERIOD_MONTH)) {
            return value;
        }
        return PERIOD_DAY;
    }

    /** Uses the first value when it is positive, otherwise the fallback value. */
    private final long resolveTime(DownloadItem item) {
        Long completedAt = item.getCompletedAt();
        // Example: with completedAt 5000 and createdAt 1000 the result is 5000. With completedAt 0
        // or negative it is 1000.
        Long positiveCompletedAt = Long.valueOf(completedAt.longValue()).longValue() > 0 ? completedAt : null;
        long longValue = positiveCompletedAt != null ? positiveCompletedAt.longValue() : item.getCreatedAt();
        return longValue;
    }

    /**
     * Runs in a fixed order: reload items, validate selectedId against them, toggle the list and
     * empty views, rebuild the rows, update confirm, then retint. Confirm must follow the
     * validation so that it reflects a cleared selection.
     */
    private final void refreshList() {
        boolean missing;
        this.items = loadItems();
        // A blank selection skips the search, since there is nothing to validate.
        if (!StringsKt.isBlank(this.selectedId)) {
            Collection<ListItem> currentItems = this.items;
            boolean isCollection = currentItems instanceof Collection;
            if (!isCollection || !currentItems.isEmpty()) {
                Iterator<ListItem> iterator = currentItems.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        missing = true;
                        break;
                    } else if (Intrinsics.areEqual(iterator.next().getId(), this.selectedId)) {
                        missing = false;
                        break;
                    }
                }
            } else {
                missing = true;
            }
            // Drop a selection that is no longer in the list
            if (missing) {
                this.selectedId = "";
            }
        }
        // Exactly one of the list layout and the empty view is visible at any time.
        boolean hasItems = !this.items.isEmpty();
        ((ActivityPeriodPickerBinding) getBinding()).listLayout.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        ((ActivityPeriodPickerBinding) getBinding()).emptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
        ((ActivityPeriodPickerBinding) getBinding()).itemContainer.removeAllViews();
        int i = 0;
        for (Object value : this.items) {
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ListItem item = (ListItem) value;
            ((ActivityPeriodPickerBinding) getBinding()).itemContainer.addView(buildItemView(item, Intrinsics.areEqual(item.getId(), this.selectedId), i < CollectionsKt.getLastIndex(this.items)));
            i = next;
        }
        updateConfirmButton();
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The rows were just created as fresh views, so the tint is reapplied over the whole root
        // to style them too.
        skinTinter.reapplyTint(this, root);
    }

    /**
     * With a selection the button is enabled at full opacity. With none, it is disabled and drawn
     * at half opacity.
     */
    private final void updateConfirmButton() {
        boolean hasSelection = !StringsKt.isBlank(this.selectedId);
        ((ActivityPeriodPickerBinding) getBinding()).confirmButton.setEnabled(hasSelection);
        ((ActivityPeriodPickerBinding) getBinding()).confirmButton.setAlpha(hasSelection ? 1.0f : 0.5f);
    }
}
