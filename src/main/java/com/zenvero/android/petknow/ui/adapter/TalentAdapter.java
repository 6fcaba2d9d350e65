/*
 * Shows one row per user in items with an avatar, nickname, follower count, an optional badge and
 * a follow toggle. It keeps each row's follow state in step with results from a UserController.
 * The constructor registers the adapter as that controller's followView and unfollowView. Success
 * callbacks change is_follow on items[selectedPosition] and redraw every row; failure callbacks
 * show the message as a toast. getItemCount and getItemViewType divide positions into an optional
 * header at 0, item rows and a trailing footer.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.TalentListResponse;

import java.util.List;

import app.text.StringUtils;
import app.adapter.click.TalentFollowClickListener;
import app.adapter.click.TalentNoOpClickListener;
import app.adapter.click.TalentProfileClickListener;
import app.mvp.UserController;
import app.view.FollowView;
import app.view.LikeView;
import app.util.AppUtils;

public class TalentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FollowView, LikeView {
    public View headerView, footerView;
    public List<TalentListResponse> items;
    public LayoutInflater inflater;
    public int headerCount = 0;
    /**
     * -1 is not a valid index. selectedPosition must hold an index into items before
     * onFollowSuccess or onUnfollowSuccess runs, because both pass it straight to items.get with
     * no headerCount offset.
     */
    public int selectedPosition = -1;
    public UserController presenter;
    public Context context;

    /**
     * Unlike the header argument, footer is kept, so a non-null footer adds a trailing slot of
     * type 2.
     */
    public TalentAdapter(Context activity, List<TalentListResponse> items, View header, View footer) {
        this.items = items;
        this.context = activity;
        this.headerView = null;
        this.footerView = footer;
        this.inflater = LayoutInflater.from(activity);
        presenter = new UserController();
        presenter.followView = this;
        presenter.unfollowView = this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parentHolder, int i) {
        int type = getItemViewType(i);

        if (type == 1) {
            HeaderViewHolder holder = (HeaderViewHolder) parentHolder;

        } else if (type == 2) {
            FooterViewHolder holder = (FooterViewHolder) parentHolder;
        } else {

            ViewHolder holder = (ViewHolder) parentHolder;

            StringUtils.setItemPosition(i,headerCount,holder.itemView);

            TalentListResponse data = items.get(i - headerCount);


            holder.tvName.setText(data.getNickname());

            holder.tvName.getPaint().setFakeBoldText(true);
            holder.tvFollow.getPaint().setFakeBoldText(true);

            // 40dp converted to pixels, used as both the width and the height given to
            // fitImageUrl.
            final int dpSize = AppUtils.dpToPx(context,40.0F);

            // The AppUtils imported here is app.util; the app.util2 class is named in full. The
            // avatar is loaded into iv twice: first from the sized URL, then from the plain built
            // URL.
            AppUtils.loadImage(app.util2.AppUtils.fitImageUrl(app.util2.AppUtils.buildPictureUrl(data.getAvatar()),dpSize,dpSize),holder.iv);
            AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(data.getAvatar()),holder.iv);

            // The follow count is formatted by app.util2.AppUtils.formatCount and placed after the
            // label 粉丝：.
            holder.tvFansNum.setText("粉丝：" + app.util2.AppUtils.formatCount(data.getFollow_count()));

            if(app.util2.AppUtils.isTargetType(data.getUser_type())){
                holder.ivState.setVisibility(View.VISIBLE);
            }else{
                holder.ivState.setVisibility(View.GONE);
            }

            // Read once per bind. The selected state, the label (已关注 or 关注) and the click listener
            // all use this snapshot, which is refreshed only when the row is bound again.
            final boolean isFollow = data.isIs_follow();

            holder.tvFollow.setSelected(isFollow);
            holder.tvFollow.setText(isFollow ? "已关注" : "关注");

            // The listener receives the row data, the snapshot and adapter position i. It is
            // replaced on every bind, so a recycled holder never acts on the previous row.
            holder.tvFollow.setOnClickListener(new TalentFollowClickListener(this,data,isFollow,i));

            // This replaces the TalentNoOpClickListener set in onCreateViewHolder, because a View
            // holds only one OnClickListener; clicks on a bound item row go to
            // TalentProfileClickListener.
            holder.itemView.setOnClickListener(new TalentProfileClickListener(this,data));


        }


    }


    /**
     * 创建当前显示的View
     * ①、这时也会 根据 头部 或者 footer 来返回相应已经写好的 头部或者 footer的 view
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder viewHolder = null;

        if (i == 1) {
            viewHolder = new HeaderViewHolder(headerView);


        } else if (i == 2)
            viewHolder = new FooterViewHolder(footerView) ;
        else {
            View view = inflater.inflate(R.layout.item_select_talent_recycler, parent, false);
            ViewHolder holder = new ViewHolder(view);
            view.setOnClickListener(new TalentNoOpClickListener(this));

            viewHolder = holder;


        }

        return viewHolder;
    }

    /**
     * With a footer, the footer's position is items.size() + headerCount. Example: 10 items and
     * headerCount 0 give 10, the last of the 11 slots that getItemCount reports.
     */
    public boolean isFooterPosition(int position) {
        if (null != footerView)
            return position == items.size() + headerCount;
        else
            return position == StringUtils.lastItemIndex(items, headerCount,1);
    }


    @Override
    public int getItemCount() {
        if (null == items) {

            return 0;
        }

        if (null != footerView)
            return items.size() + headerCount + 1;
        else
            return items.size() + headerCount;
    }



    @Override
    public int getItemViewType(int position) {
        if (headerCount != 0) {

            if (position == 0)
                return 1;
            else if (isFooterPosition(position) && null != footerView)
                return 2;
            else
                return 0;
        } else {
            if (isFooterPosition(position) && null != footerView) {
                return 2;
            }
        }

        return 0;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.iv_state)
        public ImageView ivState;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_fans_num)
        public TextView tvFansNum;
        @BindView(R.id.tv_follow)
        public TextView tvFollow;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onFollowStart() {

    }

    @Override
    public void onFollowSuccess(Object o) {
        items.get(selectedPosition).setIs_follow(true);
        // Rebinding every row reads is_follow again, so the button label and selected state change
        // with the item.
        notifyDataSetChanged();
    }

    @Override
    public void onFollowFailure(String errorCode, String message) {
        // The list is left unchanged, so the button keeps its previous state; only the message is
        // shown.
        AppUtils.showToast(message);
    }

    @Override
    public void onUnfollowStart() {

    }

    @Override
    public void onUnfollowSuccess(Object o) {
        // Same as the follow case but clears is_follow; the same selectedPosition rule applies.
        items.get(selectedPosition).setIs_follow(false);

        notifyDataSetChanged();
    }

    @Override
    public void onUnfollowFailure(String errorCode, String message) {
        AppUtils.showToast(message);
    }

}
