package data.model;

import strings.StringDecoder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.json.JSONObject;

public final class DownloadItem {
    private final JSONObject json;
    private final String title;
    private final String id;
    private final String summary;
    private final String author;
    private final List<String> tags;
    private final boolean finished;
    private final int done;
    private final int total;
    private final long downloadedBytes;
    private final long totalBytes;
    private final long updatedAt;

    public DownloadItem(JSONObject json, String title, String id, String summary, String author, List<String> tags, boolean finished, int done, int total, long downloadedBytes, long totalBytes, long updatedAt) {
        Intrinsics.checkNotNullParameter(json, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(id, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(summary, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(author, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(tags, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.json = json;
        this.title = title;
        this.id = id;
        this.summary = summary;
        this.author = author;
        this.tags = tags;
        this.finished = finished;
        this.done = done;
        this.total = total;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.updatedAt = updatedAt;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getAuthor() {
        return author;
    }

    public final boolean isComplete() {
        return finished || (total > 0 && done >= total);
    }

    public final long getDownloadedBytes() {
        return downloadedBytes;
    }

    public final long getTotalBytes() {
        return totalBytes;
    }

    public final String getTitle() {
        return title;
    }

    // Progress as a percentage clamped to 0..100; 0 when the total is unknown.
    public final int getPercent() {
        if (total <= 0) {
            return 0;
        }
        return RangesKt.coerceIn((done * 100) / total, 0, 100);
    }

    public final List<String> getTags() {
        return tags;
    }

    public final String getId() {
        return id;
    }
}
