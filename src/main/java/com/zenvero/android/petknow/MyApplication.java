/*
 * On start it stores itself in the static appContext, initialises UpdateAppUtils, then saves the
 * package's versionName under "sp_app_version".
 */
package com.zenvero.android.petknow;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import app.util.AppUtils;
import update.UpdateAppUtils;

/**
 * The manifest's application class: it holds the context that ApiClient and the helpers read,
 * and stores the app's version for the request headers.
 */
public class MyApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext stays null until onCreate runs, so code that reads it must run after the
        // application has started.
        appContext = this;
        UpdateAppUtils.init(this);
        // The request headers and the settings screen read the app's version from here.
        try {
            // If the package lookup throws NameNotFoundException, the exception is ignored, no
            // version is written and startup goes on.
            AppUtils.putPreference("sp_app_version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
