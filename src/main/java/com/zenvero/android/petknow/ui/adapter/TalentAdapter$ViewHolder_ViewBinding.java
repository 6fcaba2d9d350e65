/*
 * Fills a TalentAdapter.ViewHolder's avatar, badge, name, follower count and follow button with
 * views looked up by id under the source view, and sets all five back to null on unbind.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class TalentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TalentAdapter.ViewHolder target;

  public TalentAdapter$ViewHolder_ViewBinding(TalentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A layout missing one of these ids, or with a view of another type
    // there, fails here, so the item layout must contain all five.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    TalentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind call throws instead of clearing
    // twice.
    this.target = null;

    target.iv = null;
    target.ivState = null;
    target.tvName = null;
    target.tvFansNum = null;
    target.tvFollow = null;
  }
}
