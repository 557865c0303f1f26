package app.ui2;

public final class LayoutIds2 {
    public static final int TAG_LAYOUT = R.layout.tag_layout;
    public static final int TASK_ITEM = R.layout.task_item;
    public static final int constraint_layout = R.layout.constraint_layout;
    public static final int content = R.layout.content;
    public static final int counter = R.layout.counter;
    public static final int detail = R.layout.detail;
    public static final int dialog = R.layout.dialog;
    public static final int item_detail = R.layout.item_detail;
    public static final int item_layout = R.layout.item_layout;
    public static final int linear_layout = R.layout.linear_layout;
    public static final int savedItem = R.layout.saved_item;
    public static final int search = R.layout.search;
    public static final int section_item = R.layout.section_item;
    public static final int tagItem = R.layout.tag_item;
    public static final int timeWheelItem = R.layout.time_wheel_item;
    public static final int web_page = R.layout.web_page;
}
