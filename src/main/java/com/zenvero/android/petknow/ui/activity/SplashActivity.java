/*
 * First screen of the app. It shows an image, then checks a stored first-launch flag. On first
 * launch it creates a privacy dialog whose listener is a SplashActivityCallback; on later launches
 * it posts SplashJumpTask to run after one second.
 */
package com.zenvero.android.petknow.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dialog.PrivacyDialog;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.SplashActivityCallback;
import app.ui.listeners.SplashJumpTask;
import app.util.AppUtils;

public class SplashActivity extends BaseActivity {
    @BindView(2131296450)
    public ImageView iv;
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492914);

        activity = this;

        ButterKnife.bind(this);

        AppUtils.setDarkStatusBar(this);

        // The flag defaults to true, so a missing preference counts as a first launch; the cast
        // assumes the stored value is a Boolean.
        if ((Boolean) AppUtils.getPreference("sp_is_first", Boolean.TRUE)) {
            new PrivacyDialog(activity).listener = new SplashActivityCallback(this);
        } else {
            // Posting on the image view runs the task on the UI thread after a 1000 ms delay.
            iv.postDelayed(new SplashJumpTask(this), 1000);
        }
    }

}
