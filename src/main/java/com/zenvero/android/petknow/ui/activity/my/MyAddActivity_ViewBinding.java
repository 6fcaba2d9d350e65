/*
 * Binds only MyAddActivity's back arrow, sending its debounced clicks to onViewClicked. unbind
 * detaches the listener and drops the view, and a second call throws.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class MyAddActivity_ViewBinding implements Unbinder {
    public MyAddActivity target;

    public View backView;

    public MyAddActivity_ViewBinding(final MyAddActivity target, View source) {
        this.target = target;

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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once this is null, the check above makes any later unbind throw.
        target = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
