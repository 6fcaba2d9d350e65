/*
 * Connects a TalentListActivity to its layout: it fills eight view fields from source and sends
 * clicks on the right icon, retry button and back button to onViewClicked, which tells them apart
 * by id. The right icon and retry button are both fields and click sources, so each is found once,
 * cast for its field, and given a listener. Every clickable view is also kept here so unbind can
 * remove its listener. unbind clears the fields and listeners and may run only once.
 */
package com.zenvero.android.petknow.ui.activity.circle;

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

public class TalentListActivity_ViewBinding implements Unbinder {
  public TalentListActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  public View viewRight;

  public View viewNoDataBtn;

  public View viewBack;

  public TalentListActivity_ViewBinding(final TalentListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView then castView lets one lookup serve both the ivRight field and its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewRight = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn' and method 'onViewClicked'");
    target.tvNoDataBtn = Utils.castView(view, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    viewNoDataBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity, so it is found without a cast and used only
    // for clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    TalentListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.srl = null;
    target.rv = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.tvNoDataBtn = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewNoDataBtn.setOnClickListener(null);
    viewNoDataBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
