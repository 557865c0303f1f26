/*
 * Casts both arguments to planner amount entries and compares them in swapped order, so larger
 * amounts come first.
 */
package app.planner;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

// Orders entries by amount, largest first.
public final class DescendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((PlannerActivity.AmountEntry) b).getAmount(), ((PlannerActivity.AmountEntry) a).getAmount());
    }
}
