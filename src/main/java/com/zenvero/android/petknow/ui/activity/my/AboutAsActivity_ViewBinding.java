/*
 * Binds AboutAsActivity's two text fields and its back arrow. The constructor fills the fields by
 * resource id and routes debounced back-arrow clicks to onViewClicked. unbind nulls the fields and
 * detaches the listener, and it throws if called twice.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class AboutAsActivity_ViewBinding implements Unbinder {
    public AboutAsActivity target;

    public View backView;

    public AboutAsActivity_ViewBinding(final AboutAsActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AboutAsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvVersion = null;
        // The listener captures the activity, so detaching it stops the view from holding on to
        // the screen after unbind.
        backView.setOnClickListener(null);
        backView = null;
    }
}
