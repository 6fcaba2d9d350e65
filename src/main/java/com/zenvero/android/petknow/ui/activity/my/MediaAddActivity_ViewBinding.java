/*
 * Binds MediaAddActivity's three text fields and its submit and back views. Submit is looked up
 * once and serves both as the tvSubmit field, cast to TextView, and as a click target. Both views
 * share one debouncing listener that forwards to onViewClicked, which branches on the view id.
 * unbind clears the four fields, detaches and drops both views, and throws if the binding was
 * already cleared.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class MediaAddActivity_ViewBinding implements Unbinder {
    public MediaAddActivity target;

    public View backView;
    public View submitView;

    public MediaAddActivity_ViewBinding(final MediaAddActivity target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        // The cast reuses the view found above, and the error names tvSubmit if that view is not a
        // TextView.
        target.tvSubmit = Utils.castView(submitView, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        submitView.setOnClickListener(click);
        backView.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        MediaAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a second unbind stops at the check above instead of reaching views that
        // were already dropped.
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.etDesc = null;
        target.tvSubmit = null;
        submitView.setOnClickListener(null);
        backView.setOnClickListener(null);
        submitView = null;
        backView = null;
    }
}
