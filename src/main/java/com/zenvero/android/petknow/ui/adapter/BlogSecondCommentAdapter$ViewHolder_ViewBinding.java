/*
 * Fills the six view fields of a BlogSecondCommentAdapter.ViewHolder from its item view and nulls
 * them on unbind. A missing id or a mismatched view type makes the lookup throw with the field
 * named in the message.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class BlogSecondCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  public BlogSecondCommentAdapter.ViewHolder target;

  public BlogSecondCommentAdapter$ViewHolder_ViewBinding(BlogSecondCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogSecondCommentAdapter.ViewHolder target = this.target;
    // A second unbind throws an IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivState = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvGoodNum = null;
  }
}
