/*
 * Sorts DownloadItem values newest first by comparing their creation times in reverse.
 */
package app.records;

import data.model.DownloadItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders items by {@link DownloadItem#getCreatedAt()} in descending order.
 */
public final class RecordTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // The arguments are swapped to give descending order, and every element must be a
        // DownloadItem or the casts throw ClassCastException.
        return ComparisonsKt.compareValues(((DownloadItem) b).getCreatedAt(), ((DownloadItem) a).getCreatedAt());
    }
}
