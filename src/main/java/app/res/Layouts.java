package app.res;

import app.R;

public final class Layouts {
    public static final int item = R.layout.item;
}
