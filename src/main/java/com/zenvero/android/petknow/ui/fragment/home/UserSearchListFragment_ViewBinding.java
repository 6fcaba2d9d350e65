/*
 * Looks up UserSearchListFragment's list, refresh and no-data views in the inflated layout, stores
 * them in its fields, and wires the no-data button to a debounced click handler. Each lookup is
 * required, so a missing view or one of the wrong type fails at bind time. unbind() reverses this:
 * it clears the fields and the listener, and it throws if it is called a second time.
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

import app.ui.fragment.refresh.UserSearchListReset;

public class UserSearchListFragment_ViewBinding implements Unbinder {
    public UserSearchListFragment target;

    /**
     * The button is kept here as well as in the fragment so that unbind can still detach its
     * listener after target.tvNoDataBtn has been set to null.
     */
    public View noDataBtnView;

    public UserSearchListFragment_ViewBinding(final UserSearchListFragment target, View source) {
        this.target = target;

        View view;
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // The raw view is fetched first and then cast, so one lookup supplies both the typed field
        // and the view that gets the click listener.
        view = Utils.findRequiredView(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn' and method 'onViewClicked'");
        target.tvNoDataBtn = Utils.castView(view, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
        noDataBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Retry: show the refresh indicator and reload after a short delay
                if (v.getId() == R.id.tv_no_data_btn) {
                    target.srl.setRefreshing(true);
                    // The refresh indicator turns on at once, and a UserSearchListReset built on
                    // the fragment runs on the button's view 1000 ms later.
                    v.postDelayed(new UserSearchListReset(target), 1000);
                }
            }
        });
    }

    @Override
    public void unbind() {
        UserSearchListFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.rv = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.tvNoDataBtn = null;

        noDataBtnView.setOnClickListener(null);
        noDataBtnView = null;
    }
}
