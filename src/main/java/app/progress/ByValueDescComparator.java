package app.progress;

import java.util.Comparator;

public final class ByValueDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return z4.a.a(((ProgressFragment.Item) b).getTimestamp(), ((ProgressFragment.Item) a).getTimestamp());
    }
}
