/*
 * Connects a PersonInfoBackActivity to its layout and sends back-button clicks to its
 * onViewClicked. The constructor finds five required views inside source and stores them in the
 * target's fields. It then puts a debouncing listener on the back view and keeps that view so the
 * listener can be removed later. unbind reverses both steps and may run only once per binding.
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

public class PersonInfoBackActivity_ViewBinding implements Unbinder {
  public PersonInfoBackActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the back view has no field on the
   * activity.
   */
  public View viewBack;

  public PersonInfoBackActivity_ViewBinding(final PersonInfoBackActivity target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The back view is looked up without a cast because it is used only as a click source.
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
    PersonInfoBackActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.llHead = null;
    target.ivAvatar = null;
    target.tvName = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
