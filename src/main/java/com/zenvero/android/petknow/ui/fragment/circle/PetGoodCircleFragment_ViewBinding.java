/*
 * Connects PetGoodCircleFragment's fields to the views in its layout and wires the retry button,
 * and undoes both on unbind. The constructor looks each view up by ID. ButterKnife's required
 * lookups throw if a view is missing or has the wrong type. A click on the retry button runs the
 * fragment's load again through loadTopicsOrShowEmpty.
 */
package com.zenvero.android.petknow.ui.fragment.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvero.android.petknow.R;

public class PetGoodCircleFragment_ViewBinding implements Unbinder {
    public PetGoodCircleFragment target;

    /**
     * Kept apart from target.tvNoDataBtn so that unbind can still detach the click listener after
     * it has nulled the fragment's fields.
     */
    public View tvNoDataBtnView;

    public PetGoodCircleFragment_ViewBinding(final PetGoodCircleFragment target, View source) {
        this.target = target;

        View view;
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvNoDataBtn, "field 'tvNoDataBtn' and method 'onViewClicked'");
        target.tvNoDataBtn = Utils.castView(view, R.id.tvNoDataBtn, "field 'tvNoDataBtn'", TextView.class);
        tvNoDataBtnView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps
        // start only one load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (v.getId() == R.id.tvNoDataBtn) {
                    target.loadTopicsOrShowEmpty();
                }
            }
        });
    }

    @Override
    public void unbind() {
        PetGoodCircleFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl = null;
        target.vp = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.tvNoDataBtn = null;

        tvNoDataBtnView.setOnClickListener(null);
        tvNoDataBtnView = null;
    }
}
