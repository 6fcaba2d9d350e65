/*
 * Runs the app once inside Robolectric from SplashActivity, lets the main looper run for a set
 * time, and then prints the current activity, any showing dialog's texts, the screen's texts and
 * where the screenshot was saved. Three system properties control the run: start.returning stores
 * the consent first, start.millis sets the run time in milliseconds (4000 by default), and
 * start.shot sets the screenshot file (target/start.png by default).
 */
package app;

import android.app.Dialog;
import android.view.View;

import com.zenvero.android.petknow.ui.activity.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.util.AppUtils;

/**
 * The start command (README): the replacement server, then SplashActivity launched as the
 * launcher does, the main looper run as the app runs, and what the screen shows at the end:
 * the activity, its visible texts and a screenshot. It taps nothing. With -Dstart.returning=true
 * the consent is already stored, as on any run after the first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        try {
            if (Boolean.getBoolean("start.returning")) {
                // The preference is written before launch so the splash screen already finds it.
                // False is the value an accepted consent leaves behind.
                AppUtils.putPreference("sp_is_first", Boolean.FALSE);
            }
            host.launch(SplashActivity.class);
            host.run(Long.getLong("start.millis", 4000L));
            Dialog dialog = AppHost.dialog();
            // When a dialog is showing, its own window holds its texts, so it is read instead of
            // the activity's. The screenshot below always uses the activity's root view.
            View root = dialog != null ? dialog.getWindow().getDecorView() : host.current.getWindow().getDecorView();
            File shot = AppHost.screenshot(host.current.getWindow().getDecorView().getRootView(),
                    new File(System.getProperty("start.shot", "target/start.png")));
            System.out.println("== activity: " + host.current.getClass().getName());
            if (dialog != null) {
                System.out.println("== dialog: " + AppHost.visibleTexts(root));
            }
            System.out.println("== texts: " + AppHost.visibleTexts(host.current.getWindow().getDecorView()));
            System.out.println("== screenshot: " + shot.getAbsolutePath());
        } finally {
            // The host is stopped in finally, so it is stopped even when the launch or a print
            // throws.
            host.stop();
        }
    }
}
