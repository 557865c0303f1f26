/*
 * Persists item records as one JSON array string in SharedPreferences under
 * RecordStore.mappingsKey, turns them into DownloadItem values and applies batch changes to them
 * by key. Every operation starts from readArray, which reparses the stored text on each call, so
 * no record state is cached between calls. The batch mutators trim the given keys, drop blank ones
 * and duplicates, match each JSON object through keyOf, change the objects in place and call
 * saveArray only when at least one record changed. loadItems and findItems go through parseItem,
 * which drops records with a blank title or the KEY_FLAGGED mark, so records flagged by markItems
 * stop being listed.
 */
package app.records;

import android.content.SharedPreferences;

import strings.StringDecoder;
import app.entries.KindEntry;
import app.store.RecordStore;
import data.model.DownloadItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps item records as a JSON array in {@link SharedPreferences}.
 */
public final class PrefRecordStore {
    /**
     * Second value of the KindEntry that buildEntries creates for the name equal to the item's own
     * category label.
     */
    private static final String DEFAULT_LABEL;
    /**
     * Category that parseItem uses when a record's category is absent or blank; labelFor also maps
     * it to a fixed label.
     */
    private static final String DEFAULT_NAME;
    /**
     * Text that readArray parses when nothing, or only whitespace, is stored under the key.
     */
    private static final String EMPTY_JSON;
    /**
     * Single shared instance; the constructor is private, and the static block creates it last,
     * after every constant it relies on.
     */
    public static final PrefRecordStore INSTANCE;
    /**
     * DEFAULT_NAME and the MODE_ constants are the kinds that labelFor maps to fixed labels; any
     * other kind gets its fallback label.
     */
    private static final String MODE_FOUR;
    private static final String MODE_ONE;
    private static final String MODE_THREE;
    private static final String MODE_TWO;
    private static final String RESERVED_TEXT;
    /**
     * JSON field names of a record object; KEY_SUB_DONE and KEY_SUB_TIME are read and written on
     * the objects inside the KEY_SUB_ITEMS array.
     */
    public static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_CATEGORY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_CATEGORY_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TAGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PRIORITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PRIORITY_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_NOTE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_COMPLETED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DONE_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ITEM_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SUB_ITEMS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_CREATED_AT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_COMPLETED_AT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FLAGGED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FLAGGED_AT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SUB_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SUB_DONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SUB_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_START = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_END = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_MINUTES = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PERIOD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_RANGE_START = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_REMARK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_REMARK_NOTE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_RECORD_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SUMMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FINISHED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_GOAL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PERCENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_GOAL_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private PrefRecordStore() {
    }

    /**
     * Skips non-object entries and records that parseItem rejects, then returns a new list sorted
     * newest first by creation time, so stored order is not kept.
     */
    public final List<DownloadItem> loadItems(SharedPreferences prefs) {
        JSONArray records = readArray(prefs);
        List<DownloadItem> items = new ArrayList<>();
        int count = records.length();
        for (int i = 0; i < count; i++) {
            JSONObject record = records.optJSONObject(i);
            if (record != null) {
                DownloadItem item = parseItem(record);
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return CollectionsKt.sortedWith(items, new RecordTimeComparator<>());
    }

    /**
     * A null array and non-object entries count as zero; for example, three sub-records whose done
     * flags are true, false and absent give 1.
     */
    private final int countFlagged(JSONArray records) {
        if (records == null) {
            return 0;
        }
        int count = records.length();
        int flagged = 0;
        for (int i = 0; i < count; i++) {
            JSONObject it = records.optJSONObject(i);
            if (it != null && it.optBoolean(KEY_SUB_DONE, false)) {
                flagged++;
            }
        }
        return flagged;
    }

    public final boolean isFlagged(JSONObject record) {
        return record.optBoolean(KEY_FLAGGED, false);
    }

    /**
     * Returns true when KEY_COMPLETED is set, or when the done count has reached a positive item
     * count derived from the sub-records and the stored counts.
     */
    public final boolean isExhausted(JSONObject record) {
        String key = KEY_COMPLETED;
        boolean z = false;
        if (record.optBoolean(key, false)) {
            return true;
        }
        JSONArray records = record.optJSONArray(KEY_SUB_ITEMS);
        int length;
        if (records != null) {
            length = records.length();
        } else {
            length = 0;
        }
        int flagged = countFlagged(records);
        // Stored counts can only raise the derived values, never lower them: with 3 sub-records, 2
        // of them done, a stored done count of 1 and no item count, loaded = max(1, 2) = 2 and
        // total = max(3, 3, 2) = 3, so the result is false.
        int loaded = RangesKt.coerceAtLeast(record.optInt(KEY_DONE_COUNT, flagged), flagged);
        int total = RangesKt.coerceAtLeast(RangesKt.coerceAtLeast(record.optInt(KEY_ITEM_COUNT, length), length), loaded);
        // A record with no sub-records and no stored counts has a total of 0, so it counts as
        // exhausted only through KEY_COMPLETED.
        return total > 0 && loaded >= total ? true : z;
    }

    /**
     * Marks every sub-record done at the given time, sets the done count and the item count to the
     * same value and sets the completion flag and time, so isExhausted returns true afterwards.
     */
    private final void markItemRead(JSONObject record, long now) {
        try {
            JSONArray records = record.optJSONArray(KEY_SUB_ITEMS);
            int total;
            String key;
            if (records != null && records.length() > 0) {
                int count = records.length();
                for (int i = 0; i < count; i++) {
                    JSONObject it = records.optJSONObject(i);
                    if (it != null) {
                        it.put(KEY_SUB_DONE, true);
                        it.put(KEY_SUB_TIME, now);
                    }
                }
                total = records.length();
                record.put(KEY_DONE_COUNT, total);
                key = KEY_ITEM_COUNT;
            } else {
                // Without sub-records, the stored item count is raised to at least 1; an absent
                // count gives 1, so both counts become 1 and the positive-total check in
                // isExhausted passes.
                total = RangesKt.coerceAtLeast(record.optInt(KEY_ITEM_COUNT, 0), 1);
                record.put(KEY_DONE_COUNT, total);
                key = KEY_ITEM_COUNT;
            }
            record.put(key, total);
            record.put(KEY_COMPLETED, true);
            record.put(KEY_COMPLETED_AT, now);
        } catch (JSONException e) {
            // JSONException is checked; sneakyThrow rethrows the same object, so callers get it
            // without a throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Chooses one of two fixed texts based only on whether the item is complete.
     */
    public final String detailText(DownloadItem record) {
        return record.isComplete()
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Makes the same completion-based choice as detailText, with a different pair of texts.
     */
    public final String statusText(DownloadItem record) {
        return record.isComplete()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Builds a formatted date followed by a fixed suffix; the date and the suffix both depend on
     * whether the item is complete.
     */
    public final String describe(DownloadItem record) {
        StringBuilder builder;
        String suffix;
        if (record.isComplete()) {
            builder = new StringBuilder();
            Long completedAt = record.getCompletedAt();
            // A non-positive completion time counts as missing, so the creation time is formatted
            // instead.
            if (completedAt.longValue() <= 0L) {
                completedAt = null;
            }
            builder.append(formatDate(completedAt != null ? completedAt.longValue() : record.getCreatedAt()));
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // An incomplete item without a positive creation time gets a fixed text with no date.
            if (record.getCreatedAt() <= 0L) {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            builder = new StringBuilder();
            builder.append(formatDate(record.getCreatedAt()));
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return builder.append(suffix).toString();
    }

    /**
     * Returns each item's key in list order; duplicate keys are kept.
     */
    public final List<String> keysOf(List<DownloadItem> items) {
        List<String> keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (DownloadItem item : items) {
            keys.add(item.getKey());
        }
        return keys;
    }

    /**
     * Returns the loaded items whose key equals one of the given names after trimming; blank names
     * are ignored.
     */
    public final List<DownloadItem> findItems(SharedPreferences prefs, Collection<String> names) {
        if (names.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        List<String> trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
        for (String name : names) {
            trimmed.add(StringsKt.trim(name).toString());
        }
        Collection<String> nonBlank = new ArrayList<>();
        for (String name : trimmed) {
            if (!StringsKt.isBlank(name)) {
                nonBlank.add(name);
            }
        }
        Set<String> normalized = CollectionsKt.toSet(nonBlank);
        if (normalized.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        List<DownloadItem> found = new ArrayList<>();
        // loadItems reparses the whole store, so the result is newest first and never holds
        // flagged or untitled records; Set.contains makes matching exact and case-sensitive.
        for (DownloadItem item : loadItems(prefs)) {
            if (normalized.contains(item.getKey())) {
                found.add(item);
            }
        }
        return found;
    }

    /**
     * Lists the item's category label and then its tags as KindEntry values, with blank names
     * dropped and only the first copy of each name kept.
     */
    public final List<KindEntry> buildEntries(SharedPreferences prefs, DownloadItem item) {
        KindEntry kindEntry;
        List<String> candidates = CollectionsKt.plus(CollectionsKt.listOf(item.getCategoryLabel()), item.getTags());
        Collection<String> nonBlank = new ArrayList<>();
        for (String candidate : candidates) {
            if (!StringsKt.isBlank(candidate)) {
                nonBlank.add(candidate);
            }
        }
        // For example, label A with tags B, A and a blank one gives [A, B]; A gets DEFAULT_LABEL
        // and B gets the kind that RecordStore.findKind reports for it.
        List<String> names = CollectionsKt.distinct(nonBlank);
        List<KindEntry> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
        for (String name : names) {
            if (Intrinsics.areEqual(name, item.getCategoryLabel())) {
                kindEntry = new KindEntry(name, DEFAULT_LABEL);
            } else {
                kindEntry = new KindEntry(name, RecordStore.INSTANCE.findKind(prefs, name));
            }
            result.add(kindEntry);
        }
        return result;
    }

    /**
     * Returns how many records were marked read in this call.
     */
    public final int markItemsRead(SharedPreferences prefs, Collection<String> keywords) {
        List<String> trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keywords, 10));
        for (String keyword : keywords) {
            trimmed.add(StringsKt.trim(keyword).toString());
        }
        Collection<String> nonBlank = new ArrayList<>();
        for (String keyword : trimmed) {
            if (!StringsKt.isBlank(keyword)) {
                nonBlank.add(keyword);
            }
        }
        // toSet collapses duplicate keywords, so a key given twice still marks its records only
        // once.
        Set<String> normalized = CollectionsKt.toSet(nonBlank);
        if (normalized.isEmpty()) {
            return 0;
        }
        JSONArray records = readArray(prefs);
        // One timestamp is used for the whole batch, so every record changed in this call gets the
        // same completion time and sub-item times.
        long now = System.currentTimeMillis();
        int count = 0;
        int length = records.length();
        for (int i = 0; i < length; i++) {
            JSONObject record = records.optJSONObject(i);
            // Flagged and already exhausted records are left untouched and are not counted, so the
            // count is the number of records actually changed.
            if (record != null && normalized.contains(keyOf(record)) && !isFlagged(record) && !isExhausted(record)) {
                markItemRead(record, now);
                count++;
            }
        }
        // When nothing changed, the stored text is not rewritten.
        if (count > 0) {
            saveArray(prefs, records);
        }
        return count;
    }

    /**
     * Sets the KEY_FLAGGED mark and its time on matching records and returns how many were newly
     * flagged; parseItem then skips them.
     */
    public final int markItems(SharedPreferences prefs, Collection<String> keywords) {
        try {
            List<String> trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keywords, 10));
            for (String keyword : keywords) {
                trimmed.add(StringsKt.trim(keyword).toString());
            }
            Collection<String> nonBlank = new ArrayList<>();
            for (String keyword : trimmed) {
                if (!StringsKt.isBlank(keyword)) {
                    nonBlank.add(keyword);
                }
            }
            Set<String> normalized = CollectionsKt.toSet(nonBlank);
            if (normalized.isEmpty()) {
                return 0;
            }
            JSONArray records = readArray(prefs);
            long now = System.currentTimeMillis();
            int count = 0;
            int length = records.length();
            for (int i = 0; i < length; i++) {
                JSONObject record = records.optJSONObject(i);
                // Records that are already flagged are skipped, so their original KEY_FLAGGED_AT
                // time is kept.
                if (record != null && normalized.contains(keyOf(record)) && !isFlagged(record)) {
                    record.put(KEY_FLAGGED, true);
                    record.put(KEY_FLAGGED_AT, now);
                    count++;
                }
            }
            if (count > 0) {
                saveArray(prefs, records);
            }
            return count;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sets the category and its derived label on matching records that are not flagged; kind must
     * be non-null because labelFor calls equals on it.
     */
    public final int tagItems(SharedPreferences prefs, Collection<String> keywords, String kind) {
        try {
            List<String> trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keywords, 10));
            for (String keyword : keywords) {
                trimmed.add(StringsKt.trim(keyword).toString());
            }
            Collection<String> nonBlank = new ArrayList<>();
            for (String keyword : trimmed) {
                if (!StringsKt.isBlank(keyword)) {
                    nonBlank.add(keyword);
                }
            }
            Set<String> normalized = CollectionsKt.toSet(nonBlank);
            if (normalized.isEmpty()) {
                return 0;
            }
            JSONArray records = readArray(prefs);
            int count = 0;
            int length = records.length();
            for (int i = 0; i < length; i++) {
                JSONObject record = records.optJSONObject(i);
                if (record != null && normalized.contains(keyOf(record)) && !isFlagged(record)) {
                    record.put(KEY_CATEGORY, kind);
                    // The label is stored next to the category, so parseItem shows it without
                    // recomputing it, as long as it is not blank.
                    record.put(KEY_CATEGORY_LABEL, labelFor(kind));
                    count++;
                }
            }
            if (count > 0) {
                saveArray(prefs, records);
            }
            return count;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the number of records removed; entries that do not match are kept in their original
     * order.
     */
    public final int removeItems(SharedPreferences prefs, Collection<String> keywords) {
        List<String> trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keywords, 10));
        for (String keyword : keywords) {
            trimmed.add(StringsKt.trim(keyword).toString());
        }
        Collection<String> nonBlank = new ArrayList<>();
        for (String keyword : trimmed) {
            if (!StringsKt.isBlank(keyword)) {
                nonBlank.add(keyword);
            }
        }
        Set<String> normalized = CollectionsKt.toSet(nonBlank);
        if (normalized.isEmpty()) {
            return 0;
        }
        JSONArray records = readArray(prefs);
        // A new array is built instead of removing entries in place, so later indexes do not shift
        // during the loop.
        JSONArray kept = new JSONArray();
        int removed = 0;
        int length = records.length();
        for (int i = 0; i < length; i++) {
            JSONObject record = records.optJSONObject(i);
            if (record == null) {
                // Non-object entries are copied unchanged, so removal never drops entries it
                // cannot read.
                kept.put(records.opt(i));
            } else if (normalized.contains(keyOf(record))) {
                removed++;
            } else {
                kept.put(record);
            }
        }
        if (removed > 0) {
            saveArray(prefs, kept);
        }
        return removed;
    }

    /**
     * Returns null for a blank title or a flagged record; otherwise it derives progress and total
     * from the sub-records and the stored counts.
     */
    private final DownloadItem parseItem(JSONObject record) {
        String title = StringsKt.trim(record.optString(KEY_TITLE)).toString();
        if (!StringsKt.isBlank(title) && !isFlagged(record)) {
            String category = record.optString(KEY_CATEGORY, DEFAULT_NAME);
            if (StringsKt.isBlank(category)) {
                category = DEFAULT_NAME;
            }
            JSONArray subRecords = record.optJSONArray(KEY_SUB_ITEMS);
            int total;
            if (subRecords != null) {
                total = subRecords.length();
            } else {
                total = 0;
            }
            // An absent done count falls back to the number of done sub-records, and an absent
            // item count falls back to the number of sub-records.
            int loadedCount = record.optInt(KEY_DONE_COUNT, countFlagged(subRecords));
            int total2 = record.optInt(KEY_ITEM_COUNT, total);
            // easy is false only when all three counts are zero, which leaves progress and total
            // at 0.
            boolean easy = total > 0 || total2 > 0 || loadedCount > 0;
            // Worked example: 4 sub-records with 1 done and no stored counts give total = max(4,
            // 4, 1) = 4 and progress = 1. A stored done count of 6, an item count of 2 and no
            // sub-records give total 6 and progress 6.
            int totalValue = easy ? RangesKt.coerceAtLeast(RangesKt.coerceAtLeast(total2, total), loadedCount) : 0;
            // Progress is clamped to between 0 and total, so a stored done count of -3 with an
            // item count of 5 gives total 5 and progress 0.
            int progressValue = easy ? RangesKt.coerceAtMost(RangesKt.coerceAtLeast(loadedCount, 0), totalValue) : 0;
            String keyValue = keyOf(record);
            String labelText = record.optString(KEY_CATEGORY_LABEL);
            // A blank stored label is replaced by the label that labelFor gives for the category.
            String labelValue = StringsKt.isBlank(labelText) ? labelFor(category) : labelText;
            List<String> tagsValue = readNames(record.optJSONArray(KEY_TAGS));
            boolean flagValue = record.optBoolean(KEY_COMPLETED, false);
            long createdAt = record.optLong(KEY_CREATED_AT, 0L);
            long completedAt = record.optLong(KEY_COMPLETED_AT, 0L);
            long updatedValue = record.optLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0L);
            return new DownloadItem(
                    record,
                    keyValue,
                    title,
                    category,
                    labelValue,
                    tagsValue,
                    flagValue,
                    progressValue,
                    totalValue,
                    createdAt,
                    completedAt,
                    updatedValue
            );
        }
        return null;
    }

    /**
     * Always returns a JSONArray: a missing or blank value falls back to EMPTY_JSON, and
     * unparseable text yields an empty array.
     */
    public final JSONArray readArray(SharedPreferences prefs) {
        String key = RecordStore.mappingsKey;
        String fallback = EMPTY_JSON;
        String stored = prefs.getString(key, fallback);
        // getString can return null when null is the default, so it is turned into blank text,
        // which then picks the fallback.
        if (stored == null) {
            stored = "";
        }
        String json = !StringsKt.isBlank(stored) ? stored : fallback;
        JSONArray records;
        try {
            records = new JSONArray(json);
        } catch (JSONException e) {
            records = new JSONArray();
        }
        return records;
    }

    /**
     * Replaces the whole stored array; apply() updates the in-memory preferences at once and
     * writes to disk in the background, so the next readArray sees the new text.
     */
    public final void saveArray(SharedPreferences prefs, JSONArray records) {
        prefs.edit()
                .putString(RecordStore.mappingsKey, records.toString()).apply();
    }

    /**
     * A blank id falls back to the creation time as decimal text, for example 1700 becomes "1700",
     * and to "0" when that is also absent; records sharing such a key are matched together.
     */
    public final String keyOf(JSONObject record) {
        String name = record.optString(KEY_ID);
        return StringsKt.isBlank(name)
                ? String.valueOf(record.optLong(KEY_CREATED_AT, 0L)) : name;
    }

    /**
     * Trims each name and drops blank ones and repeats, keeping the first occurrence; for example,
     * " a", "a", "" and "b" give [a, b].
     */
    private final List<String> readNames(JSONArray records) {
        List<String> result = new ArrayList<>();
        if (records == null) {
            return result;
        }
        int count = records.length();
        for (int i = 0; i < count; i++) {
            String title = records.optString(i);
            String trimmed = StringsKt.trim(title).toString();
            if (!StringsKt.isBlank(trimmed) && !result.contains(trimmed)) {
                result.add(trimmed);
            }
        }
        return result;
    }

    /**
     * kind must be non-null; any kind other than the listed constants gets the final fallback
     * text.
     */
    public final String labelFor(String kind) {
        if (kind.equals(MODE_THREE)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        if (kind.equals(MODE_ONE)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        if (kind.equals(MODE_TWO)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        if (kind.equals(DEFAULT_NAME)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        if (kind.equals(MODE_FOUR)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Creates a new formatter on each call, so no formatter instance is shared between callers;
     * Locale.CHINA fixes locale-dependent parts of the output.
     */
    private final String formatDate(long time) {
        String format = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{}), Locale.CHINA).format(new Date(time));
        return format;
    }

    /** Rethrows a checked exception unchanged, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception propagates;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    static {
        // Static field initializers run before this block in textual order, so all KEY_ constants
        // and these values are set before INSTANCE is built at the end.
        EMPTY_JSON = StringDecoder.decode(new byte[]{}, new byte[]{});
        DEFAULT_NAME = StringDecoder.decode(new byte[]{},
                new byte[]{});
        MODE_ONE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        MODE_TWO = StringDecoder.decode(new byte[]{},
                new byte[]{});
        MODE_THREE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        MODE_FOUR = StringDecoder.decode(new byte[]{},
                new byte[]{});
        RESERVED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        DEFAULT_LABEL = StringDecoder.decode(new byte[]{},
                new byte[]{});
        INSTANCE = new PrefRecordStore();
    }
}
