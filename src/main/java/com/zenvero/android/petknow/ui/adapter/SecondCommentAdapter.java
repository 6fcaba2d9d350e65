/*
 * Shows BlogCommentResponse entries as rows with avatar, nickname, content, relative time, like
 * count and a badge shown only for users of a target type, plus optional header and footer rows.
 * The constructor sets headerCount to 1 when a header view is given, so item rows read comments at
 * position minus headerCount. It also creates an ArticlePresenter whose content and share view
 * fields point back at this adapter. Each bind attaches a SecondCommentLikeClickListener to the
 * like count. The like and cancel-like success callbacks then change the comment at
 * selectedPosition in place and redraw the whole list.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.BlogCommentResponse;

import java.util.List;

import app.text.StringUtils;
import app.mvp.ArticlePresenter;
import app.adapter.click.SecondCommentLikeClickListener;
import app.adapter.click.SecondCommentNoOpClickListener;
import app.view.BlogContentView;
import app.view.ShareView;
import app.util.AppUtils;

public class SecondCommentAdapter extends RecyclerView.Adapter implements BlogContentView, ShareView {
    public int headerCount = 0;
    public List<BlogCommentResponse> comments;


    public Activity activity;
    public View headerView;
    public View footerView;
    public LayoutInflater inflater;

    public ArticlePresenter presenter;

    /**
     * The like callbacks use this as a direct index into comments, not an adapter position; it
     * starts at -1 and must hold a valid index before a like result arrives.
     */
    public int selectedPosition = -1;//选中的位置

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new HeaderHolder(headerView);
        } else if (viewType == 2) {
            return new FooterHolder(footerView);
        } else {
            View itemView = inflater.inflate(R.layout.item_article_comment_second, viewGroup, false);
            ViewHolder vh = new ViewHolder(itemView);
            // Each inflated row gets its own SecondCommentNoOpClickListener holding this adapter.
            itemView.setOnClickListener(new SecondCommentNoOpClickListener(this));
            return vh;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        int ViewType = getItemViewType(position);
        if (ViewType == 1) {
            HeaderHolder headerViewHolder = (HeaderHolder) viewHolder;

        } else if (ViewType == 2) {
            FooterHolder footerViewHolder = (FooterHolder) viewHolder;

        } else {
            ViewHolder tempViewHolder = (ViewHolder) viewHolder;
            StringUtils.setItemPosition(position, headerCount, tempViewHolder.itemView);

            // With a header, headerCount is 1, so position 1 reads comments.get(0).
            BlogCommentResponse item = comments.get(position - headerCount);
            BlogCommentResponse.UserInfo user_info = item.getUser_info();

            tempViewHolder.tvName.setText(user_info.getNickname());
            tempViewHolder.tvGoodNum.setText(item.getLike_count());
            tempViewHolder.tvContent.setText(item.getContent());
            // create_time goes through formatUtcTime first and its result through formatTimeAgo
            // before display.
            tempViewHolder.tvTime.setText(AppUtils.formatTimeAgo(AppUtils.formatUtcTime(item.getCreate_time())));
            AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(user_info.getAvatar()), tempViewHolder.iv);
            // Visibility is set in both branches so a recycled row does not keep the badge of the
            // comment it showed before.
            if (app.util2.AppUtils.isTargetType(item.getUser_info().getUser_type())) {
                tempViewHolder.ivState.setVisibility(View.VISIBLE);
            } else {
                tempViewHolder.ivState.setVisibility(View.GONE);
            }

            boolean isLike = item.isIs_like();
            // The selected state of the count mirrors is_like from the data.
            tempViewHolder.tvGoodNum.setSelected(isLike);
            // setOnClickListener replaces the previous listener, so a recycled row never keeps the
            // one for its old comment. The new listener captures this comment, its like state and
            // the adapter position as of this bind.
            tempViewHolder.tvGoodNum.setOnClickListener(new SecondCommentLikeClickListener(this, item, isLike, position));

        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_goodNum)
        public TextView tvGoodNum;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.iv_state)
        public ImageView ivState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SecondCommentAdapter(Activity activity, List<BlogCommentResponse> data, View headerV, View footerV) {
        this.comments = data;
        this.activity = activity;
        this.headerView = headerV;
        // headerCount follows headerV, so position 0 becomes a header only when a header view
        // exists.
        if (headerV != null) {
            headerCount = 1;
        }
        this.footerView = footerV;
        inflater = LayoutInflater.from(activity);
        // Each adapter owns its own presenter and registers itself as both its BlogContentView and
        // ShareView, so results reach the callbacks below.
        presenter = new ArticlePresenter();
        presenter.blogContentView = this;
        presenter.shareView = this;
    }

    public boolean isFooterPosition(int position) {
        if (null != footerView) {
            // Example: a header and 3 comments put the footer at position 4, and getItemCount
            // returns 5.
            return position == headerCount + comments.size();
        } else {
            return position == StringUtils.lastItemIndex(comments, headerCount, 1);
        }
    }

    @Override
    public int getItemCount() {

        if (comments == null) {
            return 0;
        }

        int itemCount = 0;
        int footerCount = 0;

        if (null != footerView) {
            footerCount = 1;
        }

        itemCount = comments.size();

        return headerCount + itemCount + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount != 0) {
            if (position == 0) {
                return 1;
            }
            if (isFooterPosition(position) && null != footerView) {
                return 2;
            } else {
                return 0;
            }
        } else {
            if (isFooterPosition(position) && null != footerView) {
                return 2;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onLikeSuccess(Object result) {
        // like_count is kept as a string, so it is parsed, increased and written back: "12"
        // becomes "13". A non-numeric value makes parseInt throw NumberFormatException.
        int number = Integer.parseInt(comments.get(selectedPosition).getLike_count());
        number += 1;
        comments.get(selectedPosition).setLike_count(String.valueOf(number));
        comments.get(selectedPosition).setIs_like(true);
        // notifyDataSetChanged rebinds every row, which also rebuilds the like listener with the
        // new is_like value.
        notifyDataSetChanged();
    }

    @Override
    public void onLikeFailure(String code, String message) {
        AppUtils.showToast("点赞失败");
    }

    @Override
    public void onCancelLikeSuccess(Object result) {
        // Same steps as onLikeSuccess in reverse: "13" becomes "12" and is_like is cleared before
        // the list is redrawn.
        int number = Integer.parseInt(comments.get(selectedPosition).getLike_count());
        number -= 1;
        comments.get(selectedPosition).setLike_count(String.valueOf(number));
        comments.get(selectedPosition).setIs_like(false);
        notifyDataSetChanged();
    }

    /**
     * A failure changes no data; the count and liked state stay as they were and only a toast is
     * shown.
     */
    @Override
    public void onCancelLikeFailure(String code, String message) {
        AppUtils.showToast("取消点赞失败");
    }

    /**
     * Left empty, as the adapter keeps no loading state to clear when a request ends.
     */
    @Override
    public void onRequestFinish() {

    }
}
