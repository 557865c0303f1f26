/*
 * Keeps boolean flags in a private SharedPreferences file opened once from the application
 * context. init must run before getInstance, which returns null until then; App.onCreate makes
 * that call, and a later init replaces the instance.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** App-wide flags in their own preferences file; the application hands it its context. */
public final class PreferenceStore {
    private static final String FILE_NAME = "app_flags";
    private static PreferenceStore instance;

    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new PreferenceStore(context.getApplicationContext());
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    /**
     * A key that was never written reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
