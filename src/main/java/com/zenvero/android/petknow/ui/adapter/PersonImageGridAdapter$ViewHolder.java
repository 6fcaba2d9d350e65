/*
 * Field-less RecyclerView holder type that serves as the target of the image-grid binding.
 */
package com.zenvero.android.petknow.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class PersonImageGridAdapter$ViewHolder extends RecyclerView.ViewHolder {

  protected PersonImageGridAdapter$ViewHolder() {
    super(null);
  }

}
