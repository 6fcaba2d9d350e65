/*
 * Connects a SearchResultActivity to its layout. The constructor looks up the tab strip, the pager
 * and the edit field by resource id and stores them in the activity's fields, then sends one
 * view's clicks to onViewClicked through a debouncing listener. unbind undoes this once: it clears
 * those fields and the listener, and a second call throws because the activity reference is
 * already null.
 */
package com.zenvero.android.petknow.ui.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvero.android.petknow.ui.widget.MyEditText;

public class SearchResultActivity_ViewBinding implements Unbinder {
    public SearchResultActivity activity;

    public View backView;

    public SearchResultActivity_ViewBinding(final SearchResultActivity activity, View view) {
        this.activity = activity;

        // Each lookup fails with an error naming the field if the view is missing or of another
        // type, so a layout change shows up at bind time rather than later as a null.
        activity.tl = Utils.findRequiredViewAsType(view, 2131296788, "field 'tl'", TabLayout.class);
        activity.vp = Utils.findRequiredViewAsType(view, 2131296951, "field 'vp'", ViewPager.class);
        activity.et = Utils.findRequiredViewAsType(view, 2131296396, "field 'et'", MyEditText.class);
        backView = Utils.findRequiredView(view, 2131296462, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        final SearchResultActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.tl = null;
        target.vp = null;
        target.et = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
