/*
 * Implements ButterKnife's Unbinder for PetNewFragment and looks up the view with ID rv in the
 * given root as a RecyclerView. The lookup throws if the layout lacks that view.
 */
package com.zenvero.android.petknow.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class PetNewFragment_ViewBinding implements Unbinder {
  public PetNewFragment_ViewBinding(PetNewFragment target, View source) {
    RecyclerView rv = Utils.<RecyclerView>findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
