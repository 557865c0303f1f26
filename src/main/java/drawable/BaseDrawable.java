/*
 * Package-private abstract Drawable with no members, so only classes in this package can extend
 * it.
 */
package drawable;

import android.graphics.drawable.Drawable;

abstract class BaseDrawable extends Drawable {}
