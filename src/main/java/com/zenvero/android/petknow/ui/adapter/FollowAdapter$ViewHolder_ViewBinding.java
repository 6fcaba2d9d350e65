/*
 * Checks that an inflated follow row contains the four views the holder expects, without storing
 * any of them, and gives ButterKnife an Unbinder for that holder. Construction must run on the UI
 * thread, and unbind may run only once.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

import java.util.Objects;

public class FollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FollowAdapter.ViewHolder target;

  @UiThread
  public FollowAdapter$ViewHolder_ViewBinding(FollowAdapter.ViewHolder target, View source) {
    this.target = target;

    // The required views are only checked for presence; the holder keeps no references to them.
    ImageView iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // A null holder throws NullPointerException here, after the first view lookup has already
    // succeeded.
    Objects.requireNonNull(target);
    ImageView ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    TextView tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    TextView tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'tvFansNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowAdapter.ViewHolder target = this.target;
    // A second unbind call throws, since target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
