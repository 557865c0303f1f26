package app.ui2;

public final class Layouts {
    public static final int detailLayout = R.layout.detail_layout;
    public static final int itemView = R.layout.item_view;
    public static final int mainLayout = R.layout.main_layout;
    public static final int screen = R.layout.screen;
    public static final int textItem = R.layout.text_item;
}
