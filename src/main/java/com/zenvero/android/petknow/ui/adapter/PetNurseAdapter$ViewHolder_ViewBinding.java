/*
 * Binds the RecyclerView rv and the TextView tv of a PetNurseAdapter.ViewHolder to the views with
 * matching ids under the source view, and nulls them on unbind. A missing id or a wrong view type
 * makes the constructor throw, naming the field. A second unbind throws because target is already
 * null.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class PetNurseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PetNurseAdapter.ViewHolder target;

  @UiThread
  public PetNurseAdapter$ViewHolder_ViewBinding(PetNurseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PetNurseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv = null;
  }
}
