package app.ui2;

public final class TextRes {
    public static final int shareLabel = R.string.shareLabel;
    public static final int shareLabelOne = R.string.shareLabelOne;
    public static final int shareLabelTwo = R.string.shareLabelTwo;
    public static final int titleText = R.string.titleText;
    public static final int unshareLabel = R.string.unshareLabel;
    public static final int unshareLabelOne = R.string.unshareLabelOne;
    public static final int unshareLabelTwo = R.string.unshareLabelTwo;
}
