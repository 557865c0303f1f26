package app.prefs;

import android.app.Application;

/** Hands PreferenceStore the application context. */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceStore.init(this);
    }
}
