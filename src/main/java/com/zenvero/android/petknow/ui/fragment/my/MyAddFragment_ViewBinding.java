/*
 * Binds MyAddFragment's view fields to the views in its layout and turns the no-data button into a
 * retry control. The constructor runs when ButterKnife.bind is called, looks up each required view
 * and assigns it to the fragment. unbind reverses this: it nulls those fields and detaches the
 * click listener, and it can run only once.
 */
package com.zenvero.android.petknow.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ui.fragment.my.listener.MyAddReset;

import com.zenvero.android.petknow.R;

public class MyAddFragment_ViewBinding implements Unbinder {
    public MyAddFragment target;
    public View noDataBtnView;

    public MyAddFragment_ViewBinding(final MyAddFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type; the quoted text
        // names the field in that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.my_srl, "field 'srl'", SwipeRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_my_no_data, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_my_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_my_no_data, "field 'tvNoData'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_my_no_data_btn, "field 'tvNoDataBtn' and method 'onViewClicked'");
        target.tvNoDataBtn = Utils.castView(view, R.id.tv_my_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
        // Kept so unbind can remove the click listener from this view.
        noDataBtnView = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // handled, so quick repeated taps start one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // retry: show the refresh indicator and reload after a short delay
                if (clickedView.getId() == R.id.tv_my_no_data_btn) {
                    target.srl.setRefreshing(true);
                    // Posted on the button's view, so it runs on the UI thread one second later
                    // with the fragment as argument.
                    clickedView.postDelayed(new MyAddReset(target), 1000L);
                }
            }
        });
    }

    @Override
    public void unbind() {
        MyAddFragment myAddFragment = this.target;
        if (myAddFragment == null) {
            // A second unbind lands here, because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myAddFragment.rv = null;
        myAddFragment.srl = null;
        myAddFragment.llNoData = null;
        myAddFragment.ivNoData = null;
        myAddFragment.tvNoData = null;
        myAddFragment.tvNoDataBtn = null;
        noDataBtnView.setOnClickListener(null);
        this.noDataBtnView = null;
    }
}
