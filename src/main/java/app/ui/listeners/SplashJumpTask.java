/*
 * Runnable that leaves the splash screen for the main screen; finish only marks the activity as
 * finishing, so the startActivity call after it still goes through.
 */
package app.ui.listeners;

import android.content.Intent;

import com.zenvero.android.petknow.ui.activity.MainActivity;
import com.zenvero.android.petknow.ui.activity.SplashActivity;

public class SplashJumpTask implements Runnable {
    public final SplashActivity activity;

    public SplashJumpTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        activity.startActivity(new Intent(activity.activity, MainActivity.class));
    }
}
