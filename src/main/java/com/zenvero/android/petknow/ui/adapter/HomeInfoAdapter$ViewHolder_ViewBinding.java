/*
 * Binds every view field of HomeInfoAdapter.ViewHolder to its child view in an inflated post row,
 * then clears those fields again on unbind. ButterKnife.bind in the holder's constructor creates
 * this object with the holder and its item view. The constructor looks up each id with a required,
 * typed lookup, so a row layout that lacks one of these ids, or holds a view of another class
 * under it, fails as soon as the holder is built. unbind may be called only once per binding: it
 * hands back the holder, then sets each bound field to null.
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

public class HomeInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder whose fields were filled. It stays set until unbind runs, and unbind uses a
     * null here to detect a repeated call.
     */
    public HomeInfoAdapter.ViewHolder holder;

    public HomeInfoAdapter$ViewHolder_ViewBinding(HomeInfoAdapter.ViewHolder holder, View view) {
        this.holder = holder;

        // Each lookup finds the child by id under the row view and casts it to the given class.
        // The quoted field name appears only in the error raised when the view is missing or has
        // the wrong type.
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvTopic = Utils.findRequiredViewAsType(view, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        holder.tvLook = Utils.findRequiredViewAsType(view, R.id.tv_look, "field 'tvLook'", TextView.class);
        holder.tvComment = Utils.findRequiredViewAsType(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        holder.tvGood = Utils.findRequiredViewAsType(view, R.id.tv_good, "field 'tvGood'", TextView.class);
        holder.ivOne = Utils.findRequiredViewAsType(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
        holder.llTwo = Utils.findRequiredViewAsType(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        holder.ivTwoLeft = Utils.findRequiredViewAsType(view, R.id.iv_two_left, "field 'ivTwoLeft'", ImageView.class);
        holder.ivTwoRight = Utils.findRequiredViewAsType(view, R.id.iv_two_right, "field 'ivTwoRight'", ImageView.class);
        holder.rlThree = Utils.findRequiredViewAsType(view, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
        holder.ivThreeOne = Utils.findRequiredViewAsType(view, R.id.iv_three_one, "field 'ivThreeOne'", ImageView.class);
        holder.ivThreeTwo = Utils.findRequiredViewAsType(view, R.id.iv_three_two, "field 'ivThreeTwo'", ImageView.class);
        holder.ivThreeThree = Utils.findRequiredViewAsType(view, R.id.iv_three_three, "field 'ivThreeThree'", ImageView.class);
        holder.llFour = Utils.findRequiredViewAsType(view, R.id.ll_four, "field 'llFour'", LinearLayout.class);
        holder.tvPicNum = Utils.findRequiredViewAsType(view, R.id.tv_picNum, "field 'tvPicNum'", TextView.class);
        holder.ivFourOne = Utils.findRequiredViewAsType(view, R.id.iv_four_one, "field 'ivFourOne'", ImageView.class);
        holder.ivFourTwo = Utils.findRequiredViewAsType(view, R.id.iv_four_two, "field 'ivFourTwo'", ImageView.class);
        holder.ivFourThree = Utils.findRequiredViewAsType(view, R.id.iv_four_three, "field 'ivFourThree'", ImageView.class);
        holder.ivFourFour = Utils.findRequiredViewAsType(view, R.id.iv_four_four, "field 'ivFourFour'", ImageView.class);
        holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        holder.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
        holder.ivState = Utils.findRequiredViewAsType(view, R.id.iv_state, "field 'ivState'", ImageView.class);
        holder.tvHomeState = Utils.findRequiredViewAsType(view, R.id.tv_home_state, "field 'tvHomeState'", TextView.class);


        RelativeLayout rl = Utils.findRequiredViewAsType(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);

        holder.llPersonLeft = Utils.findRequiredViewAsType(view, R.id.ll_person_left, "field 'llPersonLeft'", LinearLayout.class);
        holder.tvPet = Utils.findRequiredViewAsType(view, R.id.tv_pet, "field 'tvPet'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.holder is cleared. That way the fields below
        // can still be reached after the binding drops its own reference.
        HomeInfoAdapter.ViewHolder target = this.holder;
        if (target == null) {
            // A second unbind on the same binding ends here instead of setting an already cleared
            // holder's fields to null again.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;
        // Setting each view field to null drops the holder's references to the row's views. Any
        // code that touches these fields afterwards gets null.
        target.tvTitle = null;
        target.tvTopic = null;
        target.tvLook = null;
        target.tvComment = null;
        target.tvGood = null;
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
        target.tv_name = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.iv = null;
        target.ivState = null;
        target.tvHomeState = null;
        target.llPersonLeft = null;
        target.tvPet = null;
    }
}
