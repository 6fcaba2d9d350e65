/*
 * Wires the pet row's views into a MyPetAdapter.ViewHolder and releases them again. Butter Knife
 * runs the constructor when ButterKnife.bind is called in the holder's constructor, finding this
 * class by the holder's binary name plus _ViewBinding; unbind then nulls every field it set.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

/**
 * 类的描述: 我的宠物ViewHolder_ViewBinding
 */
public class MyPetAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyPetAdapter.ViewHolder target;

  public MyPetAdapter$ViewHolder_ViewBinding(MyPetAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so a layout
    // change that drops one of these views fails as soon as the holder is created.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tvMale, "field 'tvMale'", TextView.class);
    target.tvFeMale = Utils.findRequiredViewAsType(source, R.id.tvFeMale, "field 'tvFeMale'", TextView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tvNone, "field 'tvNone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    MyPetAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvMale = null;
    target.tvFeMale = null;
    target.tvNone = null;
    target.tvType = null;
    target.tvAdd = null;
    target.viewLine = null;
  }
}
