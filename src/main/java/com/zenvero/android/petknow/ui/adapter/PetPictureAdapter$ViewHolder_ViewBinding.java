/*
 * Binds the ImageView iv and the TextViews tvName (id tv_name) and tvContent (id tv_content) of a
 * PetPictureAdapter.ViewHolder to the views under the source view, and nulls all three on unbind.
 * A missing id or a wrong view type throws from the constructor with the field named. unbind may
 * run only once, as the second call finds target null.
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

public class PetPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PetPictureAdapter.ViewHolder target;

  @UiThread
  public PetPictureAdapter$ViewHolder_ViewBinding(PetPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PetPictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
