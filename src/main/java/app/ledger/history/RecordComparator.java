/*
 * Sorts records by descending record time, since it compares the second record's time to the
 * first's.
 */
package app.ledger.history;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import org.json.JSONObject;

import app.records2.ClockRecordStore;

/** Orders records by descending record time. */
public final class RecordComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        JSONObject secondRecord = (JSONObject) second;
        ClockRecordStore store = ClockRecordStore.INSTANCE;
        // Swapped arguments make the order descending; compareValues puts a null before any value,
        // so nulls end up last.
        return ComparisonsKt.compareValues(store.recordTime(secondRecord), store.recordTime((JSONObject) first));
    }
}
