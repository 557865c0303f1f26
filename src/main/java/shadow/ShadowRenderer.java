/*
 * Paints soft shadows from one base color, stored as three copies with alpha 68, 20 and 0.
 * drawArcShadow fills a wedge with a radial gradient, and drawRectShadow fills a rectangle with a
 * vertical linear gradient. Each draw builds a fresh shader from the current colors, so
 * setShadowColor takes effect on the next draw. The static stop and color arrays are shared by all
 * instances and overwritten on every call, and both draw methods modify the RectF passed to them.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {

    /**
     * Each arc draw rewrites stops 1 and 2; stop 0 stays 0 and stop 3 stays 1.
     */
    private static final float[] radialStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

    private static final float[] linearStops = new float[]{0.0F, 0.5F, 1.0F};

    private static final int[] radialColors = new int[4];

    private static final int[] linearColors = new int[3];

    private int startColor;

    private int midColor;

    private int endColor;

    private final Path path;

    private Paint pathPaint;

    private final Paint paint;

    private final Paint radialPaint;

    private final Paint linearPaint;

    public ShadowRenderer() {
        this(-16777216);
    }

    public ShadowRenderer(int paintColor) {

        this.path = new Path();

        this.pathPaint = new Paint();

        this.paint = new Paint();

        // paint must already exist at this point, because setShadowColor sets its color.
        setShadowColor(paintColor);

        pathPaint.setColor(0);

        radialPaint = new Paint(4);

        radialPaint.setStyle(Paint.Style.FILL);

        // Copies the flags and fill style that were just set on radialPaint.
        linearPaint = new Paint(radialPaint);
    }

    public void drawArcShadow(Canvas canvas, Matrix startCorner, RectF rect, int shadowOffset, float startAngle, float sweepAngle) {

        // A negative sweep skips rebuilding the wedge path and growing rect. It also reverses the
        // gradient, so startColor sits at the outer edge.
        boolean drawOuter = sweepAngle < 0.0F;

        Path arcShadowPath = path;

        if (drawOuter) {

            radialColors[0] = 0;

            radialColors[1] = endColor;

            radialColors[2] = midColor;

            radialColors[3] = startColor;

        } else {

            arcShadowPath.rewind();

            arcShadowPath.moveTo(rect.centerX(), rect.centerY());

            arcShadowPath.arcTo(rect, startAngle, sweepAngle);

            arcShadowPath.close();

            float inset = -((float) shadowOffset);

            // A negative inset grows rect by shadowOffset on every side, and the RectF changed is
            // the caller's own object.
            rect.inset(inset, inset);

            radialColors[0] = 0;

            radialColors[1] = startColor;

            radialColors[2] = midColor;

            radialColors[3] = endColor;
        }

        float radius = rect.width() / 2.0F;

        // Returning before save leaves the canvas untouched and avoids dividing by a zero width in
        // the scale below.
        if (radius <= 0.0F) {

            return;
        }

        // Example: a 20-wide rect with offset 10 grows to 40 wide, giving radius 20, startRatio
        // 0.5 and stop 2 at 0.75. The area from the center out to the original edge stays
        // transparent.
        float startRatio = 1.0F - ((float) shadowOffset / radius);

        radialStops[1] = startRatio;

        radialStops[2] = startRatio + (1.0F - startRatio) / 2.0F;

        radialPaint.setShader(

            new RadialGradient(

                rect.centerX(),

                rect.centerY(),

                radius,

                radialColors,

                radialStops,

                Shader.TileMode.CLAMP));

        canvas.save();

        canvas.concat(startCorner);

        // Stretches the circular gradient vertically to match the rect's height-to-width ratio.
        canvas.scale(1.0F, rect.height() / rect.width());

        if (!drawOuter) {

            // Clips out the wedge itself, so the shadow lands only outside the arc's interior.
            canvas.clipPath(arcShadowPath, Region.Op.DIFFERENCE);

            canvas.drawPath(arcShadowPath, pathPaint);
        }

        canvas.drawArc(rect, startAngle, sweepAngle, true, radialPaint);

        canvas.restore();
    }

    public void drawRectShadow(Canvas canvas, Matrix matrix, RectF bounds, int drawAsReopeningGravity) {

        // Together with the next step this moves the top up by the given amount and leaves the
        // bottom in place: 10..20 with 5 becomes 5..20.
        bounds.bottom = bounds.bottom + (float) drawAsReopeningGravity;

        bounds.offset(0.0F, (float) (-drawAsReopeningGravity));

        linearColors[0] = endColor;

        linearColors[1] = midColor;

        // The gradient runs from transparent endColor at the top to startColor at the bottom.
        linearColors[2] = startColor;

        linearPaint.setShader(

            new LinearGradient(

                bounds.left,

                bounds.top,

                bounds.left,

                bounds.bottom,

                linearColors,

                linearStops,

                Shader.TileMode.CLAMP));

        canvas.save();

        canvas.concat(matrix);

        canvas.drawRect(bounds, linearPaint);

        canvas.restore();
    }

    public Paint getPaint() {

        // Returns the renderer's own Paint, so any change a caller makes to it persists here.
        return paint;
    }

    public void setShadowColor(int firstColor) {

        // setAlphaComponent replaces only the alpha channel and keeps the base color's RGB.
        startColor = ColorUtils.setAlphaComponent(firstColor, 68);

        midColor = ColorUtils.setAlphaComponent(firstColor, 20);

        endColor = ColorUtils.setAlphaComponent(firstColor, 0);

        paint.setColor(startColor);
    }
}
