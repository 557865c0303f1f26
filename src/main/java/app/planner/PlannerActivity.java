/*
 * Shows a planner summary for a day, week or month: it reads stored records, time marks and clock
 * sessions from shared preferences, keeps those that fall inside the selected period's time range,
 * and renders totals, a morning, afternoon and evening split, the three largest timed entries, and
 * score changes against the previous period. initViews loads the preferences, reads the period
 * from the launch intent and wires the tabs and buttons. Each tab change, resume and save runs
 * refreshStats, which recomputes PeriodStats for the current and the previous range and keeps the
 * current one in currentStats. Saving writes that snapshot as a JSON entry under STORAGE_KEY,
 * replacing an entry with the same period and range start. Companion.start launches the screen
 * with a chosen period.
 */
package app.planner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;

import app.records.PrefRecordStore;
import app.records2.ClockRecordStore;
import app.store.RecordStore;
import app.ui.binding4.ItemViewBinding;
import app.ui2.Dimens;
import app.ui2.DrawableRes;
import app.ui3.BaseBindingActivity;
import ui.section.SectionItemBinding;
import ui.skin.SkinTinter;

import databinding.ActivityPlannerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class PlannerActivity extends BaseBindingActivity<ActivityPlannerBinding> {
    /**
     * Preference key holding the JSON array of saved summaries; loadRecordArray reads it and
     * saveRecord rewrites it.
     */
    public static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Intent extra that carries the period from Companion.start to initViews.
     */
    private static final String EXTRA_PERIOD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PERIOD_DAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PERIOD_WEEK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PERIOD_MONTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEFAULT_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SPARE_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SPARE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SPARE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SPARE_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Reuses the clock store's own period labels, so the time-of-day labels of records and of
     * clock sessions compare equal in computeStats.
     */
    private static final String LABEL_MORNING = ClockRecordStore.periodMorning;
    private static final String LABEL_AFTERNOON = ClockRecordStore.periodAfternoon;
    private static final String LABEL_EVENING = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEFAULT_RECORDS_JSON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final Companion INSTANCE = new Companion();
    /**
     * Stays null until initViews loads it; onResume checks for null before refreshing.
     */
    private SharedPreferences preferences;
    /**
     * Snapshot from the last refreshStats; saveRecord writes exactly these numbers, so what gets
     * saved matches what is on screen.
     */
    private PeriodStats currentStats;
    /**
     * Replaced in initViews by the normalized intent extra, and afterwards changed only by
     * selectPeriod.
     */
    private String currentPeriod = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static click targets; initViews binds each button to one of them through a lambda that
     * captures the activity.
     */
    private static final void handleCloseClick(PlannerActivity activity, View view) {
        activity.finish();
    }

    private static final void handleDayClick(PlannerActivity activity, View view) {
        activity.selectPeriod(PERIOD_DAY);
    }

    private static final void handleWeekClick(PlannerActivity activity, View view) {
        activity.selectPeriod(PERIOD_WEEK);
    }

    private static final void handleMonthClick(PlannerActivity activity, View view) {
        activity.selectPeriod(PERIOD_MONTH);
    }

    private static final void handleSaveClick(PlannerActivity activity, View view) {
        activity.saveRecord();
    }

    /**
     * Maps any unknown or missing period to PERIOD_DAY, so an absent intent extra opens the day
     * view.
     */
    private final String normalizePeriod(String period) {
        return Objects.equals(period, PERIOD_WEEK) ? PERIOD_WEEK : Objects.equals(period, PERIOD_MONTH) ? PERIOD_MONTH : PERIOD_DAY;
    }

    /**
     * Builds a Record from one stored JSON object, or returns null when the title is blank after
     * trimming, so entries without a title are dropped. The timestamp falls back to the completion
     * time and then to the creation time when it is not positive. A blank note becomes
     * DEFAULT_TITLE, and that note becomes the record's category.
     */
    private final Record parseRecord(JSONObject json) {
        String title = trimText(json.optString(PrefRecordStore.KEY_TITLE));
        if (isBlank(title)) {
            return null;
        }
        long startTime = json.optLong(PrefRecordStore.KEY_CREATED_AT, 0L);
        long endTime = json.optLong(PrefRecordStore.KEY_COMPLETED_AT, 0L);
        long timestamp = json.optLong(PrefRecordStore.KEY_FLAGGED_AT, 0L);
        if (timestamp <= 0L) {
            timestamp = endTime > 0L ? endTime : startTime;
        }
        String note = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), DEFAULT_TITLE);
        if (isBlank(note)) {
            note = DEFAULT_TITLE;
        }
        return new Record(title, note, PrefRecordStore.INSTANCE.isExhausted(json), json.optBoolean(PrefRecordStore.KEY_FLAGGED, false), startTime, endTime, timestamp, parseMinutes(json));
    }

    /**
     * Period name that prefixes the header, the goal, time and summary texts, and the saved title.
     */
    private final String periodLabel() {
        return Objects.equals(currentPeriod, PERIOD_WEEK) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Objects.equals(currentPeriod, PERIOD_MONTH) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reads three minute keys in order and uses the first positive value. If none is positive it
     * falls back to a millisecond duration: for example, 150000 ms becomes 150000 / 60000 = 2
     * minutes. 59999 ms or less gives 0.
     */
    private final int parseMinutes(JSONObject json) {
        List<String> keys = Arrays.asList(PrefRecordStore.KEY_MINUTES, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<Integer> values = new ArrayList<>(keys.size());
        for (String key : keys) {
            values.add(json.optInt(key, 0));
        }

        // The first positive value among the minute keys wins.
        Integer minutes = null;
        for (Integer value : values) {
            if (value > 0) {
                minutes = value;
                break;
            }
        }

        if (minutes != null) {
            return minutes;
        } else {
            long durationMs = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            return durationMs > 0L ? Math.max((int) (durationMs / 60000L), 0) : 0;
        }
    }

    /**
     * Collects a timestamp from each saved summary, preferring the flagged-at key and otherwise a
     * second key. Entries whose time is not positive are skipped, so only dated summaries count as
     * marks.
     */
    private final List<TimeMark> loadTimeMarks() {
        JSONArray array = loadRecordArray();
        List<TimeMark> result = new ArrayList<>();
        int length = array.length();
        for (int index = 0; index < length; index++) {
            JSONObject item = array.optJSONObject(index);
            if (item != null) {
                long timestamp = item.optLong(PrefRecordStore.KEY_FLAGGED_AT, item.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
                if (timestamp > 0L) {
                    result.add(new TimeMark(timestamp));
                }
            }
        }

        return result;
    }

    /**
     * A missing, blank or unparsable stored value all give an array: the default JSON in the first
     * two cases, and an empty array when parsing fails. Callers never see an exception or null.
     */
    private final JSONArray loadRecordArray() {
        String text = preferences.getString(STORAGE_KEY, DEFAULT_RECORDS_JSON);
        if (text == null) {
            text = "";
        }

        String payload = !isBlank(text) ? text : DEFAULT_RECORDS_JSON;

        JSONArray array;
        try {
            array = new JSONArray(payload);
        } catch (JSONException e) {
            array = new JSONArray();
        }

        return array;
    }

    /**
     * Reads the record array through PrefRecordStore and keeps only the objects that parseRecord
     * accepts.
     */
    private final List<Record> loadRecords() {
        JSONArray array = PrefRecordStore.INSTANCE.readArray(preferences);
        List<Record> result = new ArrayList<>();
        int length = array.length();
        for (int index = 0; index < length; index++) {
            JSONObject item = array.optJSONObject(index);
            if (item != null) {
                Record record = parseRecord(item);
                if (record != null) {
                    result.add(record);
                }
            }
        }

        return result;
    }

    /**
     * Asks ClockRecordStore for the sessions between the range bounds and drops entries that are
     * not JSON objects.
     */
    private final List<JSONObject> loadClockRecords(TimeRange range) {
        JSONArray array = ClockRecordStore.INSTANCE.recordsBetween(preferences, range.getStart(), range.getEnd());
        List<JSONObject> result = new ArrayList<>();
        int length = array.length();
        for (int index = 0; index < length; index++) {
            JSONObject item = array.optJSONObject(index);
            if (item != null) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Rebuilds the category rows from scratch on each refresh, so old rows never pile up.
     */
    private final void renderCategories(List<CategoryProgress> categories) {
        getBinding().categoryContainer.removeAllViews();

        int index = 0;
        for (CategoryProgress category : categories) {
            // Inflated with attachToRoot false; the row is added explicitly after its layout
            // params are set.
            SectionItemBinding item = SectionItemBinding.inflate(LayoutInflater.from(this), getBinding().categoryContainer, false);
            item.titleView.setText(category.getLabel());
            item.subtitleView.setText(category.getDoneCount() + "/" + category.getTotal());
            View root = item.getRoot();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(Dimens.categoryRowHeight));
            // Every row but the last gets a gap below it.
            if (index < categories.size() - 1) {
                params.bottomMargin = getResources().getDimensionPixelSize(Dimens.categoryRowSpacing);
            }
            root.setLayoutParams(params);
            // The bar width is set in a posted task, because the track has no measured width yet
            // while the row is being built.
            scheduleBarWidth(item.container, item.divider, category.getPercent());
            getBinding().categoryContainer.addView(item.getRoot());
            index++;
        }
    }

    /**
     * Same row scheme as renderCategories, for the top timed entries. Each entry's amount is its
     * minutes, followed by a fixed unit suffix.
     */
    private final void renderItems(List<AmountEntry> items) {
        getBinding().itemContainer.removeAllViews();

        int index = 0;
        for (AmountEntry entry : items) {
            ItemViewBinding item = ItemViewBinding.inflate(LayoutInflater.from(this), getBinding().itemContainer, false);
            item.titleView.setText(entry.getLabel());
            item.subtitleView.setText(entry.getAmount() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            View root = item.getRoot();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(Dimens.itemRowHeight));
            if (index < items.size() - 1) {
                params.bottomMargin = getResources().getDimensionPixelSize(Dimens.itemRowSpacing);
            }
            root.setLayoutParams(params);
            getBinding().itemContainer.addView(item.getRoot());
            index++;
        }
    }

    /**
     * Loads records and marks once and reuses them for both ranges. Offset 0 is the current period
     * and -1 the one before, which only feeds the score and level deltas. PeriodStats fills its
     * fields in constructor order, so the getters used here hold the values computeStats passed in
     * those positions. For example, getExtra, getRank and getTally hold the morning, afternoon and
     * evening minutes, and getGoalPercent holds the count of distinct active days.
     */
    private final void refreshStats() {
        List<Record> records = loadRecords();
        List<TimeMark> marks = loadTimeMarks();
        PeriodStats stats = computeStats(records, marks, computeRange(0));
        PeriodStats previous = computeStats(records, marks, computeRange(-1));
        // Stored before any view update, so saveRecord always sees the stats now on screen.
        currentStats = stats;
        updateTabs();
        getBinding().periodTitle.setText(periodLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getBinding().totalText.setText(String.valueOf(stats.getTotal()));
        getBinding().durationText.setText(formatMinutes(stats.getMinutesSpent()));
        getBinding().countText.setText(String.valueOf(stats.getCount()));
        getBinding().statusText.setText(statusLabel(stats));
        renderCategories(stats.getRecords());
        getBinding().goalHint.setText(goalText(stats));
        getBinding().morningText.setText(formatMinutes(stats.getExtra()));
        getBinding().afternoonText.setText(formatMinutes(stats.getRank()));
        getBinding().eveningText.setText(formatMinutes(stats.getTally()));
        renderItems(stats.getAmounts());
        getBinding().durationHint.setText(extraText(stats));
        TextView scoreView = getBinding().scoreText;
        setDeltaText(scoreView, String.valueOf(stats.getDisplayScore()), stats.getDisplayScore() - previous.getDisplayScore());
        getBinding().daysText.setText(stats.getGoalPercent() + "");
        TextView levelView = getBinding().levelText;
        // The level change compares level buckets rather than raw counts: going from 1 to 2 gives
        // 0 and no coloured suffix, while going from 2 to 3 gives +1.
        setDeltaText(levelView, describeCount(stats.getCount()), countLevel(stats.getCount()) - countLevel(previous.getCount()));
        getBinding().summaryText.setText(buildSummary(stats));
        ConstraintLayout root = getBinding().getRoot();
        // Runs last so the tint also covers the rows and tab colours set above.
        SkinTinter.instance.reapplyTint(this, root);
    }

    /**
     * Saves the current snapshot as one entry per period and range start: findRecordIndex finds an
     * earlier save of the same period, and that entry is overwritten in place instead of appended.
     * An existing entry keeps its creation time, end time and id. A new one gets an id made from a
     * fixed prefix and the current milliseconds. The flagged-at time is always the moment of
     * saving.
     */
    private final void saveRecord() {
        try {
            PeriodStats stats = currentStats;
            // Without a prior refreshStats there is nothing to save, so a message is shown and
            // nothing is written.
            if (stats == null) {
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONArray array = loadRecordArray();
            long createdAt = System.currentTimeMillis();
            TimeRange range = computeRange(0);
            int index = findRecordIndex(array, currentPeriod, range.getStart());
            JSONObject old = index >= 0 ? array.optJSONObject(index) : null;

            // Keep the stored times of an existing entry, else use the current time.
            long startTime = createdAt;
            if (old != null) {
                long saved = old.optLong(PrefRecordStore.KEY_CREATED_AT, 0L);
                if (saved > 0L) {
                    startTime = saved;
                }
            }

            long endTime = createdAt;
            if (old != null) {
                long saved = old.optLong(PrefRecordStore.KEY_END, 0L);
                if (saved > 0L) {
                    endTime = saved;
                }
            }

            String oldId = old != null ? old.optString(PrefRecordStore.KEY_ID) : null;
            if (oldId == null) {
                oldId = "";
            }

            // The put calls here can throw the checked JSONException; the catch rethrows it
            // unchanged through sneakyThrow.
            JSONObject record = new JSONObject()
                    .put(PrefRecordStore.KEY_ID, isBlank(oldId) ? StringDecoder.decode(new byte[]{}, new byte[]{}) + createdAt : oldId)
                    .put(PrefRecordStore.KEY_TITLE, periodLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .put(PrefRecordStore.KEY_PERIOD, currentPeriod)
                    .put(PrefRecordStore.KEY_RANGE_START, range.getStart())
                    .put(PrefRecordStore.KEY_CREATED_AT, startTime)
                    .put(PrefRecordStore.KEY_END, endTime)
                    .put(PrefRecordStore.KEY_FLAGGED_AT, createdAt)
                    .put(PrefRecordStore.KEY_FINISHED, stats.getTotal())
                    .put(PrefRecordStore.KEY_GOAL, stats.getGoal())
                    .put(PrefRecordStore.KEY_PERCENT, stats.getCompletionPercent())
                    .put(PrefRecordStore.KEY_MINUTES, stats.getMinutesSpent())
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getCount())
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getDisplayScore())
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusLabel(stats))
                    .put(PrefRecordStore.KEY_GOAL_TEXT, goalText(stats))
                    .put(PrefRecordStore.KEY_EXTRA_TEXT, extraText(stats))
                    .put(PrefRecordStore.KEY_SUMMARY, buildSummary(stats));
            if (index >= 0) {
                array.put(index, record);
            } else {
                array.put(record);
            }

            // apply writes asynchronously, but the in-memory preferences already hold the new
            // value, so the refreshStats call below reads it back.
            preferences.edit().putString(STORAGE_KEY, array.toString()).apply();
            setResult(RESULT_OK);
            String message;
            // The message depends on whether an existing entry was replaced or a new one was
            // appended.
            if (index >= 0) {
                message = StringDecoder.decode(new byte[]{-7, -75, 111, -114, -46, 21, 28, -95, -71, -12, 115, -29, -84, 58, 72, -51, -121, -91, 4, -1, -7}, new byte[]{});
            } else {
                message = StringDecoder.decode(new byte[]{58, -2, 119, 84, 71, 101, -125, -61, 122, -65, 107, 57, 57, 74, -41, -83, 96, -57, 31, 30, 68}, new byte[]{});
            }

            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            refreshStats();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * A zero delta shows only the base text. Otherwise a prefix and the absolute value are
     * appended, and the delta part is coloured by its sign. The colour span starts one character
     * past the end of the base text. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    private final void setDeltaText(TextView target, String base, int delta) {
        if (delta == 0) {
            target.setText(base);
            return;
        }
        String deltaText = delta > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + delta : StringDecoder.decode(new byte[]{}, new byte[]{}) + Math.abs(delta);
        SpannableString text = new SpannableString(base + deltaText);
        text.setSpan(new ForegroundColorSpan(Color.parseColor(delta > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))), base.length() + 1, text.length(), 33);
        target.setText(text);
    }

    /**
     * Sets the background and text colour, then lets SkinTinter apply its tint again to the view.
     */
    private final void setTabSelected(TextView view, boolean selected) {
        view.setBackgroundResource(selected ? DrawableRes.tabSelectedBackground : android.R.color.transparent);
        view.setTextColor(Color.parseColor(selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        SkinTinter.instance.resetAndApply(this, view);
    }

    /**
     * Picking the tab that is already active does nothing, which avoids a full reload.
     */
    private final void selectPeriod(String period) {
        if (!Objects.equals(currentPeriod, period)) {
            currentPeriod = period;
            refreshStats();
        }
    }

    /**
     * Field 11 is Calendar.HOUR_OF_DAY in the device time zone. Before 12:00 counts as morning and
     * 12:00 to 17:59 as afternoon, so 14:30 is afternoon. 18:00 onwards, and any time that is not
     * positive, counts as evening.
     */
    private final String timeOfDayLabel(long timestamp) {
        if (timestamp <= 0L) {
            return LABEL_EVENING;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int hour = calendar.get(11);
        return hour < 12 ? LABEL_MORNING : hour < 18 ? LABEL_AFTERNOON : LABEL_EVENING;
    }

    /**
     * Posting defers the sizing until the track view is laid out.
     */
    private final void scheduleBarWidth(View trackView, View barView, int percent) {
        PlannerActivity activity = this;
        trackView.post(() -> applyBarWidth(trackView, activity, barView, percent));
    }

    private static final void applyBarWidth(View trackView, PlannerActivity activity, View barView, int percent) {
        // Before layout the track has no width yet; fall back to the default dimension.
        int measured = trackView.getWidth();
        int trackWidth = measured > 0 ? measured : activity.getResources().getDimensionPixelSize(Dimens.barTrackWidth);
        ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
        // The bar gets percent of the track, bounded below by a minimum width and above by the
        // track. For example, 40% of a 500 px track gives 200 px, and 0% still gives the minimum
        // width. coerceIn throws if the minimum is wider than the track.
        layoutParams.width = coerceIn(percent * trackWidth / 100, activity.getResources().getDimensionPixelSize(Dimens.barMinWidth), trackWidth);
        barView.setLayoutParams(layoutParams);
    }

    /**
     * Exactly one tab is marked selected, since currentPeriod always holds one of the three
     * normalized values.
     */
    private final void updateTabs() {
        setTabSelected(getBinding().dayTab, Objects.equals(currentPeriod, PERIOD_DAY));
        setTabSelected(getBinding().weekTab, Objects.equals(currentPeriod, PERIOD_WEEK));
        setTabSelected(getBinding().monthTab, Objects.equals(currentPeriod, PERIOD_MONTH));
    }

    /**
     * Three wording steps: no count, one or two, and three or more. They use the same thresholds
     * as countLevel.
     */
    private final String describeCount(int count) {
        return count >= 3 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : count > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Numeric form of describeCount's steps (1, 2 and 3), so the level change in refreshStats
     * matches the wording change.
     */
    private final int countLevel(int count) {
        return count >= 3 ? 3 : (count > 0 ? 2 : 1);
    }

    /**
     * Three wording cases: a count of 0, a count of 1 or 2, and more. The last two embed the
     * period name and the display score.
     */
    private final String buildSummary(PeriodStats stats) {
        if (stats.getCount() == 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return stats.getCount() <= 2
                ? periodLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.getDisplayScore() + StringDecoder.decode(new byte[]{}, new byte[]{})
                : periodLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.getDisplayScore() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The first case needs no activity at all. Otherwise the raw score picks one of three bands:
     * below 20, 20 to 70 inclusive, and above 70.
     */
    private final String statusLabel(PeriodStats stats) {
        return !stats.hasActivity() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (stats.getScore() < 20 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (stats.getScore() <= 70 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Returns a half-open range [start, next start) beginning at local midnight, moved by offset
     * whole periods. The field numbers are Calendar constants: 11 to 14 clear the hour, minute,
     * second and millisecond; 3 is WEEK_OF_YEAR, 7 is DAY_OF_WEEK with 2 meaning MONDAY, 2 is
     * MONTH, 5 is DAY_OF_MONTH and 6 is DAY_OF_YEAR.
     */
    private final TimeRange computeRange(int offset) {
        Calendar startDate = Calendar.getInstance(Locale.CHINA);
        startDate.set(11, 0);
        startDate.set(12, 0);
        startDate.set(13, 0);
        startDate.set(14, 0);
        // The clone's time is overwritten in each branch, so the end is always derived from the
        // adjusted start.
        Calendar nextDate = (Calendar) startDate.clone();
        if (Objects.equals(currentPeriod, PERIOD_WEEK)) {
            // Weeks start on Monday.
            startDate.setFirstDayOfWeek(2);
            // Moves by whole weeks first, then snaps to Monday of that week. With offset -1 on a
            // Wednesday, the result is the Monday of the previous week.
            startDate.add(3, offset);
            startDate.set(7, 2);
            nextDate.setTimeInMillis(startDate.getTimeInMillis());
            nextDate.add(3, 1);
        } else if (Objects.equals(currentPeriod, PERIOD_MONTH)) {
            startDate.add(2, offset);
            // Snaps to the first of the month after shifting; the end is exactly one calendar
            // month later, whatever the month's length.
            startDate.set(5, 1);
            nextDate.setTimeInMillis(startDate.getTimeInMillis());
            nextDate.add(2, 1);
        } else {
            startDate.add(6, offset);
            nextDate.setTimeInMillis(startDate.getTimeInMillis());
            nextDate.add(6, 1);
        }

        return new TimeRange(startDate.getTimeInMillis(), nextDate.getTimeInMillis());
    }

    /**
     * Records match on their event time, while flagged records match on their stored timestamp, so
     * one record can count in one range for time and in another for flags. totalCount adds flagged
     * records and time marks in range. Minutes, the time-of-day split and active days combine
     * records with the clock sessions that ClockRecordStore returns for the range.
     */
    private final PeriodStats computeStats(List<Record> records, List<TimeMark> marks, TimeRange range) {
        List<Record> matchedRecords = new ArrayList<>();
        for (Record record : records) {
            if (range.contains(record.getEventTime())) {
                matchedRecords.add(record);
            }
        }

        List<JSONObject> matchedClockRecords = loadClockRecords(range);

        int finishedCount = 0;
        for (Record record : matchedRecords) {
            if (record.isExhausted()) {
                finishedCount++;
            }
        }

        int flaggedCount = 0;
        for (Record record : records) {
            if (record.isFlagged() && range.contains(record.getTimestamp())) {
                flaggedCount++;
            }
        }

        int markCount = 0;
        for (TimeMark mark : marks) {
            if (range.contains(mark.getTimestamp())) {
                markCount++;
            }
        }

        // With 2 flagged records and 3 marks in range, this is 5. PeriodStats reports it through
        // getCount, which drives the count score and wording.
        int totalCount = flaggedCount + markCount;

        // Minutes split by time of day.
        int morningMinutes = 0;
        int eveningMinutes = 0;
        int afternoonMinutes = 0;
        for (Record record : matchedRecords) {
            String period = timeOfDayLabel(record.getEventTime());
            if (Objects.equals(period, LABEL_MORNING)) {
                morningMinutes += record.getMinutes();
            } else if (Objects.equals(period, LABEL_AFTERNOON)) {
                afternoonMinutes += record.getMinutes();
            } else {
                eveningMinutes += record.getMinutes();
            }
        }

        // Clock sessions are bucketed by their start minute through the store's own period rule,
        // not by timeOfDayLabel. Any label other than morning or afternoon adds to the evening
        // bucket.
        for (JSONObject clockRecord : matchedClockRecords) {
            ClockRecordStore store = ClockRecordStore.INSTANCE;
            int minutes = store.recordDuration(clockRecord);
            String period = store.periodOf(store.startMinute(clockRecord));
            if (Objects.equals(period, LABEL_MORNING)) {
                morningMinutes += minutes;
                continue;
            }
            if (Objects.equals(period, LABEL_AFTERNOON)) {
                afternoonMinutes += minutes;
                continue;
            }
            eveningMinutes += minutes;
        }

        // Only entries with positive minutes are listed, but entries with zero minutes still count
        // toward recordCount and active days.
        List<Record> timedRecords = new ArrayList<>();
        for (Record record : matchedRecords) {
            if (record.getMinutes() > 0) {
                timedRecords.add(record);
            }
        }

        List<AmountEntry> recordEntries = new ArrayList<>(timedRecords.size());
        for (Record record : timedRecords) {
            recordEntries.add(new AmountEntry(record.getTitle(), record.getMinutes()));
        }

        List<JSONObject> timedClockRecords = new ArrayList<>();
        for (JSONObject clockRecord : matchedClockRecords) {
            if (ClockRecordStore.INSTANCE.recordDuration(clockRecord) > 0) {
                timedClockRecords.add(clockRecord);
            }
        }

        List<AmountEntry> clockEntries = new ArrayList<>(timedClockRecords.size());
        for (JSONObject clockRecord : timedClockRecords) {
            ClockRecordStore store = ClockRecordStore.INSTANCE;
            clockEntries.add(new AmountEntry(store.recordName(clockRecord)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + store.formatRange(clockRecord), store.recordDuration(clockRecord)));
        }

        // The three largest entries, biggest first.
        List<AmountEntry> allEntries = new ArrayList<>(recordEntries);
        allEntries.addAll(clockEntries);
        // Sorted by amount, largest first. The sort is stable, so on equal amounts records stay
        // ahead of clock sessions.
        Collections.sort(allEntries, (first, second) -> Integer.compare(second.getAmount(), first.getAmount()));
        List<AmountEntry> topEntries = new ArrayList<>(allEntries.subList(0, Math.min(3, allEntries.size())));
        if (topEntries.isEmpty()) {
            // With no timed entries at all, a single placeholder with amount 0 is shown, so the
            // list never renders empty.
            topEntries = Collections.singletonList(new AmountEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        }

        // Distinct calendar days with any activity.
        Set<String> recordDays = new LinkedHashSet<>();
        for (Record record : matchedRecords) {
            recordDays.add(dayKey(record.getEventTime()));
        }

        List<Record> flaggedRecords = new ArrayList<>();
        for (Record record : records) {
            if (record.isFlagged() && range.contains(record.getTimestamp())) {
                flaggedRecords.add(record);
            }
        }
        for (Record record : flaggedRecords) {
            recordDays.add(dayKey(record.getTimestamp()));
        }

        List<TimeMark> matchedMarks = new ArrayList<>();
        for (TimeMark mark : marks) {
            if (range.contains(mark.getTimestamp())) {
                matchedMarks.add(mark);
            }
        }
        for (TimeMark mark : matchedMarks) {
            recordDays.add(dayKey(mark.getTimestamp()));
        }

        for (JSONObject clockRecord : matchedClockRecords) {
            recordDays.add(dayKey(ClockRecordStore.INSTANCE.recordTime(clockRecord)));
        }

        int recordMinutes = 0;
        for (Record record : matchedRecords) {
            recordMinutes += record.getMinutes();
        }

        int clockMinutes = 0;
        for (JSONObject clockRecord : matchedClockRecords) {
            clockMinutes += ClockRecordStore.INSTANCE.recordDuration(clockRecord);
        }

        // Includes untimed entries as zero, so this total can differ from the sum of the top three
        // listed entries.
        int minutesSum = recordMinutes + clockMinutes;
        int recordCount = matchedRecords.size();
        int daysSpent = recordDays.size();

        // Per-category progress compares each record's category, taken from its note, with the
        // category id. It counts the records in the category and how many of them are exhausted.
        List<Category> categories = defaultCategories();
        List<CategoryProgress> progress = new ArrayList<>(categories.size());
        for (Category category : categories) {
            List<Record> categoryRecords = new ArrayList<>();
            for (Record record : matchedRecords) {
                if (Objects.equals(record.getCategory(), category.getId())) {
                    categoryRecords.add(record);
                }
            }
            String label = category.getLabel();
            int total = categoryRecords.size();
            int done = 0;
            for (Record record : categoryRecords) {
                if (record.isExhausted()) {
                    done++;
                }
            }
            progress.add(new CategoryProgress(label, total, done));
        }

        int goal = goalFor();
        // Arguments are positional and go into PeriodStats fields in declaration order: goal,
        // total, count, minutesSpent, extra, rank, tally, goalPercent, records, limit, amounts.
        return new PeriodStats(recordCount, finishedCount, totalCount, minutesSum, morningMinutes, afternoonMinutes, eveningMinutes, daysSpent, progress, goal, topEntries);
    }

    /**
     * Chooses wording from getGoal and the completion percent: a zero case, then below 40, 40 to
     * 80 inclusive, and above 80. The upper two include the period name and the percent.
     */
    private final String goalText(PeriodStats stats) {
        return stats.getGoal() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (stats.getCompletionPercent() < 40 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (stats.getCompletionPercent() <= 80 ? periodLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.getCompletionPercent() + StringDecoder.decode(new byte[]{}, new byte[]{}) : periodLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.getCompletionPercent() + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Same banding as goalText, but driven by minutes and getLimitPercent. For example, 90 minutes
     * against a day limit of 150 gives 60%, which falls in the middle band.
     */
    private final String extraText(PeriodStats stats) {
        return stats.getMinutesSpent() <= 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (stats.getLimitPercent() < 40 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (stats.getLimitPercent() <= 80 ? periodLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + formatMinutes(stats.getMinutesSpent()) + StringDecoder.decode(new byte[]{}, new byte[]{}) : periodLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + formatMinutes(stats.getMinutesSpent()) + StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private final List<Category> defaultCategories() {
        return Arrays.asList(new Category[]{});
    }

    /**
     * Builds a key from Calendar.YEAR and DAY_OF_YEAR, such as "2-45" style values like year plus
     * day-of-year, so the same date always maps to one key. Times that are not positive map to the
     * empty key.
     */
    private final String dayKey(long timestamp) {
        if (timestamp <= 0L) {
            return "";
        }
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(timestamp);
        return calendar.get(1) + "-" + calendar.get(6);
    }

    /**
     * Finds the first saved entry whose period and range start both match exactly; -1 means none.
     * Because range starts sit on midnight boundaries, a later save in the same period finds the
     * same entry.
     */
    private final int findRecordIndex(JSONArray array, String period, long start) {
        int length = array.length();
        for (int index = 0; index < length; index++) {
            JSONObject json = array.optJSONObject(index);
            if (json != null && Objects.equals(json.optString(PrefRecordStore.KEY_PERIOD), period) && json.optLong(PrefRecordStore.KEY_RANGE_START, 0L) == start) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Minute limits per period: 150 for a day, 1050 (7 × 150) for a week and 4500 (30 × 150) for a
     * month. They end up as the limit behind getLimitPercent.
     */
    private final int goalFor() {
        return Objects.equals(currentPeriod, PERIOD_WEEK) ? 1050 : (Objects.equals(currentPeriod, PERIOD_MONTH) ? 4500 : 150);
    }

    /**
     * Zero or negative minutes get a fixed text. Whole hours print as an integer, so 120 gives
     * "2". Otherwise the hours go in as a float through a format pattern with Locale.US, so 90
     * passes 1.5 and the decimal separator is always a dot.
     */
    private final String formatMinutes(int minutes) {
        if (minutes <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (minutes % 60 == 0) {
            return minutes / 60 + "";
        }
        float hours = (float) minutes / 60;
        return String.format(Locale.US, StringDecoder.decode(new byte[]{}, new byte[]{}), hours);
    }

    @Override
    protected void initViews() {
        // Sets up the status and navigation bar styling before any content is filled in.
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(StringDecoder.decode(new byte[]{}, new byte[]{})).init();
        RecordStore store = RecordStore.INSTANCE;
        SharedPreferences loaded = store.getPreferences(this);
        preferences = loaded;
        // Defaults are seeded before the first refreshStats reads from the preferences.
        store.seedDefaults(loaded);
        String extra = getIntent().getStringExtra(EXTRA_PERIOD);
        currentPeriod = normalizePeriod(extra == null ? "" : extra);
        PlannerActivity activity = this;
        getBinding().backButton.setOnClickListener(view -> handleCloseClick(activity, view));
        getBinding().dayTab.setOnClickListener(view -> handleDayClick(activity, view));
        getBinding().weekTab.setOnClickListener(view -> handleWeekClick(activity, view));
        getBinding().monthTab.setOnClickListener(view -> handleMonthClick(activity, view));
        getBinding().saveButton.setOnClickListener(view -> handleSaveClick(activity, view));
        // First fill of the screen; it also sets currentStats, which saveRecord depends on.
        refreshStats();
    }

    @Override
    protected ActivityPlannerBinding createBinding() {
        return ActivityPlannerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onResume() {
        // Refreshes on each return to the screen, so data changed elsewhere shows up. The null
        // check skips this until initViews has loaded the preferences.
        super.onResume();
        if (preferences != null) {
            refreshStats();
        }
    }

    // Whitespace as Kotlin counts it: Java whitespace plus Unicode space characters.
    private static boolean isSpace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * An empty string counts as blank, because the loop never runs.
     */
    private static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isSpace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Trims with the same whitespace rule as isBlank, so a title that is blank after trimming is
     * also rejected by isBlank.
     */
    private static String trimText(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && isSpace(text.charAt(start))) {
            start++;
        }
        while (end > start && isSpace(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    // Clamps value into [minimum, maximum]; an empty range is an error.
    private static int coerceIn(int value, int minimum, int maximum) {
        // Callers pass constant bounds, except applyBarWidth, where the upper bound is the track
        // width.
        if (minimum > maximum) {
            throw new IllegalArgumentException("Empty range: " + minimum + ".." + maximum);
        }
        if (value < minimum) {
            return minimum;
        }
        return value > maximum ? maximum : value;
    }

    // Lets checked exceptions pass through unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable escapes as it is. The
        // declared RuntimeException return only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    /**
     * One stored record, parsed by parseRecord. It is immutable, and its times are epoch
     * milliseconds, with 0 meaning unset.
     */
    private static final class Record {
        private final String title;
        private final String category;
        private final boolean exhausted;
        private final boolean flagged;
        private final long startTime;
        private final long endTime;
        private final long timestamp;
        private final int minutes;

        public Record(String title, String category, boolean exhausted, boolean flagged, long startTime, long endTime, long timestamp, int minutes) {
            this.title = title;
            this.category = category;
            this.exhausted = exhausted;
            this.flagged = flagged;
            this.startTime = startTime;
            this.endTime = endTime;
            this.timestamp = timestamp;
            this.minutes = minutes;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final boolean isFlagged() {
            return flagged;
        }

        public final String getCategory() {
            return category;
        }

        public final boolean isExhausted() {
            return exhausted;
        }

        public final int getMinutes() {
            return minutes;
        }

        // End time, else start time, else the stored timestamp.
        public final long getEventTime() {
            long time = endTime;
            if (time <= 0L) {
                time = startTime;
                if (time <= 0L) {
                    time = timestamp;
                }
            }
            return time;
        }

        public final String getTitle() {
            return title;
        }
    }

    /**
     * Half-open interval in epoch milliseconds: a time exactly at end belongs to the next period,
     * so adjacent ranges never both count the same moment.
     */
    static final class TimeRange {
        private final long start;
        private final long end;

        public TimeRange(long start, long end) {
            this.start = start;
            this.end = end;
        }

        public final boolean contains(long timestamp) {
            return timestamp >= this.start && timestamp < this.end;
        }

        public final long getEnd() {
            return this.end;
        }

        public final long getStart() {
            return this.start;
        }
    }

    /**
     * Progress of one category: how many matched records it has and how many are exhausted.
     */
    private static final class CategoryProgress {
        private final String label;
        private final int total;
        private final int doneCount;

        public CategoryProgress(String label, int total, int doneCount) {
            this.label = label;
            this.total = total;
            this.doneCount = doneCount;
        }

        public final String getLabel() {
            return this.label;
        }

        public final int getTotal() {
            return this.total;
        }

        public final int getDoneCount() {
            return this.doneCount;
        }

        public final int getPercent() {
            // Integer percent of done over total: 1 of 3 gives 33. An empty category gives 0
            // instead of dividing by zero.
            return this.total > 0 ? coerceIn(this.doneCount * 100 / this.total, 0, 100) : 0;
        }
    }

    /**
     * A label with an amount in minutes, used for the top-entries list and its sort.
     */
    static final class AmountEntry {
        private final String label;
        private final int amount;

        public AmountEntry(String label, int amount) {
            this.label = label;
            this.amount = amount;
        }

        public final String getLabel() {
            return this.label;
        }

        public final int getAmount() {
            return this.amount;
        }
    }

    /**
     * A dated saved summary; only its timestamp is used, for counting and for active days.
     */
    private static final class TimeMark {
        private final long timestamp;

        public TimeMark(long timestamp) {
            this.timestamp = timestamp;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }
    }

    private static final class Category {
        private final String id;
        private final String label;

        public Category(String id, String label) {
            this.id = id;
            this.label = label;
        }

        public final String getId() {
            return this.id;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    /**
     * Immutable result of computeStats. The derived percentages and scores are computed on each
     * call from the stored fields.
     */
    static final class PeriodStats {
        private final int goal;
        private final int total;
        private final int count;
        private final int minutesSpent;
        private final int extra;
        private final int rank;
        private final int tally;
        private final int goalPercent;
        private final List<CategoryProgress> records;
        private final int limit;
        private final List<AmountEntry> amounts;

        public PeriodStats(int goal, int total, int count, int minutesSpent, int extra, int rank, int tally, int goalPercent, List<CategoryProgress> records, int limit, List<AmountEntry> amounts) {
            this.goal = goal;
            this.total = total;
            this.count = count;
            this.minutesSpent = minutesSpent;
            this.extra = extra;
            this.rank = rank;
            this.tally = tally;
            this.goalPercent = goalPercent;
            this.records = records;
            this.limit = limit;
            this.amounts = amounts;
        }

        public final int getCompletionPercent() {
            // Percent of total over goal, clamped to 0 to 100: total 3 with goal 4 gives 75. A
            // goal of zero or less gives 0.
            return this.goal > 0 ? coerceIn(this.total * 100 / this.goal, 0, 100) : 0;
        }

        public final int getTotal() {
            return this.total;
        }

        public final int getCount() {
            return this.count;
        }

        public final int getDisplayScore() {
            // Shown scores stay in 1 to 100 whenever there is activity, so active periods never
            // show 0. With no activity the score is 0, which makes deltas from an empty period
            // start at 0.
            return this.hasActivity() ? coerceIn(this.getScore(), 1, 100) : 0;
        }

        public final int getMinutesSpent() {
            return this.minutesSpent;
        }

        public final int getRank() {
            return this.rank;
        }

        public final int getTally() {
            return this.tally;
        }

        public final List<CategoryProgress> getRecords() {
            return this.records;
        }

        public final int getExtra() {
            return this.extra;
        }

        public final int getLimitPercent() {
            // Percent of minutes over limit, clamped to 100: 90 minutes against 150 gives 60, and
            // 200 against 150 gives 100.
            if (this.limit > 0 && this.minutesSpent > 0) {
                return coerceIn(this.minutesSpent * 100 / this.limit, 0, 100);
            }
            return 0;
        }

        public final int getGoalPercent() {
            return this.goalPercent;
        }

        public final List<AmountEntry> getAmounts() {
            return this.amounts;
        }

        public final int getGoal() {
            return this.goal;
        }

        // Weighted score; without records only the time and count parts count.
        public final int getScore() {
            // Each counted item is worth 34 points, capped at 100, so three items already reach
            // the cap (102 capped to 100). Example with goal above 0: completion 50, limit percent
            // 60 and count 2 (68 points) give (2500 + 1800 + 1360) / 100 = 56. With goal 0: limit
            // percent 60 and count 2 give (60 + 68) / 2 = 64.
            int countScore = Math.min(this.count * 34, 100);
            return this.goal > 0 ? (this.getCompletionPercent() * 50 + this.getLimitPercent() * 30 + countScore * 20) / 100 : (this.getLimitPercent() + countScore) / 2;
        }

        public final boolean hasActivity() {
            // Any positive goal, count or minutes counts as activity. statusLabel and
            // getDisplayScore use this to pick their empty case.
            return this.goal > 0 || this.count > 0 || this.minutesSpent > 0;
        }
    }

    /**
     * Static launcher reachable through INSTANCE, which keeps the intent extra key private to this
     * class.
     */
    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, String period) {
            Intent intent = new Intent(context, PlannerActivity.class).putExtra(EXTRA_PERIOD, period);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application or service context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        }
    }
}
