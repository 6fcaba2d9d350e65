/*
 * Attaches the six views of a comment row (avatar, content, name, like count, time and a badge
 * image) to its holder by resource id, throwing if any is missing or of another type. unbind nulls
 * all six. A second unbind throws because the holder reference is cleared on the first.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class SecondCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SecondCommentAdapter.ViewHolder holder;

  @UiThread
  public SecondCommentAdapter$ViewHolder_ViewBinding(SecondCommentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Lookup is by resource id; the quoted string only names the field in the exception message
    // when the view is missing.
    holder.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_goodNum, "field 'tvGoodNum'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondCommentAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.iv = null;
    holder.tvContent = null;
    holder.tvName = null;
    holder.tvGoodNum = null;
    holder.tvTime = null;
    holder.ivState = null;
  }
}
