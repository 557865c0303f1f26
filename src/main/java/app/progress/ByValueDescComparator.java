/*
 * Sorts ProgressFragment items by descending timestamp by passing b's value before a's to
 * compareValues.
 */
package app.progress;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class ByValueDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((ProgressFragment.Item) b).getTimestamp(), ((ProgressFragment.Item) a).getTimestamp());
    }
}
