/*
 * Binds PetSearchListFragment's six views in the ButterKnife style and wires its retry button. The
 * constructor finds each required view in the inflated source, assigns it to the fragment, and
 * keeps the button view for later cleanup. unbind nulls the fields and removes the listener, and
 * may run only once per binding.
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

import java.util.Objects;

import app.ui.fragment.refresh.PetSearchListReset;

public class PetSearchListFragment_ViewBinding implements Unbinder {
    public PetSearchListFragment target;

    public View noDataBtnView;

    public PetSearchListFragment_ViewBinding(final PetSearchListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, so
        // layout mismatches surface at bind time.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        View viewSource = Utils.findRequiredView(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn' and method 'onViewClicked'");
        target.tvNoDataBtn = Utils.castView(viewSource, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
        noDataBtnView = viewSource;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, preventing a
        // burst of taps from scheduling several resets.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                PetSearchListFragment fragment = target;
                Objects.requireNonNull(fragment);
                if (p0.getId() == R.id.tv_no_data_btn) {
                    // The spinner shows immediately, and a PetSearchListReset built with the
                    // fragment is posted on the button to run 1000 ms later.
                    fragment.srl.setRefreshing(true);
                    p0.postDelayed(new PetSearchListReset(fragment), 1000);
                }
            }
        });
    }

    /**
     * target is cleared before the fields, so calling unbind twice throws instead of repeating the
     * cleanup.
     */
    @Override
    public void unbind() {
        PetSearchListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.srl = null;
        target.rv = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.tvNoDataBtn = null;

        // Detaching the listener releases the handler that captures the fragment.
        noDataBtnView.setOnClickListener(null);
        noDataBtnView = null;
    }
}
