/*
 * Connects PetPathologyFragment's fields to its layout's views and wires the retry button, and
 * undoes both on unbind. Each required lookup throws if the view is missing or has the wrong type.
 * A retry click turns the spinner on at once and posts a PetPathologyRefresher for the fragment
 * one second later.
 */
package com.zenvero.android.petknow.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

import app.ui.fragment.refresh.PetPathologyRefresher;

public class PetPathologyFragment_ViewBinding implements Unbinder {
    public PetPathologyFragment target;

    /**
     * Kept separately so that unbind can detach the click listener after it has cleared the
     * fragment's fields.
     */
    public View tvNoDataBtnView;

    public PetPathologyFragment_ViewBinding(final PetPathologyFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvNoDataBtn, "field 'tvNoDataBtn' and method 'onViewClicked'");
        target.tvNoDataBtn = Utils.castView(view, R.id.tvNoDataBtn, "field 'tvNoDataBtn'", TextView.class);
        tvNoDataBtnView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps post
        // only one refresher.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (v.getId() == R.id.tvNoDataBtn) {
                    // The spinner turns on at once, a full second before the posted task runs.
                    target.srl.setRefreshing(true);
                    // reload after a short delay
                    v.postDelayed(new PetPathologyRefresher(target), 1000L);
                }
            }
        });
    }

    @Override
    public void unbind() {
        PetPathologyFragment target = this.target;
        // A second call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.tvNoDataBtn = null;

        // Removing the listener also drops the anonymous listener's reference to the fragment.
        tvNoDataBtnView.setOnClickListener(null);
        tvNoDataBtnView = null;
    }
}
