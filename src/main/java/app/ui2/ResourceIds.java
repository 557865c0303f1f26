/*
 * Mirrors a set of view ids from R.id as fields of the same name, so code in this package can
 * refer to them without naming R.
 */
package app.ui2;

import app.R;

public final class ResourceIds {
    /**
     * Each value equals its R.id entry, so it can be passed to findViewById or compared with a
     * view's getId().
     */
    public static final int addButton = R.id.addButton;
    public static final int bodyText = R.id.bodyText;
    public static final int closeButton = R.id.closeButton;
    public static final int countText = R.id.countText;
    public static final int detailText = R.id.detailText;
    public static final int divider = R.id.divider;
    public static final int dividerTwo = R.id.dividerTwo;
    public static final int emptyText = R.id.emptyText;
    public static final int filterRow = R.id.filterRow;
    public static final int footerDivider = R.id.footerDivider;
    public static final int footerFrame = R.id.footerFrame;
    public static final int footerText = R.id.footerText;
    public static final int frameOne = R.id.frameOne;
    public static final int frameThree = R.id.frameThree;
    public static final int frameTwo = R.id.frameTwo;
    public static final int headerRow = R.id.headerRow;
    /**
     * Numbered names such as iconOne to iconEight, panelOne to panelSeven and frameOne to
     * frameThree are separate ids assigned by the build, not consecutive offsets, so code must not
     * derive one from another by adding to it.
     */
    public static final int iconEight = R.id.iconEight;
    public static final int iconFive = R.id.iconFive;
    public static final int iconFour = R.id.iconFour;
    public static final int iconOne = R.id.iconOne;
    public static final int iconSeven = R.id.iconSeven;
    public static final int iconSix = R.id.iconSix;
    public static final int iconThree = R.id.iconThree;
    public static final int iconTwo = R.id.iconTwo;
    public static final int itemContainer = R.id.itemContainer;
    public static final int labelText = R.id.labelText;
    public static final int panelFive = R.id.panelFive;
    public static final int panelFour = R.id.panelFour;
    public static final int panelOne = R.id.panelOne;
    public static final int panelSeven = R.id.panelSeven;
    public static final int panelSix = R.id.panelSix;
    public static final int panelThree = R.id.panelThree;
    public static final int panelTwo = R.id.panelTwo;
    public static final int scrollView = R.id.scrollView;
    public static final int searchInput = R.id.searchInput;
    public static final int shareButton = R.id.shareButton;
    public static final int sortRow = R.id.sortRow;
    public static final int themeIcon = R.id.themeIcon;
    public static final int titleView = R.id.titleView;
    public static final int toolbarRow = R.id.toolbarRow;
}
