/*
 * Binds SplashActivity's single image view by id in the constructor and clears it in unbind. A
 * second unbind call throws IllegalStateException because the activity reference is already null.
 */
package com.zenvero.android.petknow.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity activity;


    public SplashActivity_ViewBinding(SplashActivity activity, View view) {
        this.activity = activity;

        // Construction fails if the layout has no view with this id or it is not an ImageView.
        activity.iv = Utils.findRequiredViewAsType(view, 2131296450, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        final SplashActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;


        target.iv = null;

    }
}
