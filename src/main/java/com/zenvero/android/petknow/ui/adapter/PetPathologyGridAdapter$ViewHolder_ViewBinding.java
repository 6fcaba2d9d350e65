/*
 * Binds the ImageView iv and the TextView tv of a PetPathologyGridAdapter.ViewHolder to the views
 * with matching ids under the source view, and clears both on unbind. ButterKnife.bind in the
 * holder's constructor reaches this class by its name. A second unbind throws, since target is
 * already null.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class PetPathologyGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PetPathologyGridAdapter.ViewHolder target;

  @UiThread
  public PetPathologyGridAdapter$ViewHolder_ViewBinding(PetPathologyGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PetPathologyGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
  }
}
