/*
 * Shows the replies under one blog comment as rows in a nested RecyclerView. It uses the same
 * header and footer position scheme as the first-level comment adapter. Here both views stay null,
 * so headerCount stays 0 and every position is a reply row whose list index equals its position.
 * Each row shows the author, content, time, avatar and like count, and wires a like listener. Like
 * and cancel-like results update the reply at selectedPosition and redraw the list.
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
import com.zenvero.android.petknow.bean.response.BlogCommentResponse;

import java.util.List;

import app.adapter.click.BlogSecondCommentClickListener;
import app.adapter.click.BlogSecondLikeClickListener;
import app.mvp.ArticlePresenter;
import app.view.BlogContentView;
import app.view.ShareView;
import app.util.AppUtils;
import app.text.StringUtils;

public class BlogSecondCommentAdapter extends RecyclerView.Adapter implements BlogContentView, ShareView {

    public List<BlogCommentResponse.Children> children;
    public Context context;
    public LayoutInflater inflater;
    public int headerCount = 0;
    public View headerView = null;
    public View footerView = null;

    public ArticlePresenter likePresenter; // 点赞、取消点赞
    /**
     * Index into children of the reply whose like request is pending. It starts at -1 and is read
     * without a bounds check by the like callbacks.
     */
    public int selectedPosition = -1;

    public BlogSecondCommentAdapter(Context context,
                              List<BlogCommentResponse.Children> children,
                              View headerView,
                              View footerView) {
        this.children = children;
        this.context = context;
        // Both fields stay null, so getItemCount equals children.size() and no header or footer
        // holder is ever created.
        this.headerView = null;
        this.footerView = null;
        this.inflater = LayoutInflater.from(context);

        likePresenter = new ArticlePresenter();
        likePresenter.contentView = this;
        likePresenter.shareView = this;
    }

    /**
     * 点赞失败
     */
    @Override
    public void onLikeFailed(String code, String errMsg) {
        AppUtils.showToast("点赞失败");
    }

    @Override
    public void onLikeSuccess(Object data) { // 完成点赞后，刷新adapter
        // For a like count of "7" the reply becomes "8" and is marked liked. A count that is not a
        // number throws NumberFormatException.
        int likeNum = Integer.parseInt(children.get(selectedPosition).getLike_count());
        likeNum++;
        children.get(selectedPosition).setLike_count(String.valueOf(likeNum)); // 二级评论的点赞数量加一
        children.get(selectedPosition).setIs_like(true); // 已经点赞
        notifyDataSetChanged();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onCancelLikeSuccess(Object data) {
        // Reverses onLikeSuccess: "8" goes back to "7" and the liked flag is cleared.
        int likeNum = Integer.parseInt(children.get(selectedPosition).getLike_count());
        likeNum--;
        children.get(selectedPosition).setLike_count(String.valueOf(likeNum));
        children.get(selectedPosition).setIs_like(false);
        notifyDataSetChanged();
    }

    @Override
    public void onCancelLikeFailed(String code, String errorMessage) {
        AppUtils.showToast("取消点赞失败");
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

        @BindView(R.id.iv) public ImageView iv;
        @BindView(R.id.iv_state) public ImageView ivState;

        @BindView(R.id.tv_name) public TextView tvName;
        @BindView(R.id.tv_content) public TextView tvContent;
        @BindView(R.id.tv_time) public TextView tvTime;
        @BindView(R.id.tv_good_num) public TextView tvGoodNum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 是否是Footer
     */
    public boolean isFooter(int position) {
        if (footerView != null) {
            return position == headerCount + children.size();
        } else {
            // getItemViewType also requires footerView to be non-null, so this branch never yields
            // a footer row.
            return position == StringUtils.lastItemIndex(children, headerCount, 1);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With headerCount fixed at 0 and footerView null, this returns 0 for every position.
        if (headerCount != 0) {
            if (position == 0) {
                return 1;
            } else if (isFooter(position) && footerView != null) {
                return 2;
            } else {
                return 0;
            }
        } else {
            if (isFooter(position) && footerView != null) {
                return 2;
            } else {
                return 0;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        if (children == null) {
            return 0;
        }
        if (footerView != null) {
            return headerCount + children.size() + 1;
        } else {
            return headerCount + children.size();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            // the header view is shown as it was given
        } else if (viewType == 2) {
            // the footer view is shown as it was given
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            StringUtils.setItemPosition(position, headerCount, viewHolder.itemView);
            // Position minus headerCount gives the reply index; with no header the two are equal.
            BlogCommentResponse.Children child = children.get(position - headerCount);
            BlogCommentResponse.UserInfo userInfo = child.getUser_info();
            // User State
            if (app.util2.AppUtils.isTargetType(userInfo.getUser_type())) {
                // The state icon appears only for users whose type passes isTargetType.
                viewHolder.ivState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivState.setVisibility(View.GONE);
            }
            // user name
            viewHolder.tvName.setText(userInfo.getNickname());
            // good num and is_like
            viewHolder.tvGoodNum.setText(child.getLike_count());
            boolean is_like = child.isIs_like();
            // The like listener receives the reply, its current liked flag and the adapter
            // position.
            viewHolder.tvGoodNum.setSelected(is_like);
            // like click
            viewHolder.tvGoodNum.setOnClickListener(new BlogSecondLikeClickListener(this, child,
                    is_like, position));
            // Replaces the raw count set above with the formatCount result, so this formatted
            // value is what the row shows.
            viewHolder.tvGoodNum.setText(app.util2.AppUtils.formatCount(child.getLike_count()));
            // content
            viewHolder.tvContent.setText(child.getContent());
            // time
            viewHolder.tvTime.setText(AppUtils.formatTimeAgo(
                    AppUtils.formatUtcTime(child.getCreate_time())));
            // portrait
            AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(
                    userInfo.getAvatar()), viewHolder.iv);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHolder(headerView);
        }
        if (viewType == 2) {
            return new FooterViewHolder(footerView);
        }
        // Reply rows inflate their own layout, whose ids must match the six fields bound in
        // ViewHolder.
        View view = inflater.inflate(R.layout.item_blog_sencond_comment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One click listener is attached per created holder, and it holds this adapter rather than
        // a position.
        view.setOnClickListener(new BlogSecondCommentClickListener(this));
        return viewHolder;
    }

}
