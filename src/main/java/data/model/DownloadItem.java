/*
 * Holds one download's key, display text, category and label, tags, progress counters and
 * timestamps as final fields, next to the JSONObject it was built with. Nothing derived is stored:
 * isComplete and getPercent recompute completion and a bounded percentage from the finished flag
 * and the done/total counters on each call.
 */
package data.model;

import strings.StringDecoder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.json.JSONObject;

public final class DownloadItem {
    private final JSONObject json;
    private final String key;
    private final String title;
    private final String category;
    private final String categoryLabel;
    private final List<String> tags;
    private final boolean finished;
    private final int done;
    private final int total;
    private final long createdAt;
    private final long completedAt;
    private final long updatedAt;

    public DownloadItem(JSONObject json, String key, String title, String category, String categoryLabel, List<String> tags, boolean finished, int done, int total, long createdAt, long completedAt, long updatedAt) {
        // Each reference argument goes through Kotlin's null check, which throws before any field
        // is assigned; the int, long and boolean arguments need no check.
        Intrinsics.checkNotNullParameter(json, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(category, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(categoryLabel, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(tags, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.json = json;
        this.key = key;
        this.title = title;
        this.category = category;
        this.categoryLabel = categoryLabel;
        this.tags = tags;
        this.finished = finished;
        this.done = done;
        this.total = total;
        this.createdAt = createdAt;
        this.completedAt = completedAt;
        this.updatedAt = updatedAt;
    }

    public final String getCategory() {
        return category;
    }

    public final String getCategoryLabel() {
        return categoryLabel;
    }

    /**
     * Complete if flagged, or if a positive total has been reached or passed: done 5 of 5 and done
     * 7 of 5 are complete, while done 0 of 0 is not unless finished is set.
     */
    public final boolean isComplete() {
        return finished || (total > 0 && done >= total);
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final long getCompletedAt() {
        return completedAt;
    }

    public final String getKey() {
        return key;
    }

    // Progress as a percentage clamped to 0..100; 0 when the total is unknown.
    public final int getPercent() {
        if (total <= 0) {
            return 0;
        }
        // Integer division truncates before clamping: 1 of 3 gives 33, 7 of 5 gives 140 which is
        // clamped to 100, and a negative done clamps to 0.
        return RangesKt.coerceIn((done * 100) / total, 0, 100);
    }

    public final List<String> getTags() {
        return tags;
    }

    public final String getTitle() {
        return title;
    }
}
