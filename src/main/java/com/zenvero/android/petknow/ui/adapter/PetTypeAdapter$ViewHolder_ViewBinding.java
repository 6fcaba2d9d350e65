/*
 * Attaches the three views of a pet-type row (two ImageViews, one TextView) to its holder by
 * resource id, throwing if any is missing or of another type. unbind nulls them again.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class PetTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PetTypeAdapter.ViewHolder holder;

  @UiThread
  public PetTypeAdapter$ViewHolder_ViewBinding(PetTypeAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    holder.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetTypeAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first means a second unbind fails the null check above and throws
    // instead of clearing twice.
    this.holder = null;

    holder.iv = null;
    holder.ivState = null;
    holder.tvName = null;
  }
}
