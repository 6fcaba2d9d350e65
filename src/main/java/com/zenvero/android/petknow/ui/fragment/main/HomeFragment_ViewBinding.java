/*
 * Looks up HomeFragment's required views in the inflated root, assigns them to its fields, and
 * routes debounced clicks on the no-data button and the search bar to onViewClicked. A missing
 * view or one of the wrong type fails at bind time. unbind() clears those fields, removes both
 * click listeners and throws if it is called a second time.
 */
package com.zenvero.android.petknow.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    /**
     * Both clickable views are kept here so that unbind can detach their listeners; the search bar
     * has no field in the fragment.
     */
    public View noDataBtnView;
    public View searchView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // The no-data button is fetched raw first, then cast, so one lookup yields both the typed
        // field and the view that gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn' and method 'onViewClicked'");
        target.tvNoDataBtn = Utils.castView(view, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
        noDataBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search bar is bound only for its click, so no field in the fragment is assigned.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
        target.rlHead = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.tvNoDataBtn = null;

        // Detaching the listeners releases the anonymous classes that capture the fragment.
        noDataBtnView.setOnClickListener(null);
        noDataBtnView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
