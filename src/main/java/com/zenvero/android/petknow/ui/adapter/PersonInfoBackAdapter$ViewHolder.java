/*
 * Field-less RecyclerView holder type used as the target of the back-list binding.
 */
package com.zenvero.android.petknow.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class PersonInfoBackAdapter$ViewHolder extends RecyclerView.ViewHolder {

  protected PersonInfoBackAdapter$ViewHolder() {
    super(null);
  }

}
