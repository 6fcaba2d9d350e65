/*
 * Butter Knife binding for SelectAddressPopWindow. The constructor looks up the popup's views
 * inside the source view and stores them in the target's fields. It routes clicks on four views to
 * target.onViewClicked through debouncing listeners and keeps those four views here. unbind can
 * run once: it nulls the target's fields and detaches the four listeners.
 */
package com.zenvero.android.petknow.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvero.android.petknow.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectAddressPopWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  public SelectAddressPopWindow target;

  /**
   * These four click views are held only by the binding, not by the target, so unbind can remove
   * their listeners later.
   */
  public View ivCloseView;

  public View firstClickView;

  public View secondClickView;

  public View thirdClickView;

  public SelectAddressPopWindow_ViewBinding(final SelectAddressPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted description ends up in that error message.
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    target.ivDistrict = Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'ivDistrict'", ImageView.class);
    // The close view is both a field and a click source, so it is looked up once and used for the
    // type check and the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // Only checks the view type; the result is not stored on the target.
    Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a repeat tap that comes before the previous click has been
    // handled, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title, "field 'tvSelectAddressTitle'", TextView.class);
    target.ll_home_add_popup = Utils.findRequiredViewAsType(source, R.id.ll_home_add_popup, "field 'll_home_add_popup'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // These three views are looked up by raw resource id and only wired for clicks; all four click
    // views share onViewClicked, so the handler must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, 2131296659, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296643, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296648, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressPopWindow target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of running
    // on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the popup object from keeping references to its views after
    // unbinding.
    target.tvNone = null;
    target.tvCity = null;
    target.tvDistrict = null;
    target.ivNone = null;
    target.ivCity = null;
    target.ivDistrict = null;
    target.tvSelectAddressTitle = null;
    target.ll_home_add_popup = null;
    target.parent = null;

    // Listeners are detached before the references are dropped, so a later tap on these views no
    // longer calls into the target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
