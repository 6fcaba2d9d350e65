/*
 * Connects a TopicTypeActivity to its layout: it fills eight view fields, including the TabLayout
 * and ViewPager, and sends clicks on the right icon, retry button and back button to
 * onViewClicked. Views that are both fields and click sources are found once, cast for their
 * field, and given a debouncing listener. Each clickable view is kept here so unbind can remove
 * its listener. unbind clears the fields and listeners and may run only once per binding.
 */
package com.zenvero.android.petknow.ui.activity.circle;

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

public class TopicTypeActivity_ViewBinding implements Unbinder {
  public TopicTypeActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  public View viewRight;

  public View viewNoDataBtn;

  public View viewBack;

  public TopicTypeActivity_ViewBinding(final TopicTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // One lookup serves both the ivRight field and its click listener, so castView is used instead
    // of a second search.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn' and method 'onViewClicked'");
    target.tvNoDataBtn = Utils.castView(view, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    viewNoDataBtn = view;
    // The retry button's clicks go to onViewClicked, which calls loadTypes again; the debouncing
    // listener ignores a second tap that arrives while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity and is used only for clicks.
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
    TopicTypeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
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
