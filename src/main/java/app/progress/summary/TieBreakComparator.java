/*
 * Wraps a comparator; only on a tie it compares the two CategoryStats' remaining counts via
 * MaxUtil.compare with arguments swapped, reversing that key's direction. Non-CategoryStats
 * arguments fail the cast.
 */
package app.progress.summary;

import app.math.MaxUtil;

public final class TieBreakComparator<T> implements java.util.Comparator<T> {
    final java.util.Comparator $comparator;

    public TieBreakComparator(java.util.Comparator comparator) {
        this.$comparator = comparator;
    }

    @Override
    public final int compare(T a, T b) {
        int result = this.$comparator.compare(a, b);
        if (result == 0) {
            return MaxUtil.compare(Integer.valueOf(((SummaryActivity.CategoryStats) b).getRemaining()), Integer.valueOf(((SummaryActivity.CategoryStats) a).getRemaining()));
        }
        return result;
    }
}
