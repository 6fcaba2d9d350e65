/*
 * Does the same splash-to-main jump as SplashJumpTask, but reaches the splash activity through a
 * SplashActivityCallback, using its activity field as the Intent's context.
 */
package app.ui.listeners;

import android.content.Intent;

import com.zenvero.android.petknow.ui.activity.MainActivity;

public class SplashNavigateTask implements Runnable {
    public final SplashActivityCallback callback;

    public SplashNavigateTask(SplashActivityCallback callback) {this.callback = callback;}

    @Override
    public void run() {
        callback.activity.finish();
        callback.activity.startActivity(new Intent(callback.activity.activity, MainActivity.class));
    }
}
