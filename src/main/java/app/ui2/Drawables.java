package app.ui2;

public final class Drawables {
    public static final int buttonDay = R.drawable.button_day;
    public static final int buttonNight = R.drawable.button_night;
    public static final int optionDay = R.drawable.option_day;
    public static final int optionNight = R.drawable.option_night;
    public static final int optionSelectedDay = R.drawable.option_selected_day;
    public static final int optionSelectedNight = R.drawable.option_selected_night;
}
