/*
 * Wires MainActivity's views and clicks. The constructor looks up each required view by id,
 * assigns it into the activity's fields, and gives the three bottom-tab views debounced listeners
 * that all forward to onViewClicked. unbind reverses this: it clears the activity fields, removes
 * the listeners and drops its own references. Because activity is nulled on the first unbind, a
 * second call throws IllegalStateException.
 */
package com.zenvero.android.petknow.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity activity;
    public View homeClickView;
    public View circleClickView;
    public View myClickView;

    public MainActivity_ViewBinding(MainActivity activity, View view) {
        this.activity = activity;

        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type, and the description string names the field in that error.
        activity.ivHome = Utils.findRequiredViewAsType(view, 2131296481, "field 'ivHome'", ImageView.class);
        activity.tvHome = Utils.findRequiredViewAsType(view, 2131296855, "field 'tvHome'", TextView.class);
        activity.ivCircle = Utils.findRequiredViewAsType(view, 2131296469, "field 'ivCircle'", ImageView.class);
        activity.tvCircle = Utils.findRequiredViewAsType(view, 2131296825, "field 'tvCircle'", TextView.class);
        activity.ivMy = Utils.findRequiredViewAsType(view, 2131296483, "field 'ivMy'", ImageView.class);
        activity.tvMy = Utils.findRequiredViewAsType(view, 2131296873, "field 'tvMy'", TextView.class);
        activity.vp = Utils.findRequiredViewAsType(view, 2131296951, "field 'vp'", ViewPager.class);

        // The click views are kept in fields only so that unbind can remove their listeners.
        homeClickView = Utils.findRequiredView(view, 2131296652, "method 'onViewClicked'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps reaches
        // onViewClicked once.
        homeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        circleClickView = Utils.findRequiredView(view, 2131296662, "method 'onViewClicked'");
        circleClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        myClickView = Utils.findRequiredView(view, 2131296656, "method 'onViewClicked'");
        myClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured locally before the field is cleared, so its views can still be
        // nulled afterwards.
        final MainActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;


        target.ivHome = null;
        target.tvHome = null;
        target.ivCircle = null;
        target.tvCircle = null;
        target.ivMy = null;
        target.tvMy = null;
        target.vp = null;

        // Removing the listeners matters because each one captured the activity, and a listener
        // left on a view would keep the activity reachable.
        homeClickView.setOnClickListener(null);
        homeClickView = null;
        circleClickView.setOnClickListener(null);
        circleClickView = null;
        myClickView.setOnClickListener(null);
        myClickView = null;
    }
}
