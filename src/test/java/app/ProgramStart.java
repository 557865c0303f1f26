/*
 * Drives a launch under Robolectric with native graphics. It builds the splash activity, accepts
 * the agreement dialog if one appeared, and lets the main looper run 600 ms of posted work. It
 * then resolves the intent the splash started and builds that activity with it. save renders each
 * stage's window at a fixed 480 by 800 pixels into a PNG under target/screens.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.splash.SplashActivity;

/**
 * Starts the program the way the launcher does (README: mvn -B -ntp test -Dtest=ProgramStart):
 * the splash, the agreement accepted, the intent it sends resolved and started; each screen it
 * reaches is written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // When no dialog was shown, the agreement step is skipped and no 1-agreement image is
        // written.
        if (dialog != null) {
            save(dialog.getWindow().getDecorView(), "1-agreement");
            dialog.findViewById(R.id.agreeButton).performClick();
        }
        save(splash.getWindow().getDecorView(), "2-splash");
        // Advancing the main looper clock by 600 ms runs work posted with delays up to that time.
        // If nothing was started by then, sent is null and the lines after it fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent sent = shadowOf(splash).getNextStartedActivity();
        ResolveInfo target = splash.getPackageManager().resolveActivity(sent, 0);
        System.out.println("The splash's intent resolves to " + target.activityInfo.name);
        // The class comes from the package manager's resolution rather than the intent's
        // component, so an implicit intent resolves too.
        Class<? extends Activity> screen = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(screen, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(main.getWindow().getDecorView(), "3-main");
    }

    private static void save(View view, String name) throws IOException {
        // Fixing the measure and layout size makes every image 480 by 800 whatever the default
        // display, and draw uses these bounds on the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screens/" + name + ".png");
    }
}
