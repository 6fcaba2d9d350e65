/*
 * Fills PetPathologyActivity's view fields by id from the source view, and sends clicks on the
 * retry button and the back view to onViewClicked. The constructor does all the binding, and
 * unbind undoes it in reverse: it nulls the activity's fields and removes the two click listeners.
 * ButterKnife's Utils lookups throw when a required id is missing or has the wrong type, so a
 * layout without one of these views fails while binding.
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

public class PetPathologyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    public PetPathologyActivity target;

    /**
     * Kept only so that unbind can remove the listener, because the activity has no field for the
     * back view.
     */
    public View viewBack;
    /**
     * The same view as target.tvNoDataBtn, kept here so that its listener can be removed after
     * that field has been nulled.
     */
    public View viewNoDataBtn;

    public PetPathologyActivity_ViewBinding(final PetPathologyActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tl = Utils.findRequiredViewAsType(source, 2131296788, "field 'tl'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, 2131296951, "field 'vp'", ViewPager.class);
        target.llNoData = Utils.findRequiredViewAsType(source, 2131296587, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, 2131296484, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, 2131296880, "field 'tvNoData'", TextView.class);
        // The retry view is both a field and a click target, so it is found once as a plain View
        // and then cast for the field.
        view = Utils.findRequiredView(source, 2131296881, "field 'tvNoDataBtn' and method 'onViewClicked'");
        target.tvNoDataBtn = Utils.castView(view, 2131296881, "field 'tvNoDataBtn'", TextView.class);
        viewNoDataBtn = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive before the next frame,
        // so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is bound only for its click and is not stored in the activity.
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
        PetPathologyActivity target = this.target;
        // A second call to unbind throws here instead of reaching the listener calls on views that
        // are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tl = null;
        target.vp = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.tvNoDataBtn = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        viewNoDataBtn.setOnClickListener(null);
        viewNoDataBtn = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
