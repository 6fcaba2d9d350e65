/*
 * Binds the ImageView iv and the TextView tv of a PetNewGridAdapter.ViewHolder to the views with
 * matching ids under the source view, and clears both again on unbind. ButterKnife.bind in the
 * holder's constructor reaches this class by its name. unbind works only once: a second call finds
 * target null and throws.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

//使用了butterknife框架


public class PetNewGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PetNewGridAdapter.ViewHolder target;

  @UiThread
  public PetNewGridAdapter$ViewHolder_ViewBinding(PetNewGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PetNewGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
  }
}
