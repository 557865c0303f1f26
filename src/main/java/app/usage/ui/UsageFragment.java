/*
 * Builds a usage screen that shows records for the current day, week or month, chosen by three
 * tabs. Each refresh reads three JSON sources from the fragment's SharedPreferences into
 * UsageRecord values: the main record list, the items read by CountStore, and the list stored
 * under the planner's storage key. refresh then builds a UsageSummary over all records and keeps
 * the enabled records whose last time falls in the current period, newest first. If none remain,
 * the detail panel with only the summary figures is shown; otherwise the list is shown with one
 * inflated row per record. prefs is set in onViewCreated, and every loader expects that call to
 * have run first.
 */
package app.usage.ui;

import app.ledger.EntryEditActivity;
import app.planner.PlannerActivity;
import app.records.PrefRecordStore;
import app.store.RecordStore;
import app.ticket.detail.TicketDetailActivity;
import app.ui.binding3.ContentBinding;
import app.ui2.Dimens;
import app.ui2.DrawableRes;
import app.ui2.IconRes;
import ui.skin.SkinTinter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;

import counts.CountStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rows.RowBinding;

import strings.StringDecoder;

public final class UsageFragment extends BaseFragment<ContentBinding> {
    public static final Companion COMPANION = new Companion(null);

    /**
     * Period constants are the planner's own values, so mode can be passed unchanged to
     * PlannerActivity and EntryEditActivity.
     */
    private static final String MODE_DAY = PlannerActivity.PERIOD_DAY;

    private static final String MODE_MONTH = PlannerActivity.PERIOD_MONTH;

    private static final String MODE_WEEK = PlannerActivity.PERIOD_WEEK;

    /**
     * Assigned in onViewCreated; onResume checks it for null so it does not refresh before the
     * view has been set up.
     */
    private SharedPreferences prefs;

    /**
     * Selected period, changed only by the tab handlers; isInCurrentPeriod, updateTabs,
     * updateDates and getModeSuffix all branch on it, so each refresh must run after the change.
     */
    private String mode = MODE_DAY;

    /**
     * Category values taken from a record's own field are kept only if they are members of this
     * set; anything else falls through to the title checks in resolveCategory.
     */
    private static final Set<String> VALID_KEYS = SetsKt.setOf(new String[] {

    });



    /**
     * Stands in for the stored value when the preference is missing or blank, and is what both
     * JSON loaders then parse.
     */
    private static final String EMPTY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String HIGHLIGHT_COLOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shows the list view: hides the footer and detail panel, shows the summary link, and lets the
     * edit button share its row by weight.
     */
    private final void showEntries(ContentBinding binding, UsageSummary summary, List<UsageRecord> records) {
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.GONE);
        binding.detailLayout.setVisibility(View.GONE);
        binding.summaryText.setVisibility(View.VISIBLE);
        setColumnWeight(binding, true);

        // Summary figures come from all loaded records, while the counts shown next to them are
        // the number of visible rows.
        binding.priceText.setText(String.valueOf(summary.getActiveCount()));
        binding.titleText.setText(formatDuration(summary.getMinuteTotal()));
        binding.subtitleText.setText(String.valueOf(records.size()));
        binding.labelText.setText(summary.getLevelLabel());
        binding.valueText.setText(buildSummaryText(summary, records.size()));
        binding.statusText.setText("" + records.size() + "");

        // Rows are cleared first because this runs on every refresh, including after each tab
        // change and each onResume.
        binding.badgeLayout.removeAllViews();
        int i = 0;
        for (Object obj : records) {
            int nextIndex = i + 1;
            // Guards the running index against int overflow before it is used as a position.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // The flag is true for every row but the last, so only gaps between rows get a bottom
            // margin; with 3 records, rows 0 and 1 get spacing and row 2 does not.
            binding.badgeLayout.addView(inflateEntry(binding, (UsageRecord) obj, i < records.size() - 1));
            i = nextIndex;
        }
    }

    /**
     * Empty-state layout: the list is hidden, the footer and detail panel are shown, and the edit
     * button fills its row.
     */
    private final void showEmpty(ContentBinding binding, UsageSummary summary) {
        binding.scrollView.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.detailLayout.setVisibility(View.VISIBLE);
        binding.summaryText.setVisibility(View.GONE);
        setColumnWeight(binding, false);

        binding.thirdText.setText(String.valueOf(summary.getActiveCount()));
        binding.timeText.setText(formatDuration(summary.getMinuteTotal()));
        binding.dateText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The level label is used only when the summary has any data; otherwise a fixed text is
        // shown.
        binding.firstText.setText(summary.hasData() ? summary.getLevelLabel() : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private final void updateIcon(ContentBinding binding) {
        ImageView imageView = binding.iconImage;
        SkinTinter skinTinter = SkinTinter.instance;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Chooses between the night and day icons based on the skin's night mode; it runs on each
        // refresh, so a theme change shows up the next time the screen resumes.
        imageView.setImageResource(skinTinter.isNightMode(context) ? IconRes.NIGHT_ICON : IconRes.DAY_ICON);
    }

    /**
     * Picks a record's category from its own trimmed field when that value is listed in
     * VALID_KEYS. Otherwise it checks the title against two groups of three substrings, the first
     * match deciding the result, and in the second group the middle check ignores case. If neither
     * group matches, it compares another field with DEFAULT_KEY, and failing that it returns a
     * fallback category.
     */
    private final String resolveCategory(JSONObject item, String title) {
        String optString = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(optString, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String trim = StringsKt.trim(optString).toString();
        if (VALID_KEYS.contains(trim)) {
            return trim;
        }
        return (StringsKt.contains(title, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(title, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(title, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (StringsKt.contains(title, StringDecoder.decode(new byte[]{}, new byte[]{}), false) || StringsKt.contains(title, StringDecoder.decode(new byte[]{}, new byte[]{}), true) || StringsKt.contains(title, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Intrinsics.areEqual(item.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), DEFAULT_KEY) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Selected tabs get the highlight drawable, unselected ones a transparent background, and each
     * gets its own text color.
     */
    private final void styleTab(TextView tab, boolean selected) {
        tab.setBackgroundResource(selected ? DrawableRes.SELECTED_BACKGROUND : android.R.color.transparent);
        tab.setTextColor(Color.parseColor(selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));

        SkinTinter skinTinter = SkinTinter.instance;
        Context context = tab.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs after the selection styling so that the skin is applied on top of the colors just
        // set.
        skinTinter.resetAndApply(context, tab);
    }

    /**
     * Writes the period title to two views and today's date, formatted with a fixed pattern, to
     * two others; any mode other than week or month gets the day title.
     */
    private final void updateDates(ContentBinding binding) {
        String format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA).format(new Date());
        String title = Intrinsics.areEqual(this.mode, MODE_WEEK) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Intrinsics.areEqual(this.mode, MODE_MONTH) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

        binding.listText.setText(title);
        binding.actionText.setText(title);
        binding.totalText.setText(format);
        binding.headerText.setText(format);
    }

    /**
     * Exactly one tab is styled as selected, the one whose constant equals mode; the day, week and
     * month tabs are the caption, note and sixth text views.
     */
    private final void updateTabs(ContentBinding binding) {
        TextView dayTab = binding.captionText;
        Intrinsics.checkNotNullExpressionValue(dayTab, StringDecoder.decode(new byte[]{}, new byte[]{}));
        styleTab(dayTab, Intrinsics.areEqual(this.mode, MODE_DAY));

        TextView weekTab = binding.noteText;
        Intrinsics.checkNotNullExpressionValue(weekTab, StringDecoder.decode(new byte[]{}, new byte[]{}));
        styleTab(weekTab, Intrinsics.areEqual(this.mode, MODE_WEEK));

        TextView monthTab = binding.sixthText;
        Intrinsics.checkNotNullExpressionValue(monthTab, StringDecoder.decode(new byte[]{}, new byte[]{}));
        styleTab(monthTab, Intrinsics.areEqual(this.mode, MODE_MONTH));
    }

    /**
     * Builds the summary in two passes. The first keeps flagged records whose effective time is in
     * the current period; this list gives the total, the active count and the minute sum. The
     * second counts enabled records whose last time is in the period, and that count goes into the
     * summary's third field. Records parsed from the main list are always flagged, and the
     * CountStore and planner records never are, so only the main list feeds the first pass.
     */
    private final UsageSummary summarize(List<UsageRecord> usages) {
        Iterator iterator;

        List arrayList = new ArrayList();
        for (Object obj : usages) {
            if (((UsageRecord) obj).isFlagged() && isInCurrentPeriod(((UsageRecord) obj).getEffectiveTime())) {
                arrayList.add(obj);
            }
        }
        int activeCount = 0;
        // Counts active records in the filtered list and throws if the count overflows int; an
        // empty list leaves it at 0.
        if (!arrayList.isEmpty()) {
            int i = 0;
            for (Object entry : arrayList) {
                if (((UsageRecord) entry).isActive() && (i = i + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
            activeCount = i;
        }
        int size = arrayList.size();
        int periodCount = 0;
        if (!(usages instanceof Collection) || !usages.isEmpty()) {
            for (UsageRecord usageRecord : usages) {
                if ((usageRecord.isEnabled() && isInCurrentPeriod(usageRecord.getLastTime())) && (periodCount = periodCount + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        // Adds up the minutes of the filtered records only; enabled records that are not flagged
        // do not count toward the total.
        int minuteTotal = 0;
        iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            minuteTotal += ((UsageRecord) iterator.next()).getMinutes();
        }
        return new UsageSummary(size, activeCount, periodCount, minuteTotal);
    }

    /**
     * Returns a fixed message when the summary has no data and no rows are visible. Otherwise it
     * joins the period suffix, the active percent, a note on the minutes (none, 150 or more, or in
     * between), the visible row count and a note chosen from the level label.
     */
    private final String buildSummaryText(UsageSummary summary, int visibleCount) {
        if (!summary.hasData() && visibleCount == 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        String durationNote = summary.getMinuteTotal() <= 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : summary.getMinuteTotal() >= 150 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        String levelLabel = summary.getLevelLabel();
        String levelNote = Intrinsics.areEqual(levelLabel, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Intrinsics.areEqual(levelLabel, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

        return getModeSuffix() + StringDecoder.decode(new byte[]{}, new byte[]{}) + summary.getPercent() + StringDecoder.decode(new byte[]{}, new byte[]{}) + durationNote + StringDecoder.decode(new byte[]{}, new byte[]{}) + visibleCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelNote;
    }

    /**
     * With enabled, width 0 and weight 1 make the edit button share the row with its neighbours;
     * without it, the button takes the full width with no weight.
     */
    private final void setColumnWeight(ContentBinding binding, boolean enabled) {
        ViewGroup.LayoutParams layoutParams = binding.editButton.getLayoutParams();
        // The button must already have layout params, and its parent must use LinearLayout params
        // or the cast below throws.
        if (layoutParams == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
        if (enabled) {
            linearLayoutParams.width = 0;
            linearLayoutParams.weight = 1.0f;
        } else {
            linearLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearLayoutParams.weight = 0.0f;
        }
        // Setting the params again is what makes the view request a new layout with the changed
        // width and weight.
        binding.editButton.setLayoutParams(linearLayoutParams);
    }

    /**
     * Inflates one row detached from the parent (attach is false), fills in title, detail and
     * formatted last time, and gives it a fixed height from resources with full width (-1).
     */
    private final View inflateEntry(ContentBinding binding, UsageRecord record, boolean applySpacing) {
        RowBinding row = RowBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), binding.badgeLayout, false);
        Intrinsics.checkNotNullExpressionValue(row, StringDecoder.decode(new byte[]{}, new byte[]{}));
        row.titleText.setText(record.getTitle());
        row.detailText.setText(record.getDetail());
        row.timeText.setText(formatTime(record.getLastTime()));

        View root = row.getRoot();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                -1,
                getResources().getDimensionPixelSize(Dimens.ROW_HEIGHT)
        );
        if (applySpacing) {
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(Dimens.ROW_SPACING);
        }
        root.setLayoutParams(layoutParams);

        // Tapping a row opens the ticket detail for that record's type and key.
        row.getRoot().setOnClickListener(view -> openEntry(binding, record, view));

        SkinTinter skinTinter = SkinTinter.instance;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // In night mode the row icon is tinted with HIGHLIGHT_COLOR; otherwise the tint is
        // cleared, because the row would keep whatever tint the layout gives it.
        if (skinTinter.isNightMode(context)) {
            row.iconImage.setImageTintList(ColorStateList.valueOf(Color.parseColor(HIGHLIGHT_COLOR)));
        } else {
            row.iconImage.setImageTintList(null);
        }

        ConstraintLayout rowRoot = row.getRoot();
        Intrinsics.checkNotNullExpressionValue(rowRoot, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rowRoot;
    }

    /**
     * The launch type depends on the source: main-list records carry TYPE_DEFAULT, CountStore
     * records TYPE_ACCOUNT and planner records TYPE_CODE.
     */
    private static final void openEntry(ContentBinding binding, UsageRecord record, View v) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(record, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TicketDetailActivity.Launcher launcher = TicketDetailActivity.LAUNCHER;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        launcher.start(context, record.getType(), record.getKey());
    }

    /**
     * Timestamps of 0 or less get a fixed placeholder instead of a date.
     */
    private final String formatTime(long timestamp) {
        return timestamp > 0 ? new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA).format(new Date(timestamp)) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Turns minutes into hours. Zero or less gives a fixed text; whole hours give an integer, for
     * example 120 gives 2; other values pass the float hours to a format string, for example 90
     * gives 1.5. Locale.US keeps the decimal separator as a dot.
     */
    private final String formatDuration(int minutes) {
        if (minutes <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (minutes % 60 == 0) {
            return (minutes / 60) + "";
        }
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = String.format(Locale.US, StringDecoder.decode(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{Float.valueOf((float) minutes / 60)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format;
    }

    /**
     * Each tab handler sets mode and then calls refresh at once, so the summary, the list and the
     * tab styling all show the new period.
     */
    private static final void selectDay(UsageFragment fragment, ContentBinding binding, View v) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragment.mode = MODE_DAY;
        fragment.refresh(binding);
    }

    private static final void selectWeek(UsageFragment fragment, ContentBinding binding, View v) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragment.mode = MODE_WEEK;
        fragment.refresh(binding);
    }

    private static final void selectMonth(UsageFragment fragment, ContentBinding binding, View v) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragment.mode = MODE_MONTH;
        fragment.refresh(binding);
    }

    /**
     * Opens the planner for the period selected when the summary text is tapped.
     */
    private static final void openPlanner(ContentBinding binding, UsageFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        PlannerActivity.Companion companion = PlannerActivity.INSTANCE;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        companion.start(context, fragment.mode);
    }

    /**
     * Opens the entry editor with the selected period, so the new entry starts in the period being
     * viewed.
     */
    private static final void openNewEntry(ContentBinding binding, UsageFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EntryEditActivity.Launcher launcher = EntryEditActivity.LAUNCHER;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        launcher.launchWithPeriod(context, fragment.mode);
    }

    /**
     * Timestamps of 0 or less never count as in the period. Week and month modes compare against
     * the current time by week or month; any other mode value is compared by calendar day.
     */
    private final boolean isInCurrentPeriod(long timestamp) {
        boolean inPeriod = false;
        if (!(timestamp > 0)) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        if (Intrinsics.areEqual(this.mode, MODE_WEEK)) {
            if (isSameWeek(timestamp, currentTime)) {
                inPeriod = true;
            }
        } else {
            if (Intrinsics.areEqual(this.mode, MODE_MONTH)) {
                if (isSameMonth(timestamp, currentTime)) {
                    inPeriod = true;
                }
            } else {
                if (isSameDay(timestamp, currentTime)) {
                    inPeriod = true;
                }
            }
        }
        return inPeriod;
    }

    /**
     * Same day means the same YEAR and DAY_OF_YEAR fields in the default time zone.
     */
    private final boolean isSameDay(long first, long second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(first));
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTime(new Date(second));

        if (calendar.get(1) == otherCalendar.get(1)) {
            if (calendar.get(6) == otherCalendar.get(6)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same month means the same YEAR and MONTH fields, so the same month in different years does
     * not match.
     */
    private final boolean isSameMonth(long first, long second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(first));
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTime(new Date(second));

        if (calendar.get(1) == otherCalendar.get(1)) {
            if (calendar.get(2) == otherCalendar.get(2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Monday as first day with at least four days in the first week gives ISO-8601 weeks.
     */
    private final boolean isSameWeek(long first, long second) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setFirstDayOfWeek(2);
        calendar.setMinimalDaysInFirstWeek(4);
        calendar.setTime(new Date(first));

        Calendar otherCalendar = Calendar.getInstance(Locale.CHINA);
        otherCalendar.setFirstDayOfWeek(2);
        otherCalendar.setMinimalDaysInFirstWeek(4);
        otherCalendar.setTime(new Date(second));

        // Uses the week-based year rather than the calendar year, so dates around New Year in the
        // same ISO week still match; for example, 31 Dec and 1 Jan in one week share week 1.
        if (calendar.getWeekYear() == otherCalendar.getWeekYear()) {
            if (calendar.get(3) == otherCalendar.get(3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a blank title so that loadRecords drops the entry.
     */
    private final UsageRecord parseRecord(JSONObject item) {
        String optString = item.optString(PrefRecordStore.KEY_TITLE);
        Intrinsics.checkNotNullExpressionValue(optString, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String trim = StringsKt.trim(optString).toString();
        if (StringsKt.isBlank(trim)) {
            return null;
        }

        long startTime = item.optLong(PrefRecordStore.KEY_CREATED_AT, 0);
        long endTime = item.optLong(PrefRecordStore.KEY_COMPLETED_AT, 0);
        long updatedTime = item.optLong(PrefRecordStore.KEY_FLAGGED_AT, 0);
        // Last time is the flagged time if positive, otherwise the completed time if positive,
        // otherwise the created time.
        long lastTime = updatedTime > 0 ? updatedTime : endTime > 0 ? endTime : startTime;

        PrefRecordStore prefRecordStore = PrefRecordStore.INSTANCE;
        // Arguments follow the constructor order (active, enabled, then times, minutes and
        // flagged): isExhausted becomes active, the stored flag becomes enabled, and flagged is
        // always true for these records.
        return new UsageRecord(
                prefRecordStore.keyOf(item),
                TicketDetailActivity.TYPE_DEFAULT,
                trim,
                resolveCategory(item, trim),
                prefRecordStore.isExhausted(item),
                item.optBoolean(PrefRecordStore.KEY_FLAGGED, false),
                startTime,
                endTime,
                lastTime,
                parseMinutes(item),
                true
        );
    }

    /**
     * Suffix for the summary sentence; like the other period helpers, anything other than week or
     * month gets the day text.
     */
    private final String getModeSuffix() {
        String mode = this.mode;
        if (Intrinsics.areEqual(mode, MODE_WEEK)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return Intrinsics.areEqual(mode, MODE_MONTH) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Merges the three sources in a fixed order: the main record list, then CountStore items, then
     * planner entries. Order matters little because refresh sorts by last time.
     */
    private final List<UsageRecord> loadRecords() {
        List cycleItems;

        SharedPreferences sharedPreferences = this.prefs;
        // Throws if onViewCreated has not set prefs; the assignment after it is never reached.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }

        SharedPreferences preferences = sharedPreferences;
        String key = RecordStore.mappingsKey;
        String str = EMPTY_VALUE;
        String string = preferences.getString(key, str);
        // A null stored value becomes an empty string, and a blank one is replaced with
        // EMPTY_VALUE before parsing.
        String json = string == null ? "" : string;
        if (StringsKt.isBlank(json)) {
            json = str;
        }

        try {
            JSONArray array = new JSONArray(json);
            cycleItems = new ArrayList();
            int length = array.length();
            // Skips array elements that are not JSON objects, as well as objects parseRecord
            // rejects.
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = array.optJSONObject(i);
                if (optJSONObject != null) {
                    UsageRecord parsed = parseRecord(optJSONObject);
                    if (parsed != null) {
                        cycleItems.add(parsed);
                    }
                }
            }
        } catch (JSONException e) {
            cycleItems = new ArrayList();
        }
        cycleItems.addAll(loadLegacyRecords());
        cycleItems.addAll(loadFallbackRecords());
        return cycleItems;
    }

    /**
     * Takes the first positive value among three integer keys, checked in order: KEY_MINUTES
     * first, then two other keys.
     */
    private final int parseMinutes(JSONObject item) {
        List<String> keys = CollectionsKt.listOf(new String[] {
                PrefRecordStore.KEY_MINUTES,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        });
        List<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
        for (String key : keys) {
            arrayList.add(Integer.valueOf(item.optInt(key, 0)));
        }
        Integer found = null;
        Iterator<Integer> it = arrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                Integer next = it.next();
                if (next.intValue() > 0) {
                    found = next;
                    break;
                }
            } else {
                break;
            }
        }
        Integer minutes = found;
        if (minutes != null) {
            return minutes.intValue();
        }

        // If none is positive, a long field is divided by 60000 and truncated; for example, 150000
        // gives 2 and 59999 gives 0.
        long optLong = item.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if (optLong > 0) {
            return RangesKt.coerceAtLeast((int) (optLong / 60000), 0);
        }
        return 0;
    }

    /**
     * Reads items through CountStore and keeps only those with a positive time. KEY_FLAGGED_AT is
     * tried first, then another key, and otherwise the default is 0.
     */
    private final List<UsageRecord> loadLegacyRecords() {
        CountStore countStore = CountStore.instance;
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        JSONArray readItems = countStore.readItems(sharedPreferences);
        List arrayList = new ArrayList();
        int length = readItems.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = readItems.optJSONObject(i);
            if (optJSONObject != null) {
                long optLong = optJSONObject.optLong(
                        PrefRecordStore.KEY_FLAGGED_AT,
                        optJSONObject.optLong(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                0
                        )
                );

                if (optLong > 0) {
                    String optString = optJSONObject.optString(PrefRecordStore.KEY_TITLE);
                    Intrinsics.checkNotNullExpressionValue(optString, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String title = StringsKt.trim(optString).toString();
                    if (StringsKt.isBlank(title)) {
                        // Blank titles and categories are replaced with fixed defaults instead of
                        // dropping the item, unlike parseRecord.
                        title = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    String recordKey = CountStore.instance.keyOf(optJSONObject);
                    String type = TicketDetailActivity.TYPE_ACCOUNT;
                    String rawDetail = optJSONObject.optString(PrefRecordStore.KEY_CATEGORY);
                    Intrinsics.checkNotNullExpressionValue(rawDetail, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String detail = StringsKt.trim(rawDetail).toString();
                    if (StringsKt.isBlank(detail)) {
                        detail = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    // Start time falls back to the item's main time when its own key is missing.
                    long startTime = optJSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), optLong);
                    // Minutes come from one key, falling back to a second key, then to 0.
                    int optInt = optJSONObject.optInt(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            optJSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)
                    );
                    // These records are active and enabled but not flagged, and have no end time,
                    // so they appear in the list but not in the first pass of summarize.
                    arrayList.add(new UsageRecord(recordKey, type, title, detail, true, true, startTime, 0, optLong, optInt, false));
                }
            }
        }
        return arrayList;
    }

    /**
     * Reads planner entries from PlannerActivity.STORAGE_KEY, treating null and blank the same way
     * loadRecords does; malformed JSON yields an empty list.
     */
    private final List<UsageRecord> loadFallbackRecords() {
        List<UsageRecord> emptyList;
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        String string = sharedPreferences.getString(PlannerActivity.STORAGE_KEY, EMPTY_VALUE);
        if (string == null) {
            string = "";
        }
        String str = StringsKt.isBlank(string) ? EMPTY_VALUE : string;
        try {
            JSONArray array = new JSONArray(str);
            List arrayList = new ArrayList();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = array.optJSONObject(i);
                if (optJSONObject != null) {
                    long optLong = optJSONObject.optLong(
                            PrefRecordStore.KEY_FLAGGED_AT,
                            optJSONObject.optLong(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    0
                            )
                    );

                    if (optLong > 0) {
                        String optString = optJSONObject.optString(PrefRecordStore.KEY_TITLE);
                        Intrinsics.checkNotNullExpressionValue(optString, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String title = StringsKt.trim(optString).toString();
                        if (StringsKt.isBlank(title)) {
                            title = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        String recordKey = optJSONObject.optString(PrefRecordStore.KEY_ID);
                        // Items without an id get a key from another long field, or from the
                        // item's time if that field is missing.
                        if (StringsKt.isBlank(recordKey)) {
                            recordKey = String.valueOf(optJSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), optLong));
                        }
                        Intrinsics.checkNotNullExpressionValue(recordKey, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        String type = TicketDetailActivity.TYPE_CODE;
                        String detail = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long startTime = optJSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), optLong);
                        int optInt = optJSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                        arrayList.add(new UsageRecord(recordKey, type, title, detail, true, true, startTime, 0, optLong, optInt, false));
                    }
                }
            }
            emptyList = arrayList;
        } catch (JSONException e) {
            emptyList = CollectionsKt.emptyList();
        }
        return emptyList;
    }

    /**
     * Order: load, summarize, filter and sort, then set tabs and dates, then fill either the empty
     * or the list state, then the icon. The skin tint is reapplied last, so it also covers rows
     * inflated during this pass.
     */
    private final void refresh(ContentBinding binding) {
        List<UsageRecord> loadRecords = loadRecords();
        UsageSummary summarize = summarize(loadRecords);

        List arrayList = new ArrayList();
        for (Object obj : loadRecords) {
            // Visible rows use enabled and last time, while the summary's flagged pass uses
            // effective time, so the list and the figures can count different records.
            if ((((UsageRecord) obj).isEnabled() && isInCurrentPeriod(((UsageRecord) obj).getLastTime()))) {
                arrayList.add(obj);
            }
        }
        List sorted = CollectionsKt.sortedWith(arrayList, new RecordComparator());

        updateTabs(binding);
        updateDates(binding);
        if (sorted.isEmpty()) {
            showEmpty(binding, summarize);
        } else {
            showEntries(binding, summarize, sorted);
        }
        updateIcon(binding);

        SkinTinter skinTinter = SkinTinter.instance;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        skinTinter.reapplyTint(context, root);
    }

    /**
     * Refreshes on return from the planner, editor or detail screens so that changes made there
     * appear; it is skipped before onViewCreated has set prefs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.prefs != null) {
            ContentBinding binding = getBinding();
            if (binding != null) {
                refresh(binding);
            }
        }
    }

    /**
     * Does nothing without an activity context. Defaults are seeded into the preferences before
     * the first load, so the first refresh reads the seeded data.
     */
    @Override
    public void onViewCreated() {
        Context current = getActivityContext();
        if (current == null) {
            return;
        }

        this.prefs = RecordStore.INSTANCE.getPreferences(current);

        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        RecordStore.INSTANCE.seedDefaults(sharedPreferences);

        ContentBinding binding = getBinding();
        if (binding != null) {
            // Handlers capture this binding; refresh is then called once to fill the screen in the
            // default day mode.
            binding.captionText.setOnClickListener(view -> selectDay(this, binding, view));
            binding.noteText.setOnClickListener(view -> selectWeek(this, binding, view));
            binding.sixthText.setOnClickListener(view -> selectMonth(this, binding, view));
            binding.summaryText.setOnClickListener(view -> openPlanner(binding, this, view));
            binding.editButton.setOnClickListener(view -> openNewEntry(binding, this, view));
            refresh(binding);
        }
    }

    @Override
    public ContentBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ContentBinding inflate = ContentBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }

    // Orders records by last time, newest first.
    public static final class RecordComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T other) {
            // Arguments are passed in reverse, other before t, which gives descending order by
            // last time.
            return ComparisonsKt.compareValues(Long.valueOf(((UsageRecord) other).getLastTime()), Long.valueOf(((UsageRecord) t).getLastTime()));
        }
    }

    /**
     * Holds the period figures. totalCount is the number of flagged records in the period and
     * activeCount how many of those are active. flaggedCount receives summarize's count of enabled
     * records whose last time is in the period, and minuteTotal the summed minutes.
     */
    private static final class UsageSummary {
        private final int totalCount;
        private final int activeCount;
        private final int flaggedCount;
        private final int minuteTotal;

        public UsageSummary(int totalCount, int activeCount, int flaggedCount, int minuteTotal) {
            this.totalCount = totalCount;
            this.activeCount = activeCount;
            this.flaggedCount = flaggedCount;
            this.minuteTotal = minuteTotal;
        }

        public final int getActiveCount() {
            return this.activeCount;
        }

        public final int getMinuteTotal() {
            return this.minuteTotal;
        }

        /**
         * Any positive figure counts as data; activeCount alone cannot make it true.
         */
        public final boolean hasData() {
            return this.totalCount > 0 || this.flaggedCount > 0 || this.minuteTotal > 0;
        }

        /**
         * Integer percent of active over total, clamped to 0..100 and 0 when there are no records;
         * for example, 2 of 3 gives 66.
         */
        public final int getPercent() {
            if (this.totalCount <= 0) {
                return 0;
            }

            return RangesKt.coerceIn((this.activeCount * 100) / this.totalCount, 0, 100);
        }

        /**
         * Combines three 0..100 scores. Each counted record adds 34, capped at 100; minutes are
         * scaled so that 150 gives 100. With records present the three scores are averaged;
         * otherwise only flag and minute scores are. For example, 66 percent, 3 counted (100) and
         * 90 minutes (60) give 226/3 = 75, above 70, so the top label is used; 20 to 70 gives the
         * middle label.
         */
        public final String getLevelLabel() {
            int flagScore = RangesKt.coerceAtMost(this.flaggedCount * 34, 100);
            int minuteScore = this.minuteTotal <= 0 ? 0 : RangesKt.coerceIn((this.minuteTotal * 100) / 150, 0, 100);

            int score = this.totalCount > 0 ? (getPercent() + flagScore + minuteScore) / 3 : (flagScore + minuteScore) / 2;

            return !hasData() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : score > 70 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : score >= 20 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * One entry from any of the three sources. The type and key select the detail screen when a
     * row is tapped.
     */
    static final class UsageRecord {
        private final String recordKey;
        private final String type;
        private final String title;
        private final String detail;

        private final long startTime;
        private final long endTime;
        private final long lastTime;
        private final int minutes;
        private final boolean active;
        private final boolean flagged;
        private final boolean enabled;

        /**
         * Parameter order differs from field order: active and enabled come before the times, and
         * flagged comes last.
         */
        public UsageRecord(String recordKey, String type, String title, String detail, boolean active, boolean enabled, long startTime, long endTime, long lastTime, int minutes, boolean flagged) {
            Intrinsics.checkNotNullParameter(recordKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(detail, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.recordKey = recordKey;
            this.type = type;
            this.title = title;
            this.detail = detail;
            this.active = active;
            this.enabled = enabled;
            this.startTime = startTime;
            this.endTime = endTime;
            this.lastTime = lastTime;
            this.minutes = minutes;
            this.flagged = flagged;
        }

        /**
         * Effective time is the end time if positive, otherwise the start time if positive,
         * otherwise the last time; summarize uses it for the flagged pass.
         */
        public final long getEffectiveTime() {
            return this.endTime > 0 ? this.endTime : this.startTime > 0 ? this.startTime : this.lastTime;
        }

        public final long getLastTime() {
            return this.lastTime;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final boolean isActive() {
            return this.active;
        }

        public final boolean isFlagged() {
            return this.flagged;
        }

        public final int getMinutes() {
            return this.minutes;
        }

        public final String getKey() {
            return this.recordKey;
        }

        public final String getDetail() {
            return this.detail;
        }

        public final String getType() {
            return this.type;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
