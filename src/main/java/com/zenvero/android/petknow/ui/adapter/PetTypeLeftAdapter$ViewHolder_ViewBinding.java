/*
 * Attaches the single TextView of a left-column type row to its holder by id, throwing if it is
 * missing or not a TextView. unbind nulls it once; a second call throws because the holder
 * reference is already cleared.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class PetTypeLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PetTypeLeftAdapter.ViewHolder holder;

  @UiThread
  public PetTypeLeftAdapter$ViewHolder_ViewBinding(PetTypeLeftAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetTypeLeftAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv = null;
  }
}
