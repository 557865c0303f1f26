package app.math;

public final class MaxUtil extends MathUtilBase {
    public static int compare(Comparable comparable, Comparable comparable2) {
        return CompareHelper.compare(comparable, comparable2);
    }

    public static int max(int first, int... other) {
        return IntMaxHelper.max(first, other);
    }
}
