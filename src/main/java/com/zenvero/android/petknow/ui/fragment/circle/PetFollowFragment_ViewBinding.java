/*
 * Binds PetFollowFragment's views into its public fields and makes the retry button show the
 * spinner and post a FollowRefreshTask one second later, whatever the button says; unbind clears
 * the fields and the listener again.
 */
package com.zenvero.android.petknow.ui.fragment.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

import app.fragment.callback.FollowRefreshTask;

public class PetFollowFragment_ViewBinding implements Unbinder {
  public PetFollowFragment fragment;

  /**
   * Kept so unbind can detach the button's listener.
   */
  public View view;

  @UiThread
  public PetFollowFragment_ViewBinding(PetFollowFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if the id is missing or belongs to another view type.
    fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    fragment.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    fragment.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    fragment.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    fragment.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn' and method 'onViewClicked'");
    fragment.tvNoDataBtn = Utils.castView(view, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    // Repeat taps that come in before the main thread has handled the previous one are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (v.getId() == R.id.tv_no_data_btn) {
          fragment.srl.setRefreshing(true);
          // The refresh runs 1000 ms later on the button's message queue, with the spinner already
          // showing.
          v.postDelayed(new FollowRefreshTask(fragment), 1000L);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFollowFragment fragment = this.fragment;
    // A second unbind throws; the fragment unbinds once, from onDestroyView.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.rv = null;
    fragment.srl = null;
    fragment.llNoData = null;
    fragment.ivNoData = null;
    fragment.tvNoData = null;
    fragment.tvNoDataBtn = null;

    view.setOnClickListener(null);
    view = null;
  }
}
