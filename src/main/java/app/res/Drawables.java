package app.res;

import app.R;

public final class Drawables {
    public static final int closeDay = R.drawable.close_day;
    public static final int closeNight = R.drawable.close_night;
}
