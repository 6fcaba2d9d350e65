/*
 * Shows one blog post with its author header, picture pager and paged comment list, and lets the
 * user comment, reply, like, follow, share, or open the author or topic. onCreate registers this
 * activity as the callback view on an ArticlePresenter, a UserController and an AppPresenter. It
 * then requests the first comment page, the post detail and a read record, and each result returns
 * through one of the success, fail or finish methods. The detail result fills blog, userInfo,
 * liked, following and likeCount, which the click handlers read later, so most actions return
 * early until it has arrived. On leaving, the possibly updated blog goes back to the caller
 * together with its list position.
 */
package com.zenvero.android.petknow.ui.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.entity.ShareEntity;
import com.zenvero.android.petknow.bean.response.BlogCommentResponse;
import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.ui.activity.circle.PersonInfoActivity;
import com.zenvero.android.petknow.ui.activity.circle.TopicTypeActivity;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.BlogCommentAdapter;
import com.zenvero.android.petknow.ui.widget.MyEditText;

import app.mvp.ArticlePresenter;
import app.mvp.AppPresenter;
import app.mvp.UserController;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.blog.BlogCommentClickListener;
import app.ui.listeners.blog.BlogDetailScrollListener;
import app.ui.listeners.blog.BlogDetailTextWatcher;
import app.ui.listeners.blog.BlogImagePagerAdapter;
import app.ui.listeners.blog.BlogPageChangeListener;
import app.ui.popup.SharePopup;
import app.util2.AppUtils;
import app.core.android.main.view.BaseView;
import app.view.BlogContentView;
import app.view.CommentListView;
import app.core.android.main.view.ErrorView;
import app.view.FollowView;
import app.view.LikeView;
import app.view.LoadingView;
import app.view.ShareView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements every view interface the presenters call back on, so this single activity is the
 * target for comment, like, follow, detail, share, record and error results.
 */
public class BlogDetailActivity extends BaseActivity implements CommentListView, LoadingView, FollowView, LikeView,
        BlogContentView, ShareView, ErrorView, BaseView {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.rl_comment_add)
    public RelativeLayout rlCommentAdd;
    @BindView(R.id.et_content)
    public MyEditText etContent;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_comment_num)
    public TextView tvCommentNum;
    @BindView(R.id.tv_good_num)
    public TextView tvGoodNum;
    @BindView(R.id.iv_state)
    public ImageView ivState;
    @BindView(R.id.tv_follow)
    public TextView tvFollow;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    /**
     * Post id taken from the launching intent's "id" extra; sent with every request and placed in
     * the share link.
     */
    public String blogId;
    public ArticlePresenter blogPresenter;
    public BlogCommentAdapter commentAdapter;
    public View headerView;
    public View commentContainer;
    public Context context;
    /**
     * Backing list passed to commentAdapter at construction; onCommentListSuccess clears and
     * refills it in place so the adapter sees the changes.
     */
    public List<BlogCommentResponse> comments = new ArrayList<>();
    /**
     * Set from the size of the last page in onCommentListSuccess; false once a page returns fewer
     * than 20 comments.
     */
    public boolean hasMore = true;
    public LinearLayout loadMoreView, noMoreView;
    /**
     * Comment page number starting at 1; when it is 1, the next result replaces the list instead
     * of appending to it.
     */
    public int page = 1;
    public UserController followPresenter;
    /**
     * Parent comment id sent with a new comment; empty means a top-level comment. Reset to empty
     * when the input panel is dismissed or a comment is added.
     */
    public String replyParentId = "";
    /**
     * Caller's list index, echoed back in the result intent next to the blog.
     */
    public int position = 0;
    public boolean following = false;
    public boolean liked = false;
    public TextView tvSummary, tvLocation, tvHot, tvPageIndex, tvTopic, tvFavNum;
    public ViewPager imagePager;
    public int[] imageHeights;
    public int screenWidth = 0;
    /**
     * Like total parsed from the detail response, then moved by one on each like or unlike
     * success.
     */
    public int likeCount = 0;
    /**
     * Null until onBlogDetailSuccess; most click actions check it, and back returns it as the
     * result.
     */
    public MyBlogResponse blog;
    public MyBlogResponse.UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_detail);
        ButterKnife.bind(this);
        context = this;
        screenWidth = app.util.AppUtils.getScreenWidth(this);
        Intent intent = getIntent();
        blogId = intent.getStringExtra("id");
        position = intent.getIntExtra("position", 0);

        // Both views are inflated with the decor view only as the layout-params parent
        // (attachToRoot false), then handed to the adapter together with the comment list.
        headerView = LayoutInflater.from(context).inflate(R.layout.include_blog_header, (ViewGroup) this
                .getWindow().getDecorView(), false);
        commentContainer = LayoutInflater.from(context).inflate(R.layout.include_blog_comment, (ViewGroup) this
                .getWindow().getDecorView(), false);
        commentAdapter = new BlogCommentAdapter(this, comments, headerView, commentContainer, blogId);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(commentAdapter);
        // These footers live inside commentContainer and are switched by onCommentListSuccess.
        loadMoreView = commentContainer.findViewById(R.id.ll_load_more);
        noMoreView = commentContainer.findViewById(R.id.ll_no_more);

        // One presenter serves the comment list, comment add, like, unlike and detail requests,
        // with this activity as the view for each.
        blogPresenter = new ArticlePresenter();
        blogPresenter.commentListView = this;
        blogPresenter.commentAddView = this;
        blogPresenter.likeActionView = this;
        blogPresenter.unlikeActionView = this;
        blogPresenter.blogDetailView = this;
        // Page is 1 here, so the result replaces the list.
        blogPresenter.getCommentList(blogId, "", page);
        AppPresenter recordPresenter = new AppPresenter();
        recordPresenter.recordView = this;
        // Records this post under the given label; the record callbacks below do nothing.
        recordPresenter.addRecord("阅读", blogId);
        rv.addOnScrollListener(new BlogDetailScrollListener(this, manager));

        commentAdapter.itemClickListener = new BlogCommentClickListener(this);

        tvSummary = headerView.findViewById(R.id.tv_content);
        tvLocation = headerView.findViewById(R.id.tv_location);
        tvHot = headerView.findViewById(R.id.tv_hot);
        imagePager = headerView.findViewById(R.id.vp_pictures);
        tvPageIndex = headerView.findViewById(R.id.tv_page);
        tvTopic = headerView.findViewById(R.id.tv_topic);
        tvFavNum = headerView.findViewById(R.id.tv_fav_num);

        tvTopic.getPaint().setFakeBoldText(true);
        tvName.getPaint().setFakeBoldText(true);
        tvFollow.getPaint().setFakeBoldText(true);
        tvSummary.getPaint().setFakeBoldText(true);
        tvFavNum.getPaint().setFakeBoldText(true);
        tvHot.getPaint().setFakeBoldText(true);
        tvLocation.getPaint().setFakeBoldText(true);
        tvGoodNum.getPaint().setFakeBoldText(true);
        tvCommentNum.getPaint().setFakeBoldText(true);
        followPresenter = new UserController();
        followPresenter.followView = this;
        followPresenter.unfollowView = this;

        // Requested after every header view is looked up, because onBlogDetailSuccess writes into
        // them.
        blogPresenter.getBlogDetail(blogId);
        // Submit starts disabled while the input is empty.
        tvSubmit.setEnabled(false);
        etContent.addTextChangedListener(new BlogDetailTextWatcher(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Single handler for all bound views, switched on view id. Actions that need an account open
     * LoginActivity and return; actions that need post data return silently while blog is null.
     */
    @OnClick({R.id.iv_back, R.id.rl_reply, R.id.rl_comment_add, R.id.tv_submit, R.id.iv_share, R
            .id.tv_good_num, R.id.tv_follow, R.id.rl_user_info, R.id.tv_comment_num})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back: {
                // A result is set only once the detail has loaded; otherwise the caller gets the
                // default cancelled result.
                if (blog != null) {
                    intent = new Intent();
                    intent.putExtra("blog", blog);
                    intent.putExtra("position", position);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                break;
            }
            case R.id.rl_reply: {
                if (!app.util.AppUtils.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                rlCommentAdd.setVisibility(View.VISIBLE);
                AppUtils.showKeyboard(etContent);
                break;
            }
            // Tapping the overlay closes the input and drops any pending reply target, so the next
            // comment is top-level.
            case R.id.rl_comment_add: {
                rlCommentAdd.setVisibility(View.GONE);
                AppUtils.hideKeyboard(etContent);
                replyParentId = "";
                break;
            }

            case R.id.tv_submit: {
                if (!app.util.AppUtils.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                // Whitespace-only input trims to empty and is rejected with a toast.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不能为空");
                    return;
                }

                // The input is cleared and hidden before the request; onAddCommentSuccess then
                // reloads from page 1.
                etContent.setText("");
                AppUtils.hideKeyboard(etContent);
                rlCommentAdd.setVisibility(View.GONE);
                HashMap<String, Object> map = new HashMap<>();
                map.put("bid", blogId);
                // An empty replyParentId posts a top-level comment.
                map.put("parent", replyParentId);
                map.put("content", content);
                blogPresenter.addComment(map);
                break;
            }

            case R.id.iv_share: {
                if (!app.util.AppUtils.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (blog == null) {
                    return;
                }
                ShareEntity entity = new ShareEntity();
                // The link combines blogId and the stored user id preference, which falls back to
                // empty.
                entity.setUrl("http://blog.example/share/blog/" + blogId + "/"
                        + app.util.AppUtils.getPreference("sp_user_id", ""));
                entity.setTitle(blog.getSummary());
                SharePopup popupView = new SharePopup(this, entity);
                AppUtils.setPopupLayoutInScreen(popupView, true);
                popupView.showWithAnimation(view);
                break;
            }
            case R.id.tv_good_num: {
                if (!app.util.AppUtils.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (blog == null) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", blog.get_id());
                map.put("type", "文章");
                // liked picks the request; it changes only in the success callbacks.
                if (liked) {
                    blogPresenter.unlike(map);
                } else {
                    blogPresenter.like(map);
                }
                break;
            }
            case R.id.tv_follow: {
                if (!app.util.AppUtils.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (blog == null) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // Follow targets the post author; userInfo is set together with blog, so the blog
                // check covers it.
                map.put("id", userInfo.getId());
                if (following) {
                    followPresenter.unfollow(map);
                } else {
                    followPresenter.follow(map);
                }
                break;
            }
            case R.id.rl_user_info: {
                if (blog == null) {
                    return;
                }
                intent = new Intent(context, PersonInfoActivity.class).putExtra("userId", userInfo.getId());
                startActivity(intent);
                break;
            }
            case R.id.tv_comment_num: {
                rv.scrollToPosition(1);
                break;
            }
        }
    }

    /**
     * Repeats the iv_back branch so the system back key returns the same result. setResult must
     * run before super, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (blog != null) {
            Intent intent = new Intent();
            intent.putExtra("blog", blog);
            intent.putExtra("position", position);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onAddCommentFail(String error_code, String error_msg) {
        showToast("评论失败");
    }

    @Override
    public void onAddCommentSuccess(Object data) {
        // Page goes back to 1 so the reload clears the list instead of appending a second copy.
        page = 1;
        replyParentId = "";
        blogPresenter.getCommentList(blogId, "", page);
        showToast("评论成功");
    }

    @Override
    public void onCommentListFail(String error_code, String error_msg) {
        showToast("获取评论失败");
    }

    @Override
    public void onCommentListSuccess(List<BlogCommentResponse> replies) {
        // A null list leaves the views and hasMore unchanged.
        if (replies == null) {
            return;
        }
        int commentSize = replies.size();
        // The comment section is hidden only when the first page is empty; an empty later page
        // keeps it visible.
        if (commentSize == 0 && page == 1) {
            commentContainer.setVisibility(View.GONE);
        } else {
            commentContainer.setVisibility(View.VISIBLE);
        }
        // Fewer than 20 results counts as the last page. For example, 20 results show load-more
        // and keep hasMore true, while 7 show no-more and set it false. A final page of exactly 20
        // still shows load-more until a later request returns fewer.
        if (commentSize < 20) {
            loadMoreView.setVisibility(View.GONE);
            noMoreView.setVisibility(View.VISIBLE);
            hasMore = false;
        } else {
            loadMoreView.setVisibility(View.VISIBLE);
            noMoreView.setVisibility(View.GONE);
            hasMore = true;
        }
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            comments.clear();
        }
        comments.addAll(replies);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeSuccess(Object data) {
        // The count is adjusted locally rather than fetched again: 12 becomes 13 and is shown
        // through formatCount. The blog copy is updated too, so the caller receives the new state.
        likeCount += 1;
        tvGoodNum.setText(AppUtils.formatCount(String.valueOf(likeCount)));
        tvGoodNum.setSelected(true);
        liked = true;
        if (blog != null) {
            blog.setIs_like(true);
            blog.setLike_count(likeCount + "");
        }
    }

    @Override
    public void onUnlikeSuccess(Object data) {
        // Reverse of onLikeSuccess, for example 13 back to 12, with the selected state cleared.
        likeCount -= 1;
        tvGoodNum.setText(AppUtils.formatCount(String.valueOf(likeCount)));
        tvGoodNum.setSelected(false);
        liked = false;
        if (blog != null) {
            blog.setIs_like(false);
            blog.setLike_count(likeCount + "");
        }
    }

    @Override
    public void onFollowSuccess(Object data) {
        // Label, selected state, flag and blog copy change together, so the next tap sends an
        // unfollow.
        tvFollow.setText("已关注");
        tvFollow.setSelected(true);
        following = true;
        if (blog != null) {
            blog.setIs_follow(true);
        }
    }

    @Override
    public void onUnfollowSuccess(Object data) {
        tvFollow.setText("关注");
        tvFollow.setSelected(false);
        following = false;
        if (blog != null) {
            blog.setIs_follow(false);
        }
    }

    @Override
    public void onUnfollowFail(String error_code, String error_msg) {
        showToast("取消失败");
    }

    @Override
    public void onLikeFail(String error_code, String error_msg) {
        showToast(error_msg);
    }

    @Override
    public void onFollowFail(String error_code, String error_msg) {
    }

    @Override
    public void onUnlikeFail(String error_code, String error_msg) {
        showToast(error_msg);
    }

    @Override
    public void onBlogDetailFail(String error_code, String error_msg) {
        showToast(error_msg);
    }

    @Override
    public void onRecordFail(String error_code, String error_msg) {

    }

    @Override
    public void onRecordSuccess(Object data) {

    }

    @Override
    public void onBlogDetailSuccess(MyBlogResponse response) {
        // A null response leaves blog null, so the guarded actions keep returning early.
        if (response != null) {
            blog = response;
            userInfo = response.getUser_info();

            // ivState is shown only for user types that isTargetType accepts.
            if (AppUtils.isTargetType(userInfo.getUser_type())) {
                ivState.setVisibility(View.VISIBLE);
            } else {
                ivState.setVisibility(View.GONE);
            }
            // The avatar URL is sized to 32 dp converted to pixels on both sides, for example 96
            // px at a density of 3.0.
            int size = app.util.AppUtils.dpToPx(context, 32.0F);
            app.util.AppUtils.loadImage(AppUtils.fitImageUrl(AppUtils.buildPictureUrl(userInfo.getAvatar()),
                    size, size), ivAvatar);
            tvName.setText(userInfo.getNickname());
            tvTime.setText(app.util.AppUtils.formatTimeAgo(app.util.AppUtils.formatUtcTime(response.getCreate_time())));
            tvCommentNum.setText(AppUtils.formatCount(response.getComm_count()));

            String summary = response.getSummary();
            if (!TextUtils.isEmpty(summary)) {
                tvSummary.setVisibility(View.VISIBLE);
                tvSummary.setText(summary);
            } else {
                tvSummary.setVisibility(View.GONE);
            }

            // liked, likeCount and following are seeded here and afterwards changed only by the
            // like and follow callbacks.
            liked = response.isIs_like();
            tvGoodNum.setSelected(liked);
            tvGoodNum.setText(AppUtils.formatCount(response.getLike_count()));
            // The like count string is parsed so that onLikeSuccess and onUnlikeSuccess can add to
            // it and subtract from it.
            likeCount = Integer.parseInt(response.getLike_count());
            following = response.isIs_follow();
            tvFollow.setSelected(following);
            tvFollow.setText(following ? "已关注" : "关注");

            MyBlogResponse.Tag tag = response.getTag();
            if (tag != null && !TextUtils.isEmpty(tag.getTopic())) {
                tvTopic.setVisibility(View.VISIBLE);
                tvTopic.setText(tag.getTopic());
                // The listener captures the effectively final tag and opens TopicTypeActivity with
                // its topic as the "type" extra.
                tvTopic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TopicTypeActivity.class).putExtra("type", tag
                                .getTopic());
                        startActivity(intent);
                    }
                });
            } else {
                tvTopic.setVisibility(View.GONE);
            }

            tvHot.setText("热度：" + AppUtils.formatCount(response.getRead_count()));
            // This local shadows the position field; the field keeps the caller's index.
            MyBlogResponse.Position position = response.getPosition();
            if (position != null && !TextUtils.isEmpty(position.getShow())) {
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText("来自：" + position.getShow());
            } else {
                tvLocation.setVisibility(View.GONE);
            }
            tvCommentNum.setText(AppUtils.formatCount(response.getComm_count()));

            List<String> attachments = response.getAttachment();
            // Only the first attachment is downloaded, to size the pager; the pager adapter
            // receives the whole list.
            if (attachments != null && attachments.size() > 0) {
                tvPageIndex.setVisibility(View.VISIBLE);
                RequestBuilder<Bitmap> tb = Glide.with(context).asBitmap();
                tb.load(AppUtils.buildPictureUrl(attachments.get(0)));
                // Pager setup happens only inside this callback, after the first bitmap has been
                // decoded.
                tb.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Size the image pager to the first picture's aspect ratio
                        float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
                        // Worked example: a 1000x1500 bitmap gives a ratio of 1.5, so a 1080 px
                        // screen gives a pager 1620 px tall.
                        int imageHeight = (int) (ratio * screenWidth);
                        int imagesSize = attachments.size();
                        // The counter starts at 1 of n; the page change listener receives the
                        // count and the computed height.
                        tvPageIndex.setText("1/" + imagesSize);

                        screenWidth = app.util.AppUtils.getScreenWidth(context);

                        imagePager.setAdapter(new BlogImagePagerAdapter(BlogDetailActivity.this, imagesSize,
                                attachments));
                        ViewGroup.LayoutParams lp = imagePager.getLayoutParams();
                        lp.height = imageHeight;
                        imagePager.setLayoutParams(lp);
                        imagePager.addOnPageChangeListener(new BlogPageChangeListener(BlogDetailActivity.this,
                                imagesSize, imageHeight));
                    }
                });
            } else {
                // With no attachments the page counter is hidden and the pager gets no adapter.
                tvPageIndex.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This and the other empty finish and record callbacks exist to satisfy the view interfaces
     * and do nothing here.
     */
    @Override
    public void onBlogDetailFinish() {

    }

    @Override
    public void onUnlikeFinish() {

    }

    @Override
    public void onRecordFinish() {

    }

    @Override
    public void onUnfollowFinish() {

    }

    @Override
    public void onFollowFinish() {

    }

    @Override
    public void onCommentListFinish() {

    }

    @Override
    public void onAddCommentFinish() {

    }

    @Override
    public void onLikeFinish() {

    }
}
