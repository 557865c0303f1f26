/*
 * Keeps no state: alpha and color filter values are dropped as soon as they arrive.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;

// Draws nothing; the overrides only satisfy Drawable's abstract methods.
public class ShadowDrawable extends BaseDrawable {

   @Override
   public void draw(Canvas canvas) {
   }

   @Override
   public void setAlpha(int alpha) {
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
   }

   @Override
   public int getOpacity() {
      // Matches the empty draw, since no pixel of this drawable is ever opaque.
      return PixelFormat.TRANSPARENT;
   }
}
