/*
 * Checks the splash screen's consent dialog. The agree and decline buttons store a boolean under
 * KEY in PreferenceStore. Agreeing also leads to the next screen once the main looper is idled
 * past a delay. When an agreement is already stored, no dialog appears, and destroying the splash
 * before that delay must leave nothing started.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.R;
import app.prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Preference name that the splash screen reads and these checks inspect.
     */
    private static final String KEY = "isAgreementUserProtocol";

    @Test
    public void agreeingStoresTrueAndOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.agreeButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceStore.getInstance().getBoolean(KEY));

        // The next screen only starts after the main looper is idled past the delay; 600 ms is
        // enough here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent sent = shadowOf(splash).getNextStartedActivity();
        // Resolving the intent through the package manager yields the class name of the activity
        // it targets, whatever form the intent takes.
        ResolveInfo target = splash.getPackageManager().resolveActivity(sent, 0);
        assertEquals("app.ui.tabs.TabSettingsFragment", target.activityInfo.name);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningStoresFalseAndCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.declineButton).performClick();

        assertFalse(PreferenceStore.getInstance().getBoolean(KEY));
        assertTrue(splash.isFinishing());
        // Declining starts nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aStoredAgreementShowsNoDialogAndLeavingBeforeTheProgressEndsOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // PreferenceStore is initialised and the flag set before create, since create decides from
        // the flag whether to show the dialog.
        PreferenceStore.init(controller.get());
        PreferenceStore.getInstance().putBoolean(KEY, true);
        controller.create();

        assertNull(ShadowDialog.getLatestDialog());
        // Destroying before idling checks that no start fires after the screen is gone.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
