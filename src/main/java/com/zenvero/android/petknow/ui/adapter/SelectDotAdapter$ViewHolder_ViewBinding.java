/*
 * Fills a SelectDotAdapter.ViewHolder's iv and ivSelect with views looked up by id under the
 * source view, and sets both back to null on unbind.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class SelectDotAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectDotAdapter.ViewHolder target;

  public SelectDotAdapter$ViewHolder_ViewBinding(SelectDotAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without the id, or with a view there that is not an
    // ImageView, fails here instead of leaving a null field.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectDotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.iv = null;
    target.ivSelect = null;
  }
}
