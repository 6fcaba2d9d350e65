/*
 * Binds WebActivity's title text, share icon and web view, and forwards clicks on the share icon
 * and the back view to onViewClicked through debounced listeners. unbind clears the activity
 * fields and removes both listeners, and it throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.zenvero.android.petknow.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity activity;
    public View rightClickView;
    public View backClickView;

    public WebActivity_ViewBinding(WebActivity activity, View view) {
        this.activity = activity;

        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click listener, and castView checks that the
        // view is an ImageView.
        View rightView = Utils.findRequiredView(view, 2131296491, "field 'ivRight' and method 'onViewClicked'");
        activity.ivRight = Utils.castView(rightView, 2131296491, "field 'ivRight'", ImageView.class);
        rightClickView = rightView;
        rightClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.webView = Utils.findRequiredViewAsType(view, 2131296952, "field 'webView'", WebView.class);

        // The back view is not a field of the activity and is kept here only so that unbind can
        // remove its listener.
        backClickView = Utils.findRequiredView(view, 2131296462, "method 'onViewClicked'");
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });


    }

    @Override
    public void unbind() {
        final WebActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first makes any later unbind call fail at the check above.
        this.activity = null;


        target.tvTitle = null;
        target.ivRight = null;
        target.webView = null;

        rightClickView.setOnClickListener(null);
        rightClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
