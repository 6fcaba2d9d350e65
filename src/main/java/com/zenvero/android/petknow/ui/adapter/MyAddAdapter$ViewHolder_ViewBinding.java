/*
 * Binds each view field of a MyAddAdapter.ViewHolder to the matching child of an inflated row, and
 * later clears those fields. The constructor looks up every id in the source view and casts it to
 * the field's type. unbind drops the holder reference and nulls every field it set.
 * ButterKnife.bind on the holder creates this class, so the fields listed here must stay in step
 * with the @BindView fields on the holder.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class MyAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  public MyAddAdapter.ViewHolder target;

  /**
   * Each lookup uses Butter Knife's required variant. A missing id, or a view of another type,
   * makes construction throw with the quoted field name in the message instead of leaving a null
   * field.
   */
  public MyAddAdapter$ViewHolder_ViewBinding(MyAddAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvPet = Utils.findRequiredViewAsType(source, R.id.tv_pet, "field 'tvPet'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.ivTwoLeft = Utils.findRequiredViewAsType(source, R.id.iv_two_left, "field 'ivTwoLeft'", ImageView.class);
    target.ivTwoRight = Utils.findRequiredViewAsType(source, R.id.iv_two_right, "field 'ivTwoRight'", ImageView.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.ivThreeOne = Utils.findRequiredViewAsType(source, R.id.iv_three_one, "field 'ivThreeOne'", ImageView.class);
    target.ivThreeTwo = Utils.findRequiredViewAsType(source, R.id.iv_three_two, "field 'ivThreeTwo'", ImageView.class);
    target.ivThreeThree = Utils.findRequiredViewAsType(source, R.id.iv_three_three, "field 'ivThreeThree'", ImageView.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.ivFourOne = Utils.findRequiredViewAsType(source, R.id.iv_four_one, "field 'ivFourOne'", ImageView.class);
    target.ivFourTwo = Utils.findRequiredViewAsType(source, R.id.iv_four_two, "field 'ivFourTwo'", ImageView.class);
    target.ivFourThree = Utils.findRequiredViewAsType(source, R.id.iv_four_three, "field 'ivFourThree'", ImageView.class);
    target.ivFourFour = Utils.findRequiredViewAsType(source, R.id.iv_four_four, "field 'ivFourFour'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing the field lets the rest of the method null the views,
    // while a second call already sees null and throws.
    MyAddAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are cleared and the views themselves are untouched, so after this point
    // the holder can no longer reach its layout.
    target.tvTime = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvTopic = null;
    target.tvLook = null;
    target.tvComment = null;
    target.tvGood = null;
    target.tvPet = null;
    target.ivOne = null;
    target.llTwo = null;
    target.ivTwoLeft = null;
    target.ivTwoRight = null;
    target.rlThree = null;
    target.ivThreeOne = null;
    target.ivThreeTwo = null;
    target.ivThreeThree = null;
    target.llFour = null;
    target.tvPicNum = null;
    target.ivFourOne = null;
    target.ivFourTwo = null;
    target.ivFourThree = null;
    target.ivFourFour = null;
  }
}
