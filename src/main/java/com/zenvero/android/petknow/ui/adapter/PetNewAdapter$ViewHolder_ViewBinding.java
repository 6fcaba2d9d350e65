/*
 * Fills a PetNewAdapter.ViewHolder's title text and nested grid RecyclerView from the row view
 * when ButterKnife.bind runs, and nulls both again on unbind.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

/**
 * 类的描述: 选择品种ViewHolder_ViewBinding
 */
public class PetNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PetNewAdapter.ViewHolder target;

  public PetNewAdapter$ViewHolder_ViewBinding(PetNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the row lacks the view or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PetNewAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv = null;
  }
}
