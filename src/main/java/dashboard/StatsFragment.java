/*
 * Builds a daily statistics dashboard from JSON records kept in SharedPreferences, and wires some
 * rows to open other screens. onViewCreated loads the preferences, then computeStats gathers
 * counts, minutes, a completion percent and a score into a DailyStats value. bindStats writes that
 * value into labels, with colored deltas measured against yesterday. bindIcons picks one of two
 * icon sets for every icon based on the night-mode flag read from the same preferences. The
 * preferences field is the shared state: the stats and counter methods read it, so nothing binds
 * until onViewCreated has set it, and onStart rebinds each time the screen starts again.
 */
package dashboard;

import app.task.editor.TaskEditActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseFragment;

import app.ui2.IconRes;

import app.ui.toggle.ToggleActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.clipboard.text.TextToolActivity;

import app.progress.summary.SummaryActivity;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.TuplesKt;

import app.ui.constraint.ConstraintLayoutBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.records2.ClockRecordStore;

import app.records.PrefRecordStore;

import app.store.RecordStore;

import counts.CountStore;

import theme.NightModeChecker;

import ui.skin.SkinTinter;

import kotlin.ranges.RangesKt;

import strings.StringDecoder;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class StatsFragment extends BaseFragment<ConstraintLayoutBinding> {

    /**
     * Default for a missing records entry, and replacement for a blank one, in loadRecords.
     */
    private static final String emptyArrayJson = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Default for a missing counters entry, and replacement for a blank one, in loadCounters.
     */
    private static final String emptyObjectJson = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Preference entry holding the counters JSON object; it and the three keys below are read from
     * CounterFragment's constants.
     */
    private static final String countersKey = app.counter.CounterFragment.prefsKey;
    private static final String ruleSixKey = app.counter.CounterFragment.keyStepOne;
    private static final String ruleThreeKey = app.counter.CounterFragment.keyStepTwo;
    private static final String ruleTwoKey = app.counter.CounterFragment.keyStepThree;
    /**
     * Color strings passed to Color.parseColor: positive for a rise, negative for a drop, neutral
     * for no change or nothing to show, accent for a nonzero period count.
     */
    private static final String positiveColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String negativeColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String neutralColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String accentColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Single instance created here; Companion has no members beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Stays null until onViewCreated runs with a context; loadRecords and loadCounters dereference
     * it without a check.
     */
    private SharedPreferences preferences;

    @Override
    public void onStart() {
        super.onStart();
        if (this.preferences != null) {
            this.bindStats();
            this.bindIcons();
        }
    }

    @Override
    public void onViewCreated() {
        final Context context = this.getContext();
        if (context == null) {
            return;
        }
        this.preferences = RecordStore.INSTANCE.getPreferences(context);
        RecordStore.INSTANCE.seedDefaults(this.preferences);
        this.bindClicks();
        this.bindStats();
        this.bindIcons();
    }

    @Override
    public ConstraintLayoutBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        final ConstraintLayoutBinding binding = ConstraintLayoutBinding.inflate(inflater, container, false);
        return binding;
    }

    /**
     * Each lambda passes the fragment to a static handler; with no binding yet, no listeners are
     * set.
     */
    private void bindClicks() {
        final ConstraintLayoutBinding binding = this.getBinding();
        if (binding != null) {
            binding.rowFirst.setOnClickListener(view -> onNewTaskClick(StatsFragment.this, view));
            binding.rowSixth.setOnClickListener(view -> onSummaryClick(StatsFragment.this, view));
            binding.rowSeventh.setOnClickListener(view -> onTextToolClick(StatsFragment.this, view));
            binding.rowFifth.setOnClickListener(view -> onThemeClick(StatsFragment.this, view));
        }
    }

    /**
     * computeStats runs before the binding check, so the reads happen even when there is no view
     * to fill.
     */
    private void bindStats() {
        final DailyStats stats = this.computeStats();
        final ConstraintLayoutBinding binding = this.getBinding();
        if (binding != null) {
            binding.labelFour.setText((CharSequence) String.valueOf(stats.getTodayCount()));
            // Count delta against yesterday: 5 today and 3 yesterday gives +2, drawn in the
            // positive color.
            this.bindDeltaText(binding.labelSix, stats.getTodayCount() - stats.getYesterdayCount());

            // The first part is the formatted hours value and the second a fixed decoded suffix.
            final Pair<String, String> totalTime = this.formatMinutesPair(stats.getTodayMinutes());
            binding.labelSeven.setText((CharSequence) totalTime.getFirst());
            binding.labelTen.setText((CharSequence) totalTime.getSecond());
            // Same comparison for minutes; the delta is formatted by formatMinutes, so 90 today
            // and 30 yesterday shows a rise of one hour.
            this.bindDeltaView(stats.getTodayMinutes() - stats.getYesterdayMinutes());

            binding.labelOne.setText((CharSequence) String.valueOf(stats.getTotalCount()));
            this.bindGainView(stats.getPeriodCount());

            binding.labelEleven.setText((CharSequence) String.valueOf(stats.getScore()));
            binding.labelThirteen.setText((CharSequence) this.levelLabel(stats.getScore()));
            binding.labelFifteen.setText((CharSequence) this.adviceFor(stats));

            binding.labelFourteen.setText((CharSequence) String.valueOf(stats.getPercent()));
        }
    }

    /**
     * Branches are tested in order, so the first true one wins. For example, percent 50,
     * todayCount 0 and 20 minutes falls through to the third message. Percent 80 or more wins even
     * when the other values are zero.
     */
    private String adviceFor(final DailyStats stats) {
        return (stats.getPercent() >= 80) ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : ((stats.getTodayCount() > 0) ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : ((stats.getTodayMinutes() > 0) ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : ((stats.getPeriodCount() > 0) ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    /**
     * Day bounds are local midnights, and every range below is half-open [start, end). The clock
     * array is read once and shared by the four record counts. Minutes come from ClockRecordStore
     * separately.
     */
    private DailyStats computeStats() {
        final long todayStart = this.dayStartMillis(0);
        final long tomorrowStart = this.dayStartMillis(1);
        final long yesterdayStart = this.dayStartMillis(-1);
        final JSONArray clockArray = PrefRecordStore.INSTANCE.readArray(this.preferences);
        final int todayMinutes = this.sumMinutesInRange(todayStart, tomorrowStart);
        final int yesterdayMinutes = this.sumMinutesInRange(yesterdayStart, todayStart);
        final int todayCount = this.countValidInRange(clockArray, todayStart, tomorrowStart);
        final int yesterdayCount = this.countValidInRange(clockArray, yesterdayStart, todayStart);
        final int allTodayCount = this.countInRange(clockArray, todayStart, tomorrowStart);
        // The denominator never drops below todayCount, because both counts read the same array
        // but use different timestamps. With 3 valid and 5 total the result is 300 / 5 = 60. With
        // 4 valid and 2 total the denominator becomes 4 and the percent is 100.
        final int denominator = RangesKt.coerceAtLeast(allTodayCount, todayCount);
        final int percent = (denominator <= 0) ? 0 : RangesKt.coerceIn(todayCount * 100 / denominator, 0, 100);
        // The range [0, Long.MAX_VALUE) includes records whose timestamp fields are absent, since
        // they default to 0.
        final int totalCount = this.countAllInRange(clockArray, 0L, Long.MAX_VALUE);
        final int periodCount = this.countAllInRange(clockArray, todayStart, tomorrowStart);
        // Decides whether computeScore returns 0 or a score of at least 1.
        final boolean hasData = denominator > 0 || todayMinutes > 0 || periodCount > 0;
        final int score = this.computeScore(percent, todayMinutes, periodCount, hasData);
        return new DailyStats(todayCount, yesterdayCount, todayMinutes, yesterdayMinutes, totalCount, periodCount, percent, score);
    }

    /**
     * Counts non-null records whose decoded-key timestamp lies in [start, end), regardless of
     * state. A missing key reads as 0, so such records only fall in ranges that start at 0.
     */
    private int countInRange(final JSONArray array, final long start, final long end) {
        int count = 0;
        for (int index = 0, length = array.length(); index < length; ++index) {
            final JSONObject record = array.optJSONObject(index);
            if (record == null) {
                continue;
            }
            final long dayMillis = record.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            if (dayMillis >= start && dayMillis < end) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Counts only records that PrefRecordStore reports as exhausted, dated by resolveTimestamp
     * rather than the single key used in countInRange.
     */
    private int countValidInRange(final JSONArray array, final long start, final long end) {
        int count = 0;
        for (int index = 0, length = array.length(); index < length; ++index) {
            final JSONObject record = array.optJSONObject(index);
            if (record != null) {
                if (PrefRecordStore.INSTANCE.isExhausted(record)) {
                    final long timeMillis = this.resolveTimestamp(record);
                    if (timeMillis >= start && timeMillis < end) {
                        ++count;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Sums three sources: flagged records in the given array, items from CountStore, and records
     * from the planner storage entry. A record present in more than one source is counted once per
     * source.
     */
    private int countAllInRange(final JSONArray records, final long start, final long end) {
        return this.countFlaggedBetween(records, start, end)
                + this.countFromSecondStore(start, end)
                + this.countRecordsInRange(start, end);
    }

    /**
     * Reads the planner storage entry again on every call, through loadRecords.
     */
    private int countRecordsInRange(final long start, final long end) {
        final JSONArray records = this.loadRecords();
        int count = 0;
        for (int index = 0, length = records.length(); index < length; ++index) {
            final JSONObject record = records.optJSONObject(index);
            if (record == null) {
                continue;
            }
            // The flagged-at time wins; if it is absent, the decoded key is used, and if both are
            // absent, 0.
            final long dayMillis = record.optLong(PrefRecordStore.KEY_FLAGGED_AT, record.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
            if (dayMillis >= start && dayMillis < end) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Uses the same flagged-at-then-decoded-key fallback as countRecordsInRange, over CountStore's
     * items.
     */
    private int countFromSecondStore(final long start, final long end) {
        final JSONArray counters = CountStore.instance.readItems(this.preferences);
        int count = 0;
        for (int index = 0, length = counters.length(); index < length; ++index) {
            final JSONObject counter = counters.optJSONObject(index);
            if (counter == null) {
                continue;
            }
            final long timeMillis = counter.optLong(PrefRecordStore.KEY_FLAGGED_AT, counter.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
            if (timeMillis >= start && timeMillis < end) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Skips records whose flagged boolean is false or missing before looking at any time.
     */
    private int countFlaggedBetween(final JSONArray records, final long start, final long end) {
        int count = 0;
        for (int index = 0, length = records.length(); index < length; ++index) {
            final JSONObject record = records.optJSONObject(index);
            if (record == null || !record.optBoolean(PrefRecordStore.KEY_FLAGGED, false)) {
                continue;
            }
            // Fallback chain: flagged-at, then the first decoded key, then the second, and finally
            // 0.
            final long time = record.optLong(PrefRecordStore.KEY_FLAGGED_AT, record.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), record.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L)));
            if (time >= start && time < end) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Returns the latest time among sub-items marked done, or 0 for a null array, an empty array
     * or no done items. Times of items not marked done are ignored.
     */
    private long maxTimestamp(final JSONArray records) {
        if (records == null) {
            return 0L;
        }
        long latest = 0L;
        for (int index = 0, length = records.length(); index < length; ++index) {
            final JSONObject record = records.optJSONObject(index);
            if (record == null || !record.optBoolean(PrefRecordStore.KEY_SUB_DONE, false)) {
                continue;
            }
            latest = RangesKt.coerceAtLeast(latest, record.optLong(PrefRecordStore.KEY_SUB_TIME, 0L));
        }
        return latest;
    }

    /**
     * Takes the first positive value from this order: completed-at, the latest done sub-item time,
     * the decoded key, created-at. The first three must be above 0 to win. created-at is returned
     * as is, defaulting to 0.
     */
    private long resolveTimestamp(final JSONObject record) {
        final long createdAt = record.optLong(PrefRecordStore.KEY_COMPLETED_AT, 0L);
        if (createdAt > 0L) {
            return createdAt;
        }
        final long markedAt = this.maxTimestamp(record.optJSONArray(PrefRecordStore.KEY_SUB_ITEMS));
        if (markedAt > 0L) {
            return markedAt;
        }
        final long availableAt = record.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        if (availableAt > 0L) {
            return availableAt;
        }
        return record.optLong(PrefRecordStore.KEY_CREATED_AT, 0L);
    }

    // Midnight of the day that lies the given number of days from today
    private long dayStartMillis(final int offset) {
        // The calendar is tied to a fixed locale rather than the device default.
        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date(System.currentTimeMillis()));
        // Calendar field 6 is DAY_OF_YEAR, so add shifts whole days and rolls across month and
        // year ends. Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, all zeroed.
        calendar.add(6, offset);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * ClockRecordStore selects the records for the range; each record's duration is summed as
     * returned.
     */
    private int sumMinutesInRange(final long start, final long end) {
        final JSONArray records = ClockRecordStore.INSTANCE.recordsBetween(this.preferences, start, end);
        int total = 0;
        for (int index = 0, length = records.length(); index < length; ++index) {
            final JSONObject record = records.optJSONObject(index);
            if (record == null) {
                continue;
            }
            total += ClockRecordStore.INSTANCE.recordDuration(record);
        }
        // A negative sum is shown as zero minutes.
        return RangesKt.coerceAtLeast(total, 0);
    }

    /**
     * With no data the score is 0. Otherwise, for percent 60, 90 minutes and 2 items: timeScore =
     * 9000 / 120 = 75, sourceScore = 68, and the score is (3000 + 2250 + 1360) / 100 = 66.
     */
    private int computeScore(final int percent, final int todayMinutes, final int periodCount, final boolean hasSource) {
        if (!hasSource) {
            return 0;
        }
        // 120 minutes or more earns the full 100; 60 minutes earns 50.
        final int timeScore = RangesKt.coerceIn(todayMinutes * 100 / 120, 0, 100);
        // Each item is worth 34, so three items reach 102 and are capped at 100.
        final int sourceScore = RangesKt.coerceAtMost(periodCount * 34, 100);
        // With a positive percent the weights are 50/30/20. Without one the score is a plain
        // average: 30 minutes and no items gives (25 + 0) / 2 = 12.
        final int score = (percent > 0)
                ? (percent * 50 + timeScore * 30 + sourceScore * 20) / 100
                : ((timeScore + sourceScore) / 2);
        // The floor of 1 keeps any day with data above the 0 that levelLabel reserves for no data.
        return RangesKt.coerceIn(score, 1, 100);
    }

    /**
     * Thresholds are checked from highest to lowest. Score 0, produced only when there is no data,
     * gets the last label.
     */
    private String levelLabel(final int score) {
        return (score >= 80) ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : ((score >= 50) ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : ((score > 0) ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Negative input is treated as zero and gets the empty-value string.
     */
    private String formatMinutes(final int minutes) {
        final int safe = RangesKt.coerceAtLeast(minutes, 0);
        if (safe <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Whole hours print as an integer: 120 becomes "2".
        if (safe % 60 == 0) {
            return String.valueOf(safe / 60);
        }
        // Other values are passed as fractional hours, so 90 becomes 1.5f, formatted with the US
        // locale for a stable decimal separator.
        final String formatted = String.format(Locale.US, StringDecoder.decode(new byte[]{}, new byte[]{}), (float) safe / 60);
        return formatted;
    }

    /**
     * The second part is constant, so only the first part depends on the minutes.
     */
    private Pair<String, String> formatMinutesPair(final int minutes) {
        final String formatted = this.formatMinutes(minutes);
        return TuplesKt.to(formatted, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The sign picks the prefix and the color; the magnitude is appended, so -3 shows the drop
     * prefix followed by 3.
     */
    private void bindDeltaText(final TextView view, final int delta) {
        final String color;
        if (delta > 0) {
            view.setText((CharSequence) (StringDecoder.decode(new byte[]{}, new byte[]{}) + delta));
            color = StatsFragment.positiveColor;
        } else if (delta < 0) {
            view.setText((CharSequence) (StringDecoder.decode(new byte[]{}, new byte[]{}) + -delta));
            color = StatsFragment.negativeColor;
        } else {
            view.setText((CharSequence) StringDecoder.decode(new byte[]{}, new byte[]{}));
            color = StatsFragment.neutralColor;
        }
        view.setTextColor(Color.parseColor(color));
    }

    /**
     * Same three-way rule as bindDeltaText, but the magnitude goes through formatMinutes and the
     * target is labelNine.
     */
    private void bindDeltaView(final int delta) {
        final ConstraintLayoutBinding binding = this.getBinding();
        if (binding != null) {
            final TextView view = binding.labelNine;
            if (view != null) {
                final String color;
                if (delta > 0) {
                    view.setText((CharSequence) (StringDecoder.decode(new byte[]{}, new byte[]{}) + this.formatMinutes(delta)));
                    color = StatsFragment.positiveColor;
                } else if (delta < 0) {
                    view.setText((CharSequence) (StringDecoder.decode(new byte[]{}, new byte[]{}) + this.formatMinutes(-delta)));
                    color = StatsFragment.negativeColor;
                } else {
                    view.setText((CharSequence) StringDecoder.decode(new byte[]{}, new byte[]{}));
                    color = StatsFragment.neutralColor;
                }
                view.setTextColor(Color.parseColor(color));
            }
        }
    }

    /**
     * A positive count shows a prefix plus the count in the accent color; zero shows the neutral
     * text.
     */
    private void bindGainView(final int periodCount) {
        final ConstraintLayoutBinding binding = this.getBinding();
        if (binding != null) {
            final TextView view = binding.labelThree;
            if (view != null) {
                final String color;
                if (periodCount > 0) {
                    view.setText((CharSequence) (StringDecoder.decode(new byte[]{}, new byte[]{}) + periodCount));
                    color = StatsFragment.accentColor;
                } else {
                    view.setText((CharSequence) StringDecoder.decode(new byte[]{}, new byte[]{}));
                    color = StatsFragment.neutralColor;
                }
                view.setTextColor(Color.parseColor(color));
            }
        }
    }

    /**
     * Every icon takes its ON image when night mode is enabled and its OFF image otherwise.
     */
    private void bindIcons() {
        if (this.preferences == null) {
            return;
        }
        final boolean active = NightModeChecker.instance.isEnabled(this.preferences);
        final ConstraintLayoutBinding binding = this.getBinding();
        if (binding != null) {
            binding.iconSecond.setImageResource(active ? IconRes.SECOND_ON : IconRes.SECOND_OFF);
            binding.iconFourth.setImageResource(active ? IconRes.FOURTH_ON : IconRes.FOURTH_OFF);
            binding.iconFifth.setImageResource(active ? IconRes.FIFTH_ON : IconRes.FIFTH_OFF);
            binding.iconFirst.setImageResource(active ? IconRes.FIRST_ON : IconRes.FIRST_OFF);
            binding.iconSixth.setImageResource(active ? IconRes.SIXTH_ON : IconRes.SIXTH_OFF);
            binding.iconThird.setImageResource(active ? IconRes.THIRD_ON : IconRes.THIRD_OFF);
            binding.iconSeventh.setImageResource(active ? IconRes.SEVENTH_ON : IconRes.SEVENTH_OFF);
            binding.iconNinth.setImageResource(active ? IconRes.NINTH_ON : IconRes.NINTH_OFF);
            binding.iconTenth.setImageResource(active ? IconRes.TENTH_ON : IconRes.TENTH_OFF);
            binding.iconEighth.setImageResource(active ? IconRes.EIGHTH_ON : IconRes.EIGHTH_OFF);

            // The tint is reapplied to the root only after all icon images have been replaced.
            final android.content.Context ctx = binding.getRoot().getContext();
            final androidx.constraintlayout.widget.ConstraintLayout root = binding.getRoot();
            SkinTinter.instance.reapplyTint(ctx, root);
        }
    }

    /**
     * Static handlers take the fragment explicitly; each one returns without acting when the
     * fragment has no context.
     */
    private static void onNewTaskClick(final StatsFragment fragment, final View v) {
        final Context context = fragment.getContext();
        if (context != null) {
            TaskEditActivity.Companion.start(context);
        }
    }

    private static void onSummaryClick(final StatsFragment fragment, final View v) {
        fragment.openSummary();
    }

    private static void onTextToolClick(final StatsFragment fragment, final View v) {
        fragment.openTextTool();
    }

    private static void onThemeClick(final StatsFragment fragment, final View v) {
        fragment.openThemePicker();
    }

    private void openSummary() {
        final Context context = this.getContext();
        if (context == null) {
            return;
        }
        SummaryActivity.Companion.start(context);
    }

    /**
     * The counter under ruleSixKey is increased before the text tool opens, so every tap is
     * recorded even if the launch then fails.
     */
    private void openTextTool() {
        final Context context = this.getContext();
        if (context == null) {
            return;
        }
        this.incrementCounter(StatsFragment.ruleSixKey);
        context.startActivity(new Intent(context, TextToolActivity.class));
    }

    private void openThemePicker() {
        final Context context = this.getContext();
        if (context == null) {
            return;
        }
        ToggleActivity.launcher.start(context);
    }

    /**
     * Reads the counters object, writes defaults for the three rule keys if they are absent, then
     * increments the given key.
     */
    private void incrementCounter(final String key) {
        try {
            if (this.preferences == null) {
                return;
            }
            final JSONObject counters = this.loadCounters();
            // Defaults are written only when a key is absent, so stored values, including 0, are
            // kept.
            if (!counters.has(StatsFragment.ruleSixKey)) {
                counters.put(StatsFragment.ruleSixKey, 6);
            }
            if (!counters.has(StatsFragment.ruleThreeKey)) {
                counters.put(StatsFragment.ruleThreeKey, 3);
            }
            if (!counters.has(StatsFragment.ruleTwoKey)) {
                counters.put(StatsFragment.ruleTwoKey, 2);
            }
            // A negative stored value restarts at 0 before the increment. The first call for
            // ruleSixKey on an empty object seeds 6 and stores 7.
            counters.put(key, RangesKt.coerceAtLeast(counters.optInt(key, 0), 0) + 1);
            // apply() writes asynchronously; the whole object is rewritten under countersKey each
            // time.
            this.preferences.edit().putString(StatsFragment.countersKey, counters.toString()).apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Missing, null or blank entries fall back to emptyArrayJson. Text that does not parse yields
     * an empty array, so callers always receive an array.
     */
    private JSONArray loadRecords() {
        final String raw = this.preferences.getString(app.planner.PlannerActivity.STORAGE_KEY, StatsFragment.emptyArrayJson);
        final String safeValue = (raw != null) ? raw : "";
        final String source = StringsKt.isBlank(safeValue) ? StatsFragment.emptyArrayJson : safeValue;
        try {
            return new JSONArray(source);
        }
        catch (JSONException ignored) {
            return new JSONArray();
        }
    }

    /**
     * Same fallback rules as loadRecords, producing a JSONObject, so a corrupt entry is replaced
     * on the next write in incrementCounter.
     */
    private JSONObject loadCounters() {
        final String raw = this.preferences.getString(StatsFragment.countersKey, StatsFragment.emptyObjectJson);
        final String safeValue = (raw != null) ? raw : "";
        final String source = StringsKt.isBlank(safeValue) ? StatsFragment.emptyObjectJson : safeValue;
        try {
            return new JSONObject(source);
        }
        catch (JSONException ignored) {
            return new JSONObject();
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Immutable result of one computeStats call; bindStats and adviceFor only read it.
     */
    private static final class DailyStats {
        private final int todayCount;
        private final int yesterdayCount;
        private final int todayMinutes;
        private final int yesterdayMinutes;
        private final int totalCount;
        private final int periodCount;
        private final int percent;
        private final int score;

        public DailyStats(final int todayCount, final int yesterdayCount, final int todayMinutes, final int yesterdayMinutes, final int totalCount, final int periodCount, final int percent, final int score) {
            this.todayCount = todayCount;
            this.yesterdayCount = yesterdayCount;
            this.todayMinutes = todayMinutes;
            this.yesterdayMinutes = yesterdayMinutes;
            this.totalCount = totalCount;
            this.periodCount = periodCount;
            this.percent = percent;
            this.score = score;
        }

        public int getTodayCount() {
            return this.todayCount;
        }

        public int getYesterdayCount() {
            return this.yesterdayCount;
        }

        public int getTodayMinutes() {
            return this.todayMinutes;
        }

        public int getYesterdayMinutes() {
            return this.yesterdayMinutes;
        }

        public int getTotalCount() {
            return this.totalCount;
        }

        public int getPeriodCount() {
            return this.periodCount;
        }

        public int getPercent() {
            return this.percent;
        }

        public int getScore() {
            return this.score;
        }
    }

    /**
     * Holds no state; the marker constructor just delegates to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
