/*
 * Fills PetPictureActivity's view fields by id from the source view and attaches debounced click
 * listeners that call onViewClicked. The listeners go on the right icon, the retry button and the
 * back view. The constructor performs every lookup, and unbind nulls the activity's fields and
 * removes the three listeners. A missing view or one of the wrong type makes the ButterKnife Utils
 * lookup throw during construction.
 */
package com.zenvero.android.petknow.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;
import com.google.android.material.tabs.TabLayout;

public class PetPictureActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind call throws.
     */
    public PetPictureActivity target;

    /**
     * The same view as target.ivRight, kept so that its listener can still be removed after that
     * field is nulled.
     */
    public View viewRight;
    public View viewNoDataBtn;
    /**
     * The back view has no field in the activity and is held here only for unbind.
     */
    public View viewBack;

    public PetPictureActivity_ViewBinding(final PetPictureActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tl = Utils.findRequiredViewAsType(source, 2131296788, "field 'tl'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, 2131296951, "field 'vp'", ViewPager.class);
        // ivRight is both a field and a click target, so it is looked up once and then cast for
        // the field.
        view = Utils.findRequiredView(source, 2131296491, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, 2131296491, "field 'ivRight'", ImageView.class);
        viewRight = view;
        // Debouncing drops repeated clicks that arrive before the next frame, so a double tap
        // opens the search screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNoData = Utils.findRequiredViewAsType(source, 2131296587, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, 2131296484, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, 2131296880, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, 2131296881, "field 'tvNoDataBtn' and method 'onViewClicked'");
        target.tvNoDataBtn = Utils.castView(view, 2131296881, "field 'tvNoDataBtn'", TextView.class);
        viewNoDataBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, 2131296462, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PetPictureActivity target = this.target;
        // Stops a second unbind call before it reaches listener calls on views that are already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tl = null;
        target.vp = null;
        target.ivRight = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.tvNoDataBtn = null;

        // Removing the listeners releases the anonymous listeners' references to the activity.
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewNoDataBtn.setOnClickListener(null);
        viewNoDataBtn = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
