/*
 * Binding for the back-list holder: the constructor requires the row to contain a TextView with id
 * tv_title, and Butter Knife's lookup throws if that view is missing or has another type.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class PersonInfoBackAdapter$ViewHolder_ViewBinding implements Unbinder {

  public PersonInfoBackAdapter$ViewHolder_ViewBinding(PersonInfoBackAdapter$ViewHolder target, View source) {

    TextView tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
