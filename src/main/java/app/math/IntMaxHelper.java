package app.math;

import app.collections.k_2;

class IntMaxHelper extends CompareHelper {
    public static int max(int first, int... other) {
        k_2.e(other, "other");
        int maxValue = first;
        for (int candidate : other) {
            maxValue = Math.max(maxValue, candidate);
        }
        return maxValue;
    }
}
