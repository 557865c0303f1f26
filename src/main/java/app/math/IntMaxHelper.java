/*
 * Returns the largest of one required int and any further ints by folding Math.max over them.
 */
package app.math;

import kotlin.jvm.internal.Intrinsics;


class IntMaxHelper {
    public static int max(int first, int... other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int maxValue = first;
        for (int candidate : other) {
            maxValue = Math.max(maxValue, candidate);
        }
        return maxValue;
    }
}
