package resources;

import app.R;

public final class Drawables {
    public static final int themeIconDark = R.drawable.theme_icon_dark;
    public static final int themeIconLight = R.drawable.theme_icon_light;
}
