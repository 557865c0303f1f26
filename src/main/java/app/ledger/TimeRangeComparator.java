/*
 * Compares two ledger records by a key that is the end time when it is positive and the start time
 * otherwise, passing b's key before a's to MaxUtil.compare.
 */
package app.ledger;

import java.util.Comparator;

import app.math.MaxUtil;

// Orders records by end time, or by start time when no end time is set, latest first.
public final class TimeRangeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        EntryEditActivity.RecordItem it = (EntryEditActivity.RecordItem) b;
        Long endMillis = it.getEndTime();
        Long maxOf = null;
        // Zero or negative end times count as unset; unboxing here needs a non-null getEndTime.
        Long valueOf = endMillis.longValue() > 0 ? endMillis : null;
        long b2 = valueOf != null ? valueOf.longValue() : it.getStartTime();
        EntryEditActivity.RecordItem it2 = (EntryEditActivity.RecordItem) a;
        Long endMillis2 = it2.getEndTime();
        Long valueOf2 = endMillis2.longValue() > 0 ? endMillis2 : null;
        if (valueOf2 != null) {
            maxOf = valueOf2;
        }
        return MaxUtil.compare(Long.valueOf(b2), maxOf != null ? maxOf.longValue() : it2.getStartTime());
    }
}
