/*
 * Binding for the image-grid holder: the constructor requires the row to contain an ImageView with
 * id iv, and Butter Knife's lookup throws if that view is absent or has another type.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class PersonImageGridAdapter$ViewHolder_ViewBinding implements Unbinder {

  public PersonImageGridAdapter$ViewHolder_ViewBinding(PersonImageGridAdapter$ViewHolder target, View source) {

    ImageView iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
