/*
 * Shows recommended users as fixed-size horizontal cards with a follow toggle, optionally wrapped
 * by a header and a footer row. Row counting and typing follow the same header, content and footer
 * scheme as FollowAdapter. The adapter builds its own UserController and registers itself for both
 * follow and unfollow results; on success it flips is_follow on the item at selectedIndex and
 * rebinds everything, so the toggle text and selection state come only from the list data.
 * selectedIndex is shared between the click path and these callbacks and must be a talentList
 * index before a result arrives.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.TalentListResponse;

import java.util.List;

import app.adapter.click.FollowUserClickListener;
import app.adapter.click.FollowUserProfileClickListener;
import app.adapter.click.FollowUserToggleClickListener;
import app.mvp.UserController;
import app.util.AppUtils;
import app.view.FollowView;
import app.view.LikeView;
import app.text.StringUtils;

public class FollowUserAdapter extends RecyclerView.Adapter implements FollowView , LikeView {

    public UserController presenter;

    public List<TalentListResponse> talentList;
    //用View传入头或者尾布局
    public View headerView;
    public View footerView;
    public Context context;

    public LayoutInflater inflater;

    //Header、Content、Footer三种布局类型
    private static final int TOP = 1, CONTENT = 0, BOTTOM = 2;

    //是否有头部的标志，默认没有
    public int headerCount = 0;

    /**
     * Starts at -1; a success callback arriving while it is still -1 makes talentList.get throw.
     */
    public int selectedIndex = -1;

    public FollowUserAdapter(Context context, List<TalentListResponse> infoBeanList, View headerView, View footerView) {
        this.talentList = infoBeanList;
        this.context = context;
        // headerView is kept, but no header row shows until headerCount is set above 0.
        this.headerView = headerView;
        this.footerView = footerView;
        inflater = LayoutInflater.from(context);

        presenter = new UserController();
        // This adapter receives both result streams, so the follow and unfollow callbacks below
        // share selectedIndex.
        presenter.likeView = this;
        presenter.unfollowView = this;
    }

    /**
     * 判断当前item是否是尾布局
     */
    public boolean isFooter(int position) {
        if (footerView != null) {
            // Example: headerCount 0, 4 talents and a footer put the footer at position 4.
            return position == headerCount + talentList.size();
        } else {
            return position == StringUtils.lastItemIndex(talentList,headerCount,1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount == 0) {
            //没有头布局的情况，判断position是否是尾布局，否则返回内容类型
            if (isFooter(position) && footerView != null)
                return BOTTOM;
        } else {
            //有头布局，判断是否是0，否着判断是否是尾布局
            if (position == 0) {
                return TOP;
            } else if (isFooter(position) && footerView != null)
                return BOTTOM;
        }

        return CONTENT;
    }

    @Override
    public int getItemCount() {
        if (talentList == null){
            return 0;
        }
        int count = talentList.size();
        // 有footer时，动态增加foot
        if (footerView != null) {
            count++;
        }
        // 有header时，动态增加头
        count += headerCount;
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TOP) {
            return new FollowUserAdapter.HeaderViewHolder(headerView);
        }
        if (viewType == BOTTOM) {
            return new FollowUserAdapter.FooterViewHolder(footerView);
        }
        final View itemView = inflater.inflate(R.layout.item_follow_user,parent,false);
        final FollowUserAdapter.ViewHolder holder = new FollowUserAdapter.ViewHolder(itemView);
        // Replaced on every bind by the profile listener set in onBindViewHolder.
        itemView.setOnClickListener(new FollowUserClickListener(this));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TOP) {
            //nothing!
        } else if (type == BOTTOM) {
            //nothing!
        } else {
            FollowUserAdapter.ViewHolder itemViewHolder = (FollowUserAdapter.ViewHolder) holder;
            View itemView = itemViewHolder.itemView;
            StringUtils.setItemPosition(position, headerCount, itemView);

            // Each card is 142 by 176 dp with an 8 dp right margin.
            int w = AppUtils.dpToPx(context,142.0F);
            int h = AppUtils.dpToPx(context,176.0F);
            int margin = AppUtils.dpToPx(context,8.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    w,
                    h);
            // Only the first content row gets a double left margin of 16 dp; with headerCount 1
            // that is position 1, and later cards are spaced by the previous card's right margin.
            if (position-headerCount == 0){
                params.leftMargin = margin * 2;
            } else {
                params.leftMargin = 0;
            }
            params.rightMargin = margin;
            itemViewHolder.ll.setLayoutParams(params);

            // Adapter position minus headerCount gives the list index.
            TalentListResponse response = talentList.get(position - headerCount);
            //设置数据
            itemViewHolder.tvName.setText(response.getNickname());


            // The avatar URL is built from the raw avatar value, then fitted to a 58 dp square.
            int imgWidth = AppUtils.dpToPx(context,58.0F);

            String iconUrl = app.util2.AppUtils.fitImageUrl(app.util2.AppUtils.buildPictureUrl(response.getAvatar()),imgWidth,imgWidth);
            AppUtils.loadImage(iconUrl,itemViewHolder.iv);

            // The fans label shows the formatted follow_count value.
            String fans = app.util2.AppUtils.formatCount(response.getFollow_count());
            itemViewHolder.tvFansNum.setText("粉丝：" + fans);



            itemViewHolder.tvName.getPaint().setFakeBoldText(true);
            itemViewHolder.tvFollow.getPaint().setFakeBoldText(true);

            // The badge is shown only when isTargetType accepts the user type, and removed from
            // layout otherwise.
            itemViewHolder.ivState.setVisibility(app.util2.AppUtils.isTargetType(response.getUser_type())?View.VISIBLE:View.GONE);

            // The follow flag sets both the selected state and the label, 已关注 when followed and 关注
            // otherwise.
            boolean isFollow = response.isIs_follow();
            itemViewHolder.tvFollow.setSelected(isFollow);
            itemViewHolder.tvFollow.setText(isFollow?"已关注":"关注");
            // The listener captures this bind's item, follow state and adapter position; since
            // every success rebinds all rows, these snapshots are refreshed after each change.
            itemViewHolder.tvFollow.setOnClickListener(new FollowUserToggleClickListener(this,response,isFollow,position));
            itemViewHolder.itemView.setOnClickListener(new FollowUserProfileClickListener(this,response));

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.iv_state)
        public ImageView ivState;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_fan_num)
        public TextView tvFansNum;
        @BindView(R.id.tv_follow)
        public TextView tvFollow;
        @BindView(R.id.ll)
        public LinearLayout ll;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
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

    @Override
    public void onLikeSuccess(Object object) {
        // selectedIndex indexes talentList directly, not adapter positions; notifyDataSetChanged
        // rebinds every card so the toggle shows the new state.
        talentList.get(selectedIndex).setIs_follow(true);
        notifyDataSetChanged();
    }

    @Override
    public void onLikeError(String code, String msg) {
        // Only the message is shown; the error code is ignored and the list is left unchanged.
        AppUtils.showToast(msg);
    }

    @Override
    public void onLikeRequestComplete() {

    }

    @Override
    public void onUnfollowSuccess(Object object) {
        // Mirrors onLikeSuccess, clearing the flag for the same selectedIndex.
        talentList.get(selectedIndex).setIs_follow(false);
        notifyDataSetChanged();
    }

    @Override
    public void onFollowError(String code, String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void onRequestStart() {

    }
}
