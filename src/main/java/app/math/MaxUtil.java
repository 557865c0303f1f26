/*
 * Static entry points: compare defers to Kotlin's null-aware compareValues, and max forwards
 * unchanged to IntMaxHelper.
 */
package app.math;

import kotlin.comparisons.ComparisonsKt;

public final class MaxUtil {
    public static int compare(Comparable comparable, Comparable comparable2) {
        return ComparisonsKt.compareValues(comparable, comparable2);
    }

    public static int max(int first, int... other) {
        return IntMaxHelper.max(first, other);
    }
}
