/*
 * Attaches a row's TextView and ImageView to its holder by resource id, throwing if either is
 * missing or of another type. unbind nulls both. A second unbind throws, since the holder
 * reference is cleared on the first.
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

public class PetTypeRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PetTypeRightAdapter.ViewHolder holder;

  @UiThread
  public PetTypeRightAdapter$ViewHolder_ViewBinding(PetTypeRightAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    holder.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetTypeRightAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference first is what makes a repeated unbind hit the check above.
    this.holder = null;

    holder.tv = null;
    holder.iv = null;
  }
}
