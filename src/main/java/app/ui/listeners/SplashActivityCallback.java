/*
 * Holds the splash activity for use as the privacy dialog's listener; SplashNavigateTask reaches
 * the activity through it.
 */
package app.ui.listeners;

import app.dialog.PrivacyDialog;

import com.zenvero.android.petknow.ui.activity.SplashActivity;

public class SplashActivityCallback implements PrivacyDialog.PrivacyListener {
    public final SplashActivity activity;

    public SplashActivityCallback(SplashActivity activity) {this.activity = activity;}

}
