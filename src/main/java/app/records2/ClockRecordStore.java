/*
 * Keeps a list of clock time records as one JSON array string under a single SharedPreferences
 * key, reached through the shared INSTANCE. Writers load the whole array, change it in memory and
 * store the whole array again: addRecord appends a validated record and removeRecord filters
 * records out by key. Readers go through loadRecords, which yields an empty array when nothing
 * usable is stored. The per-record accessors read each field with a fallback, either derived from
 * other fields or taken from the current time. The formatting helpers turn minute-of-day values
 * into clock text, hour amounts and day periods, clamping every minute value to 0..1439.
 */
package app.records2;

import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import strings.StringDecoder;


import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class ClockRecordStore {
    /**
     * Preference key whose string value holds the serialized JSON array of all records.
     */
    public static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 时钟名称为空时的回退名称 */
    public static final String unknownLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * typeAlpha, typeBeta and typeGamma are the trimmed clock names that classifyType recognises.
     */
    public static final String typeAlpha = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String typeBeta = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String typeGamma = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Text parsed instead of the stored value when that value is missing or blank.
     */
    private static final String emptyJson = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * periodOf returns one of these three values, chosen by the hour of a start minute.
     */
    public static final String periodMorning = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String periodAfternoon = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String periodEvening = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys used inside each record object; the accessors read them back with optString, optInt or
     * optLong, so a missing key gives the accessor's fallback instead of an error.
     */
    private static final String idField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String titleField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String nameField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String startField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String endField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String durationField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String noteField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeField = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The constructor is private, so callers share this single instance.
     */
    public static final ClockRecordStore INSTANCE = new ClockRecordStore();

    private ClockRecordStore() {
    }

    /**
     * Returns false without writing when the clamped span is zero minutes; an end before the start
     * wraps past midnight. For example, 1380 to 60 gives 120 minutes. The id is a prefix plus the
     * current milliseconds, so records added in the same millisecond share a key.
     */
    public final boolean addRecord(SharedPreferences prefs, String clockName, int startMinute, int endMinute, String label) {
        try {
            Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(clockName, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int durationMin = durationMinutes(startMinute, endMinute);
            if (durationMin <= 0) return false;
            long nowMs = System.currentTimeMillis();
            String safeName = StringsKt.isBlank(clockName) ? unknownLabel : clockName;
            String safeLabel = StringsKt.trim(label).toString();
            String labelValue = StringsKt.isBlank(safeLabel) ? (safeName + StringDecoder.decode(new byte[]{}, new byte[]{})) : safeLabel;
            JSONArray store = loadRecords(prefs);
            JSONObject record = new JSONObject()
                    .put(idField, StringDecoder.decode(new byte[]{}, new byte[]{}) + nowMs)
                    .put(titleField, labelValue)
                    .put(nameField, safeName)
                    .put(typeField, classifyType(safeName))
                    .put(startField, clampMinutes(startMinute))
                    .put(endField, clampMinutes(endMinute))
                    .put(durationField, durationMin)
                    .put(noteField, safeLabel)
                    .put(timeField, nowMs)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), formatDate(nowMs));
            store.put(record);
            saveRecords(prefs, store);
            return true;
        } catch (JSONException e) {
            // JSONException is checked, but the method declares none, so it is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * The switch on hashCode only narrows the choice, and each case then confirms with equals. A
     * different name with a colliding hash takes that case's other result, and any unmatched name
     * takes the default result.
     */
    public final String classifyType(String clockName) {
        Intrinsics.checkNotNullParameter(clockName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String name = StringsKt.trim(clockName).toString();
        switch (name.hashCode()) {
            case 834834:
                return name.equals(typeAlpha) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            case 889431:
                return name.equals(typeGamma) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            case 1226390:
                return name.equals(typeBeta) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            default:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * A missing, blank or unparsable stored value yields an empty array. The next save after that
     * therefore replaces the unreadable data.
     */
    public final JSONArray loadRecords(SharedPreferences prefs) {
        Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String raw = prefs.getString(storeKey, emptyJson);
        if (raw == null) {
            raw = "";
        }
        String payload = StringsKt.isBlank(raw) ? emptyJson : raw;
        try {
            return new JSONArray(payload);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Fallback order: the trimmed title, then the trimmed note, then the record name with a fixed
     * suffix.
     */
    public final String recordDisplayName(JSONObject record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String custom = StringsKt.trim(record.optString(titleField)).toString();
        if (StringsKt.isBlank(custom)) {
            String name = recordName(record);
            String fallback = StringsKt.trim(record.optString(noteField)).toString();
            custom = StringsKt.isBlank(fallback) ? name + StringDecoder.decode(new byte[]{}, new byte[]{}) : fallback;
        }
        return custom;
    }

    /**
     * A missing or non-positive timestamp becomes the current time. Such records always fall
     * inside a range that contains now, such as today's range.
     */
    public final long recordTime(JSONObject record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Long l = record.optLong(timeField, 0L);
        if (l.longValue() <= 0) {
            l = null;
        }
        return l != null ? l.longValue() : System.currentTimeMillis();
    }

    public final int startMinute(JSONObject record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing start defaults to 555, which is 9:15. A missing end defaults to 602, which is
        // 10:02. Both are clamped like stored values.
        return clampMinutes(record.optInt(startField, 555));
    }

    public final int endMinute(JSONObject record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return clampMinutes(record.optInt(endField, 602));
    }

    public final String recordName(JSONObject record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String name = StringsKt.trim(record.optString(nameField)).toString();
        return StringsKt.isBlank(name) ? unknownLabel : name;
    }

    /**
     * A stored type wins; without one, the type is recomputed from the record name.
     */
    public final String recordLabel(JSONObject record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String label = StringsKt.trim(record.optString(typeField)).toString();
        return StringsKt.isBlank(label) ? classifyType(recordName(record)) : label;
    }

    /**
     * With no id, the timestamp text is used as the key, which is "0" when the time is missing
     * too.
     */
    public final String recordKey(JSONObject record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = record.optString(idField);
        return StringsKt.isBlank(key) ? String.valueOf(record.optLong(timeField, 0L)) : key;
    }

    /**
     * A stored positive duration wins; otherwise it is recomputed from the clamped start and end,
     * with the wrap past midnight.
     */
    public final int recordDuration(JSONObject record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Integer duration = record.optInt(durationField, 0);
        if (duration.intValue() <= 0) {
            duration = null;
        }
        return duration != null ? duration.intValue() : durationMinutes(startMinute(record), endMinute(record));
    }

    /**
     * The range runs from local midnight today to midnight tomorrow.
     */
    public final JSONArray todayRecords(SharedPreferences prefs) {
        Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long[] range = todayRangeMillis();
        return recordsBetween(prefs, range[0], range[1]);
    }

    /**
     * The range is half-open, start inclusive and end exclusive. Entries that are not JSON objects
     * are skipped.
     */
    public final JSONArray recordsBetween(SharedPreferences prefs, long startMs, long endMs) {
        Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONArray store = loadRecords(prefs);
        JSONArray result = new JSONArray();
        int i = 0;
        for (int length = store.length(); i < length; length = length) {
            JSONObject record = store.optJSONObject(i);
            if (record != null) {
                long recordTime = recordTime(record);
                if (recordTime >= startMs && recordTime < endMs) {
                    result.put(record);
                }
            }
            i++;
        }
        return result;
    }

    /**
     * The trimmed argument is compared with recordKey, so it matches an id or timestamp rather
     * than a clock name. Every matching record is dropped, and entries that are not objects are
     * kept as they are. Nothing is written unless at least one record was removed.
     */
    public final boolean removeRecord(SharedPreferences prefs, String clockName) {
        Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(clockName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String targetKey = StringsKt.trim(clockName).toString();
        if (StringsKt.isBlank(targetKey)) return false;
        JSONArray store = loadRecords(prefs);
        JSONArray updated = new JSONArray();
        int removed = 0;
        int i = 0;
        int length = store.length();
        while (i < length) {
            JSONObject record = store.optJSONObject(i);
            if (record == null) {
                updated.put(store.opt(i));
            } else if (Intrinsics.areEqual(recordKey(record), targetKey)) {
                removed = 1;
            } else {
                updated.put(record);
            }
            i++;
        }
        if (removed == 0) return false;
        saveRecords(prefs, updated);
        return true;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    public final void saveRecords(SharedPreferences prefs, JSONArray records) {
        Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(records, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.edit().putString(storeKey, records.toString()).apply();
    }

    /**
     * Rounds to the nearest multiple of 5, where remainders 0 to 2 round down and 3 to 4 round up.
     * For example, 62 gives 60 and 63 gives 65.
     */
    public final int roundedDuration(int startMinute, int endMinute) {
        int duration = durationMinutes(startMinute, endMinute);
        return duration <= 0 ? 0 : ((duration + 2) / 5) * 5;
    }

    public final String formatRange(JSONObject record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatClock(startMinute(record)) + "-" + formatClock(endMinute(record));
    }

    /**
     * Negative input counts as zero. Below 60 minutes the value stays in minutes with a suffix,
     * and whole hours print as an integer. Otherwise the hour fraction goes through the pattern,
     * so 90 minutes passes 1.5.
     */
    public final String formatHours(int minutes) {
        int total = RangesKt.coerceAtLeast(minutes, 0);
        if (total <= 0) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (total < 60) return total + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (total % 60 == 0) return (total / 60) + "";
        StringCompanionObject formats = StringCompanionObject.INSTANCE;
        String format = String.format(Locale.US, StringDecoder.decode(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{Float.valueOf(((float) total) / 60)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format;
    }

    /**
     * Unlike formatHours, there is no minutes-only branch, so 30 minutes is formatted as 0.5
     * hours.
     */
    public final String formatHoursShort(int minutes) {
        int total = RangesKt.coerceAtLeast(minutes, 0);
        if (total <= 0) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (total % 60 == 0) return (total / 60) + "";
        StringCompanionObject formats = StringCompanionObject.INSTANCE;
        String format = String.format(Locale.US, StringDecoder.decode(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{Float.valueOf(((float) total) / 60)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format;
    }

    /**
     * Hours 0 to 11 give the morning value and hours 12 to 17 the afternoon value. Clamping caps
     * the hour at 23, so everything else gives evening; for example, 720 is hour 12.
     */
    public final String periodOf(int startMinute) {
        int hour = clampMinutes(startMinute) / 60;
        if (hour >= 0 && hour < 12) {
            return periodMorning;
        }
        if (12 <= hour && hour < 18) {
            return periodAfternoon;
        }
        return periodEvening;
    }

    /**
     * For example, 605 is split into hour 10 and minute 5 before formatting.
     */
    public final String formatClock(int minutes) {
        int total = clampMinutes(minutes);
        int hour = total / 60;
        int minute = total % 60;
        StringCompanionObject formats = StringCompanionObject.INSTANCE;
        String format = String.format(Locale.US, StringDecoder.decode(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format;
    }

    /**
     * Equal clamped values give 0, while a negative difference adds a full day of 1440 minutes.
     * For example, 1400 to 20 gives -1380 + 1440 = 60.
     */
    public final int durationMinutes(int startMinute, int endMinute) {
        int start = clampMinutes(startMinute);
        int end = clampMinutes(endMinute);
        int diff = end - start;
        if (diff <= 0) {
            if (diff < 0) {
                return diff + 1440;
            }
            return 0;
        }
        return diff;
    }

    /**
     * The calendar fields set are hour of day, minute, second and millisecond; the end is the same
     * instant one day of the year later.
     */
    private final long[] todayRangeMillis() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Calendar end = (Calendar) calendar.clone();
        end.add(6, 1);
        return new long[]{calendar.getTimeInMillis(), end.getTimeInMillis()};
    }

    /**
     * The date text is stored alongside the numeric timestamp when a record is added.
     */
    private final String formatDate(long timeMs) {
        String format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA).format(new Date(timeMs));
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format;
    }

    /**
     * Keeps minute-of-day values within 0..1439, the minutes from 00:00 to 23:59.
     */
    private final int clampMinutes(int value) {
        return RangesKt.coerceIn(value, 0, 1439);
    }

    /** 不声明地重新抛出受检异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
