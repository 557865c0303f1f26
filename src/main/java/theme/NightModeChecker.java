/*
 * Reads and writes the theme choice under one preferences key. An absent value reads as day, and
 * only the exact string night counts as enabled; label and both isEnabled forms build on that
 * test.
 */
package theme;

import android.content.SharedPreferences;

/** The stored day/night choice, kept in the preferences it is handed (RecordStore's). */
public final class NightModeChecker {
    public static final NightModeChecker instance = new NightModeChecker();
    public static final String DAY = "day";
    public static final String NIGHT = "night";
    private static final String KEY = "theme_mode";

    private NightModeChecker() {
    }

    public final String readValue(SharedPreferences prefs) {
        return prefs.getString(KEY, DAY);
    }

    public final void save(SharedPreferences prefs, String value) {
        // apply writes to disk in the background, but the preferences object shows the new value
        // at once to a readValue that follows.
        prefs.edit().putString(KEY, value).apply();
    }

    public final String label(String value) {
        return isEnabled(value) ? "Night" : "Day";
    }

    public final boolean isEnabled(String value) {
        return NIGHT.equals(value);
    }

    public final boolean isEnabled(SharedPreferences prefs) {
        return isEnabled(readValue(prefs));
    }
}
