/*
 * Binds PetNurseActivity's views. The constructor finds seven required views in the given root,
 * assigns them to the activity's fields, and sends clicks on the retry button and the back button
 * to onViewClicked(View). The two clickable views are held here so unbind can take off their
 * listeners. unbind nulls the activity's fields and throws if called a second time.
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

public class PetNurseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  public PetNurseActivity target;

  public View tvNoDataBtnView;

  public View btnBackView;

  public PetNurseActivity_ViewBinding(final PetNurseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has a different type, so a
    // mismatched layout fails during binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNoDataBtn, "field 'tvNoDataBtn' and method 'onViewClicked'");
    target.tvNoDataBtn = Utils.castView(view, R.id.tvNoDataBtn, "field 'tvNoDataBtn'", TextView.class);
    tvNoDataBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is wired for clicks only and has no activity field, so it is not cast.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the field before clearing anything makes a repeated unbind throw
    // IllegalStateException.
    PetNurseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tl = null;
    target.vp = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.tvNoDataBtn = null;

    // Removing the listeners drops their captured reference to the activity.
    tvNoDataBtnView.setOnClickListener(null);
    tvNoDataBtnView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
