/*
 * Fills the eight view fields of a BlogCommentAdapter.ViewHolder from the item view it wraps, and
 * nulls them again on unbind. Each lookup throws an exception naming the field if the id is absent
 * or the view has a different type. The item layout must therefore contain all eight ids with the
 * expected view classes.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class BlogCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  public BlogCommentAdapter.ViewHolder target;

  public BlogCommentAdapter$ViewHolder_ViewBinding(BlogCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    // The nested list that the adapter fills with a comment's replies.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAllCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_allCommentNum, "field 'tvAllCommentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogCommentAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivState = null;
    target.rv = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvGoodNum = null;
    target.tvTime = null;
    target.tvAllCommentNum = null;
  }
}
