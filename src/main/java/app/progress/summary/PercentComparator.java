/*
 * Orders CategoryStats by getPercent through MaxUtil.compare; both arguments must be CategoryStats
 * or the casts throw.
 */
package app.progress.summary;

import app.math.MaxUtil;

public final class PercentComparator<T> implements java.util.Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return MaxUtil.compare(Integer.valueOf(((SummaryActivity.CategoryStats) a).getPercent()), Integer.valueOf(((SummaryActivity.CategoryStats) b).getPercent()));
    }
}
