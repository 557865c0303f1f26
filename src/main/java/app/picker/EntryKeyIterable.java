package app.picker;

import java.util.Iterator;

import data.model.DownloadItem;

import y4.a0;

// Groups stored entries by their summary so they can be counted per group key
public final class EntryKeyIterable implements a0 {
    final Iterable sourceIterator;

    public EntryKeyIterable(Iterable iterable) {
        this.sourceIterator = iterable;
    }

    @Override
    public Object a(Object o) {
        return ((DownloadItem) o).getSummary();
    }

    @Override
    public Iterator<DownloadItem> b() {
        return this.sourceIterator.iterator();
    }
}
