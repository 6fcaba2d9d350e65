/*
 * Shows a blog's first-level comments in a RecyclerView, with an optional header row before them
 * and an optional footer row after them. Adapter positions map to list indices by subtracting
 * headerCount. getItemViewType labels each position 1 for the header, 2 for the footer and 0 for a
 * comment, and onCreateViewHolder and onBindViewHolder branch on the same numbers. Each comment
 * row builds a nested adapter for its replies and wires like and "view all" click listeners. Like
 * and cancel-like results arrive through the BlogContentView callbacks, which update the comment
 * at selectedPosition and redraw the whole list.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.BlogCommentResponse;

import java.util.List;

import app.adapter.click.BlogCommentItemClickListener;
import app.adapter.click.BlogCommentLikeClickListener;
import app.adapter.click.BlogCommentShareClickListener;
import app.mvp.ArticlePresenter;
import app.view.BlogContentView;
import app.view.ShareView;
import app.util.AppUtils;
import app.text.StringUtils;

public class BlogCommentAdapter extends RecyclerView.Adapter implements BlogContentView, ShareView {

    public List<BlogCommentResponse> comments;
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * 1 when a header view was given, otherwise 0. Every comment's list index is its adapter
     * position minus this value.
     */
    public int headerCount = 0;
    public View headerView;
    public View footerView;
    public String blogId;
    public OnItemClickListener itemClickListener = null;

    public ArticlePresenter likePresenter; // 点赞、取消点赞
    /**
     * Index into comments of the item whose like request is pending. It is -1 until set elsewhere,
     * and the like callbacks use it as a list index without a bounds check.
     */
    public int selectedPosition = -1;

    public BlogCommentAdapter(Activity activity, 
            List<BlogCommentResponse> comments, 
            View headerView, 
            View footerView, 
            String blogId) {
        this.comments = comments;
        this.activity = activity;
        this.headerView = headerView;
        if (headerView != null) {
            headerCount = 1;
        }
        this.footerView = footerView;
        this.blogId = blogId;
        this.inflater = LayoutInflater.from(activity);

        // Registers this adapter as both the content view and the share view of a presenter that
        // this adapter owns.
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
        // The like count is stored as a string, so it is parsed, raised by one and written back.
        // For "12" the comment ends up with "13" and is marked liked. A count that is not a number
        // throws here.
        int likeNum = Integer.parseInt(comments.get(selectedPosition).getLike_count());
        likeNum++;
        comments.get(selectedPosition).setLike_count(String.valueOf(likeNum)); // 一级评论的点赞数量加一
        comments.get(selectedPosition).setIs_like(true); // 已经点赞
        // Rebinds every row, which also rebuilds each row's nested reply adapter.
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
        // Reverses onLikeSuccess: "13" becomes "12" and the liked flag is cleared.
        int likeNum = Integer.parseInt(comments.get(selectedPosition).getLike_count());
        likeNum--;
        comments.get(selectedPosition).setLike_count(String.valueOf(likeNum));
        comments.get(selectedPosition).setIs_like(false);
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

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv) public ImageView iv;
        @BindView(R.id.iv_state) public ImageView ivState;

        @BindView(R.id.rv) public RecyclerView rv;

        @BindView(R.id.tv_content) public TextView tvContent;
        @BindView(R.id.tv_name) public TextView tvName;
        @BindView(R.id.tv_good_num) public TextView tvGoodNum;
        @BindView(R.id.tv_time) public TextView tvTime;
        @BindView(R.id.tv_allCommentNum) public TextView tvAllCommentNum;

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
            // With a header and three comments, the footer sits at position 1 + 3 = 4.
            return position == headerCount + comments.size();
        } else {
            // getItemViewType returns the footer type only when footerView is non-null, so this
            // branch never makes a row a footer there.
            return position == StringUtils.lastItemIndex(comments, headerCount, 1);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when a header exists; otherwise comments start at position
        // 0.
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
        // A null list gives an empty view with no header or footer rows either.
        if (comments == null) {
            return 0;
        }
        if (footerView != null) {
            // Example: a header, three comments and a footer give 1 + 3 + 1 = 5 rows.
            return headerCount + comments.size() + 1;
        } else {
            return headerCount + comments.size();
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
            // With a header present, adapter position 1 maps to comments index 0.
            BlogCommentResponse blogCommentResponse = comments.get(position - headerCount); // 去除header
            // userInfo
            BlogCommentResponse.UserInfo userInfo = blogCommentResponse.getUser_info();
            // User State
            if (app.util2.AppUtils.isTargetType(userInfo.getUser_type())) {
                // The state icon is shown only for users whose type passes isTargetType. Otherwise
                // it is GONE, so it takes no space.
                viewHolder.ivState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivState.setVisibility(View.GONE);
            }
            // user name
            viewHolder.tvName.setText(userInfo.getNickname());
            // good num and is_like
            viewHolder.tvGoodNum.setText(blogCommentResponse.getLike_count());
            boolean is_like = blogCommentResponse.isIs_like();
            // Marks the count view selected when is_like is true. The same flag and the adapter
            // position are passed to the like listener below.
            viewHolder.tvGoodNum.setSelected(is_like);
            // set view click listener
            viewHolder.tvGoodNum.setOnClickListener(new BlogCommentLikeClickListener(this, blogCommentResponse,
                    is_like, position));
            // content
            viewHolder.tvContent.setText(blogCommentResponse.getContent());
            // time
            viewHolder.tvTime.setText(AppUtils.formatTimeAgo(AppUtils.formatUtcTime(blogCommentResponse.getCreate_time())));
            // portrait
            AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(
                    userInfo.getAvatar()), viewHolder.iv);
            // second-class comment 二级评论
            List<BlogCommentResponse.Children> children = blogCommentResponse.getChildren();
            if (children != null) {
                // A new reply adapter and layout manager are created on every bind, including each
                // rebind that notifyDataSetChanged triggers.
                BlogSecondCommentAdapter blogSecondCommentAdapter = new BlogSecondCommentAdapter(
                        activity, children, null, null);
                LinearLayoutManager ms = new LinearLayoutManager(activity);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                viewHolder.rv.setLayoutManager(ms);
                viewHolder.rv.setAdapter(blogSecondCommentAdapter);
            } else {
                // A recycled holder still carries the previous comment's reply adapter, so a
                // comment without replies clears it here.
                viewHolder.rv.setAdapter(null);
            }
            // "查看全部x条评论>"
            String cmt_count = blogCommentResponse.getCmt_count();
            // cmt_count is a numeric string. A count of 2 or less hides the link, while "5" shows
            // 查看全部5条评论>. A count that is not a number throws.
            if (Integer.parseInt(cmt_count) <= 2) {
                viewHolder.tvAllCommentNum.setVisibility(View.GONE);
            } else {
                viewHolder.tvAllCommentNum.setText("查看全部" + cmt_count + "条评论>");
                viewHolder.tvAllCommentNum.setVisibility(View.VISIBLE);
            }
            // The listener is set in both cases, but a GONE view receives no clicks.
            viewHolder.tvAllCommentNum.setOnClickListener(new BlogCommentShareClickListener(this,
                    blogCommentResponse));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Header and footer holders wrap the exact view instances passed to the constructor
            // rather than freshly inflated ones.
            return new HeaderViewHolder(headerView);
        }
        if (viewType == 2) {
            return new FooterViewHolder(footerView);
        }
        View view = inflater.inflate(R.layout.item_blog_comment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The row click listener is set once per created holder, not on every bind, and it
        // receives this adapter rather than a position.
        view.setOnClickListener(new BlogCommentItemClickListener(this));
        return viewHolder;
    }

}
