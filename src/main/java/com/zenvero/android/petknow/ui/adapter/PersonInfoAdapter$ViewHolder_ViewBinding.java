/*
 * Binds the post row's title view into a PersonInfoAdapter.ViewHolder when ButterKnife.bind runs
 * in the holder's constructor, and clears it again on unbind.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

/**
 * 类的描述: 个人中心内容ViewHolder_ViewBinding
 */
public class PersonInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PersonInfoAdapter.ViewHolder target;

  public PersonInfoAdapter$ViewHolder_ViewBinding(PersonInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These lookups are kept only as locals, so all they do is require the row to contain these
    // views with the right types; a missing one throws.
    TextView tvDay = Utils.findRequiredViewAsType(source, 2131296839, "field 'tvDay'", TextView.class);
    TextView tvMonth = Utils.findRequiredViewAsType(source, 2131296868, "field 'tvMonth'", TextView.class);
    TextView tvYear = Utils.findRequiredViewAsType(source, 2131296924, "field 'tvYear'", TextView.class);
    LinearLayout llContent = Utils.findRequiredViewAsType(source, 2131296524, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonInfoAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
