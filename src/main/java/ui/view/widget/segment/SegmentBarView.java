/*
 * Custom view that draws a rounded track and fills it with three colored horizontal segments, each
 * as wide as its share of the weights given to setWeights. onDraw paints the track in a night or
 * day color chosen through the skin tinter. It then clips to the same rounded rectangle and calls
 * drawSegments, so the outer segments follow the track's rounded ends. Colors are decoded once in
 * the static initializer and parsed on every draw, and any value that fails to parse becomes 0.
 * The paint, path and rectangle are reused across draws to avoid allocating while drawing.
 */
package ui.view.widget.segment;

import kotlin.ranges.RangesKt;
import kotlin.collections.ArraysKt;
import kotlin.Result;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import strings.StringDecoder;

import kotlin.ResultKt;
import kotlin.jvm.internal.DefaultConstructorMarker;


import ui.skin.SkinTinter;



public final class SegmentBarView extends View {
    private static final String darkTrackColor;
    private static final String lightTrackColor;
    private static final String segmentColorOne;
    private static final String segmentColorThree;
    private static final String segmentColorTwo;
    public static final Companion Companion;
    /**
     * One paint is shared by the track and every segment, so each drawing step sets its own color
     * immediately before it draws.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * setWeights keeps these non-negative. All three start at 0, which makes drawSegments fall
     * back to equal thirds.
     */
    private int firstWeight;
    private int secondWeight;
    private int thirdWeight;

    public SegmentBarView(Context context, AttributeSet attributeSet) {
        // The mask 4 replaces the style attribute with 0 while keeping attributeSet as passed.
        this(context, attributeSet, 0, 4, null);
    }

    static {
        Companion = new Companion(null);
        lightTrackColor = StringDecoder.decode(new byte[]{},
                new byte[]{});
        darkTrackColor = StringDecoder.decode(new byte[]{},
                new byte[]{});
        segmentColorOne = StringDecoder.decode(new byte[]{},
                new byte[]{});
        segmentColorTwo = StringDecoder.decode(new byte[]{},
                new byte[]{});
        segmentColorThree = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public SegmentBarView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public SegmentBarView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces attributeSet with null and bit 4 replaces the style attribute
        // with 0, standing in for omitted arguments.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    // Falls back to equal segments when no weight is positive.
    private final void drawSegments(Canvas canvas) {
        float end;
        int[] weights;
        int total = (this.firstWeight + this.secondWeight) + this.thirdWeight;
        if (total > 0) {
            weights = new int[]{this.firstWeight, this.secondWeight, this.thirdWeight};
        } else {
            weights = new int[]{1, 1, 1};
        }
        String[] colorRes = {segmentColorOne, segmentColorTwo, segmentColorThree};
        int[] colors = {parseColorOrDefault(colorRes[0]), parseColorOrDefault(colorRes[1]), parseColorOrDefault(colorRes[2])};
        // coerceAtLeast keeps the divisor at 1 or more, so the division below never divides by
        // zero.
        int divisor = RangesKt.coerceAtLeast(ArraysKt.sum(weights), 1);
        int next = 0;
        float offset = 0.0f;
        for (int weight : weights) {
            int i = next;
            next++;
            // The last segment always ends at the full width, which absorbs float rounding and
            // leaves no gap at the right edge.
            if (i == ArraysKt.getLastIndex(weights)) {
                end = getWidth();
            } else {
                // Each end is the current offset plus this weight's share of the width. Example:
                // width 300 and weights 2, 0, 1 give a divisor of 3 and ends 200, 200 and 300, so
                // the middle segment has zero width and draws nothing visible.
                end = (float) getWidth() * weight / divisor + offset;
            }
            float right = end;
            this.paint.setColor(colors[i]);
            canvas.drawRect(offset, 0.0f, right, getHeight(), this.paint);
            offset = right;
        }
    }

    private final int parseColorOrDefault(String value) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Color.parseColor(value);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        Integer fallback = 0;
        // Any exception from parseColor, such as for a malformed string, yields 0, which as an
        // ARGB color is fully transparent. A valid string yields its parsed color int.
        return ((Number) (result instanceof Result.Failure ? fallback : result)).intValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Negative weights become 0. invalidate schedules onDraw so the new proportions appear on the
     * next frame.
     */
    public final void setWeights(int first, int second, int third) {
        this.firstWeight = RangesKt.coerceAtLeast(first, 0);
        this.secondWeight = RangesKt.coerceAtLeast(second, 0);
        this.thirdWeight = RangesKt.coerceAtLeast(third, 0);
        invalidate();
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing is skipped until layout has given the view a non-zero width and height.
        if (getWidth() > 0 && getHeight() > 0) {
            // A corner radius of half the height makes both ends of the track fully round.
            float radius = getHeight() / 2.0f;
            this.rect.set(0.0f, 0.0f, getWidth(), getHeight());
            Paint paint = this.paint;
            SkinTinter skinTinter = SkinTinter.instance;
            Context context = getContext();
            paint.setColor(parseColorOrDefault(skinTinter.isNightMode(context) ? darkTrackColor : lightTrackColor));
            canvas.drawRoundRect(this.rect, radius, radius, this.paint);
            // save and restoreToCount bracket the clip, so it applies only to the segments and
            // does not affect anything drawn after them.
            int save = canvas.save();
            this.path.reset();
            this.path.addRoundRect(this.rect, radius, radius, Path.Direction.CW);
            canvas.clipPath(this.path);
            drawSegments(canvas);
            canvas.restoreToCount(save);
        }
    }
}
