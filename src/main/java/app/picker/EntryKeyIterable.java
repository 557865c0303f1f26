package app.picker;

import kotlin.collections.Grouping;
import java.util.Iterator;

import data.model.DownloadItem;


// Groups stored entries by their summary so they can be counted per group key
public final class EntryKeyIterable implements Grouping {
    final Iterable sourceIterator;

    public EntryKeyIterable(Iterable iterable) {
        this.sourceIterator = iterable;
    }

    @Override
    public Object keyOf(Object o) {
        return ((DownloadItem) o).getCategory();
    }

    @Override
    public Iterator<DownloadItem> sourceIterator() {
        return this.sourceIterator.iterator();
    }
}
