/*
 * Binds NewPetActivity's views. The constructor looks up eight required views in the given root,
 * assigns them to the activity's fields, and routes clicks on the retry button and the back button
 * to onViewClicked(View). Both clickable views are kept in fields here so unbind can detach their
 * listeners. unbind nulls the activity's fields and may be called only once.
 */
package com.zenvero.android.petknow.ui.activity.home;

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

public class NewPetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already
   * released.
   */
  public NewPetActivity target;

  public View tvNoDataBtnView;

  public View btnBackView;

  public NewPetActivity_ViewBinding(final NewPetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has a different type, so a
    // mismatched layout fails during binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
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
    // The back button has no field on the activity, so it is only found and wired, never cast.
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
    // Reading target into a local and nulling the field first makes a second unbind throw
    // IllegalStateException.
    NewPetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rv = null;
    target.srl = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.tvNoDataBtn = null;

    // Listeners are removed because each one captures the activity.
    tvNoDataBtnView.setOnClickListener(null);
    tvNoDataBtnView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
