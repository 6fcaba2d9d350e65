/*
 * Shows a full-screen popup for the replies under one comment: a header row filled from
 * parentComment, a paged reply list, a reply input and a like toggle for the parent comment. The
 * constructor builds the views, fills the header, creates an ArticlePresenter and requests page 1;
 * the presenter reports back through the view callbacks implemented below. page and hasMore are
 * shared by the scroll listener, which asks for the next page, and onCommentsLoaded, which
 * replaces or appends rows. liked and likeCount mirror the header's like state and change only in
 * the like and unlike success callbacks.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.BlogCommentResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.SecondCommentAdapter;
import com.zenvero.android.petknow.ui.widget.MyEditText;

import app.mvp.ArticlePresenter;
import app.util.AppUtils;
import app.view.BlogContentView;
import app.view.CommentListView;
import app.view.LoadingView;
import app.view.ShareView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 二级评论弹窗
 */
public class CommentPopup extends PopupWindow implements View.OnClickListener, CommentListView, LoadingView, BlogContentView, ShareView {
    /**
     * Serves every request from this popup; its view fields point back here so results arrive in
     * the callbacks below.
     */
    public ArticlePresenter presenter;
    public Activity activity;
    public String blogId;
    public View popupView;
    public ImageView closeButton;
    public RelativeLayout outsideView;
    public LinearLayout popupContent;
    public LinearLayout replyEntry;
    public RelativeLayout inputPanel;
    public MyEditText inputEdit;
    public TextView sendButton;
    public RecyclerView commentList;
    /**
     * Shows comments with commentItemView as the header row and footerView as the load-more
     * footer.
     */
    public SecondCommentAdapter commentAdapter = null;
    /**
     * The comment whose replies are listed; its _id is the parent id for loading and posting
     * replies, and its fields fill the header.
     */
    public BlogCommentResponse parentComment;
    /**
     * Header row for the parent comment, inflated from item_comment and handed to the adapter.
     */
    public View commentItemView;
    public TextView nicknameView;
    public TextView likeView;
    public TextView commentText;
    public TextView timeView;
    public ImageView avatarView;
    /**
     * Footer holding loadMoreView and noMoreView, which onCommentsLoaded toggles.
     */
    public View footerView;
    public LinearLayout loadMoreView;
    public LinearLayout noMoreView;
    /**
     * The list given to the adapter; onCommentsLoaded clears or extends it in place and then
     * notifies the adapter.
     */
    public List<BlogCommentResponse> comments = new ArrayList<>();
    /**
     * 1-based page of replies last requested; reset to 1 after a successful post.
     */
    public int page = 1;
    /**
     * Set from the size of the last page loaded; the scroll listener requests more only while it
     * is true.
     */
    public boolean hasMore = true;
    /**
     * Whether the current user has liked the parent comment; chooses between likeComment and
     * unlikeComment.
     */
    public boolean liked = false;
    public ImageView vipBadge;
    /**
     * Raw like count kept as an int so success callbacks can step it by one before formatting.
     */
    public int likeCount = 0;

    public CommentPopup(Activity activity, String blogId, BlogCommentResponse parentComment) {
        super(activity);
        this.activity = activity;
        this.blogId = blogId;
        this.page = 1;
        this.parentComment = parentComment;
        LayoutInflater inflater = activity.getLayoutInflater();
        popupView = inflater.inflate(R.layout.layout_second_comment_popup, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Focus lets the popup's EditText take keyboard input.
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popupView);
        // Together with ADJUST_RESIZE, the soft keyboard resizes the popup instead of covering the
        // reply input.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupContent = popupView.findViewById(R.id.ll_content);
        outsideView = popupView.findViewById(R.id.rl_content);
        closeButton = popupView.findViewById(R.id.imv_close);
        closeButton.setOnClickListener(this);
        commentList = popupView.findViewById(R.id.rv_second_comment);
        // Passing the decor view as parent with attachToRoot false lets the layout params resolve
        // without adding the view to the window.
        commentItemView = LayoutInflater.from(activity).inflate(R.layout.item_comment, (ViewGroup) activity.getWindow().getDecorView(), false);
        footerView = LayoutInflater.from(activity).inflate(R.layout.footer_refresh_layout, (ViewGroup) activity.getWindow().getDecorView(), false);
        commentAdapter = new SecondCommentAdapter(activity, comments, commentItemView, footerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentList.setLayoutManager(layoutManager);
        commentList.setAdapter(commentAdapter);
        loadMoreView = footerView.findViewById(R.id.ll_load_more);
        noMoreView = footerView.findViewById(R.id.ll_no_more);
        replyEntry = popupView.findViewById(R.id.ll_reply);
        replyEntry.setOnClickListener(this);
        inputPanel = popupView.findViewById(R.id.rl_comment);
        inputEdit = popupView.findViewById(R.id.et_content);
        sendButton = popupView.findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);
        // Tapping the input panel itself hides it again, handled in the rl_comment case.
        inputPanel.setOnClickListener(this);

        nicknameView = commentItemView.findViewById(R.id.tv_nickname);
        likeView = commentItemView.findViewById(R.id.tv_heart);
        commentText = commentItemView.findViewById(R.id.tv_content);
        timeView = commentItemView.findViewById(R.id.tv_time);
        avatarView = commentItemView.findViewById(R.id.imv_avatar);
        vipBadge = commentItemView.findViewById(R.id.iv_vip);
        likeView.setOnClickListener(this);
        BlogCommentResponse.UserInfo userInfo = parentComment.getUser_info();
        nicknameView.setText(userInfo.getNickname());
        liked = parentComment.isIs_like();
        likeView.setSelected(liked);
        // The text shows the formatted count, while likeCount keeps the raw integer.
        likeView.setText(app.util2.AppUtils.formatCount(parentComment.getLike_count()));
        // like_count arrives as a string; a value that is not a plain integer makes parseInt throw
        // NumberFormatException.
        likeCount = Integer.parseInt(parentComment.getLike_count());
        commentText.setText(parentComment.getContent());
        // The UTC create time is converted first, then turned into a relative time label.
        timeView.setText(AppUtils.formatTimeAgo(AppUtils.formatUtcTime(parentComment.getCreate_time())));
        AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(userInfo.getAvatar()), avatarView);
        // The badge shows only when isTargetType accepts the author's user_type; otherwise it
        // takes no space.
        if (app.util2.AppUtils.isTargetType(userInfo.getUser_type())) {
            vipBadge.setVisibility(View.VISIBLE);
        } else {
            vipBadge.setVisibility(View.GONE);
        }

        presenter = new ArticlePresenter();
        presenter.blogContentView = this;
        // Requests the first page of replies for this parent comment.
        presenter.loadComments(blogId, parentComment.get_id(), page);
        presenter.loadingView = this;
        presenter.commentListView = this;
        presenter.shareView = this;
        // Near the end of the list, page is advanced and the next page requested; after a short
        // page hasMore is false and scrolling asks for nothing more.
        commentList.addOnScrollListener(new LoadMoreScrollListener(layoutManager) {
            @Override
            public void onReachedEnd() {
                if (hasMore) {
                    page = page + 1;
                    presenter.loadComments(blogId, parentComment.get_id(), page);
                }
            }
        });

        // Send starts disabled because the input is empty; the watcher below enables it as soon as
        // any character is present.
        sendButton.setEnabled(false);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only length is checked here, so whitespace enables the button; the send handler
                // trims and rejects that case.
                if (s.length() > 0) {
                    sendButton.setEnabled(true);
                    sendButton.setBackgroundResource(R.drawable.shape_btn_bg);
                } else {
                    sendButton.setEnabled(false);
                    sendButton.setBackgroundResource(R.drawable.shape_btn_bg_disable);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                // The scale-out animation plays first and the window is dismissed 300 ms later by
                // CommentDismissTask.
                popupContent.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.popup_scale_out));
                outsideView.postDelayed(new CommentDismissTask(this), 300);
                break;
            case R.id.ll_reply:
                // A user who is not logged in is sent to LoginActivity instead of getting the
                // input panel.
                if (AppUtils.isLoggedIn()) {
                    setFocusable(true);
                    inputPanel.setVisibility(View.VISIBLE);
                    app.util2.AppUtils.showKeyboard(inputEdit);
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.rl_comment:
                inputPanel.setVisibility(View.GONE);
                app.util2.AppUtils.hideKeyboard(inputEdit);
                break;
            case R.id.tv_send:
                if (AppUtils.isLoggedIn()) {
                    // Content is trimmed, so input made only of spaces counts as empty and is
                    // refused with a toast.
                    String content = inputEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        AppUtils.showToast("内容不能为空");
                        return;
                    }
                    // The field is cleared and the panel hidden before the request, so the reply
                    // text is not kept if posting fails.
                    inputEdit.setText("");
                    app.util2.AppUtils.hideKeyboard(inputEdit);
                    inputPanel.setVisibility(View.GONE);
                    // The request carries the blog id, the parent comment id and the trimmed text.
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("bid", blogId);
                    data.put("parent", parentComment.get_id());
                    data.put("content", content);
                    presenter.postComment(data);
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.tv_heart:
                if (AppUtils.isLoggedIn()) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id", parentComment.get_id());
                    params.put("type", "评论");
                    // The call is chosen by the current liked flag; the flag and count change only
                    // on success, so a failed request leaves the header as it was.
                    if (liked) {
                        presenter.unlikeComment(params);
                    } else {
                        presenter.likeComment(params);
                    }
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onCommentSuccess(Object data) {
        AppUtils.showToast("评论成功");
        // Going back to page 1 makes onCommentsLoaded clear the list, so the new reply appears in
        // a fresh first page.
        page = 1;
        presenter.loadComments(blogId, parentComment.get_id(), page);
    }

    @Override
    public void onCommentFailed(String code, String message) {
        AppUtils.showToast("评论失败");
    }

    @Override
    public void onCommentsLoaded(List<BlogCommentResponse> comments) {
        // A null result is ignored and leaves the list and footer unchanged.
        if (null != comments) {
            int count = comments.size();
            // The footer is hidden only when the first page is empty; an empty later page still
            // shows it with the no-more state.
            if (count == 0 && page == 1) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.VISIBLE);
            }
            // Fewer than 20 rows marks the last page: page 1 with 20 rows sets hasMore true, then
            // page 2 with 7 rows sets it false and shows no-more, leaving 27 rows.
            if (count < 20) {
                loadMoreView.setVisibility(View.GONE);
                noMoreView.setVisibility(View.VISIBLE);
                hasMore = false;
            } else {
                loadMoreView.setVisibility(View.VISIBLE);
                noMoreView.setVisibility(View.GONE);
                hasMore = true;
            }
            // Page 1 replaces the rows (first load or reload after posting); later pages append.
            if (page == 1) {
                this.comments.clear();
            }
            // The parameter shadows the field, so this.comments is the list the adapter shows.
            this.comments.addAll(comments);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadCommentsFailed(String code, String message) {
        AppUtils.showToast("获取评论失败");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onLikeSuccess(Object data) {
        // Pre-increment updates likeCount before formatting, e.g. 9 becomes 10 and 10 is shown.
        likeView.setText(app.util2.AppUtils.formatCount(String.valueOf(++likeCount)));
        likeView.setSelected(true);
        liked = true;
    }

    @Override
    public void onLikeFailed(String code, String message) {
    }

    @Override
    public void onUnlikeSuccess(Object data) {
        // Pre-decrement lowers likeCount before formatting, e.g. 10 becomes 9 and 9 is shown.
        likeView.setText(app.util2.AppUtils.formatCount(String.valueOf(--likeCount)));
        likeView.setSelected(false);
        liked = false;
    }

    @Override
    public void onUnlikeFailed(String code, String message) {
    }
}
