/*
 * Re-exports the app's dimension resource ids under the same names as in R.dimen, for code in this
 * package.
 */
package app.ui2;

import app.R;

public final class DimensRes {
    /**
     * Each value is a resource id, not a size; get pixels with Resources.getDimensionPixelSize or
     * getDimension, which resolve it for the current configuration.
     */
    public static final int ICON_SIZE = R.dimen.ICON_SIZE;
    public static final int INSET = R.dimen.INSET;
    public static final int LINE_WIDTH_THIN = R.dimen.LINE_WIDTH_THIN;
    public static final int MIN_HEIGHT_ROW = R.dimen.MIN_HEIGHT_ROW;
    public static final int PADDING_BOTTOM = R.dimen.PADDING_BOTTOM;
    public static final int PADDING_HORIZONTAL = R.dimen.PADDING_HORIZONTAL;
    public static final int PADDING_TOP = R.dimen.PADDING_TOP;
    public static final int SIZE_EVENT = R.dimen.SIZE_EVENT;
    public static final int SIZE_NORMAL = R.dimen.SIZE_NORMAL;
    public static final int SIZE_SMALL = R.dimen.SIZE_SMALL;
    public static final int SPAN_SSP = R.dimen.SPAN_SSP;
    public static final int SPAN_SSPE = R.dimen.SPAN_SSPE;
    public static final int TEXT_SIZE_PERCENT = R.dimen.TEXT_SIZE_PERCENT;
    public static final int TEXT_SIZE_SMALL = R.dimen.TEXT_SIZE_SMALL;
    public static final int TEXT_SIZE_TITLE = R.dimen.TEXT_SIZE_TITLE;
}
