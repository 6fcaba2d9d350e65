/*
 * Shows one blog post and its comments. The post's web page loads in a WebView inside the comment
 * list's header, and the post data and paged comments come through ArticlePresenter. The user can
 * comment, like, follow the author and share. onCreate wires the views, listeners and presenters,
 * then fires the comment-list, blog and read-report requests. Results come back through the
 * view-interface callbacks, which update shared fields such as blogResponse, likeCount, isLiked
 * and isFollowing. Actions that need post data break out while blogResponse is still null, and on
 * exit the possibly modified blogResponse goes back to the caller with its list position.
 */
package com.zenvero.android.petknow.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.entity.ShareEntity;
import com.zenvero.android.petknow.bean.response.BlogCommentResponse;
import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.ui.activity.circle.PersonInfoActivity;
import com.zenvero.android.petknow.ui.activity.circle.TopicTypeActivity;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.BlogCommentAdapter;
import com.zenvero.android.petknow.ui.widget.MyEditText;

import app.util.AppUtils;
import app.mvp.ArticlePresenter;
import app.mvp.AppPresenter;
import app.mvp.UserController;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.blog.BlogWebChromeClient;
import app.ui.listeners.blog.BlogWebCommentClickListener;
import app.ui.listeners.blog.BlogWebScrollListener;
import app.ui.listeners.blog.BlogWebTextWatcher;
import app.ui.listeners.blog.BlogWebViewClient;
import app.ui.popup.SharePopup;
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
 * Implements the view interfaces of several presenters so that this one instance receives the
 * callbacks of ArticlePresenter, AppPresenter and the UserController created in bindBlog.
 */
public class BlogWebDetailActivity extends BaseActivity implements CommentListView, LoadingView, FollowView, LikeView, BlogContentView, ShareView, View.OnClickListener, ErrorView, BaseView {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    /**
     * Comment list whose adapter is given headerView and footerView as well as the comments.
     */
    @BindView(2131296679)
    public RecyclerView rv;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.iv_state)
    public ImageView ivState;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_follow)
    public TextView tvFollow;
    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;

    @BindView(R.id.et_content)
    public MyEditText etContent;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.rl_comment_add)
    public RelativeLayout rlCommentAdd;
    @BindView(R.id.tv_good_num)
    public TextView tvGoodNum;
    @BindView(R.id.tv_comment_num)
    public TextView tvCommentNum;
    //---------------以下是头部
    public View headerView, footerView;
    /**
     * Built in onCreate with the same comments list instance, so changes to comments reach the
     * screen only after notifyDataSetChanged.
     */
    public BlogCommentAdapter commentAdapter;
    public LinearLayout loadMoreLayout, noMoreLayout;
    public Context context;

    /**
     * Shared with the adapter, so it is changed in place and never replaced.
     */
    public List<BlogCommentResponse> comments = new ArrayList<>();
    /**
     * Paging state: hasMore is recomputed from each page's size in onCommentsLoaded, and page
     * starts at 1 and is reset to 1 after a successful comment.
     */
    public boolean hasMore = true;
    public int page = 1;
    public String blogUrl;
    public String blogId;
    /**
     * Parent passed with a new comment; the empty string is what the top-level input and
     * onCommentSuccess reset it to.
     */
    public String parentId = "";
    /**
     * Copies of the server's follow and like flags, set in bindBlog and flipped only by the
     * success callbacks, so a failed request leaves them unchanged.
     */
    public boolean isFollowing = false;
    public boolean isLiked = false;
    public int scrollOffset = 0;
    public TextView summaryText, headerName, headerTime, headerFollow, headerCommentNum, headerGoodNum;
    public ImageView headerAvatar, headerState, likeButton;
    public RelativeLayout headerBar;
    public int headerBottom = 0;
    public WebView webView;
    /**
     * Parsed from the blog's like_count in bindBlog, then adjusted locally by one on each like or
     * unlike success instead of being reloaded.
     */
    public int likeCount = 0;
    /**
     * Stays null until bindBlog receives data, and most click handlers treat null as "not ready"
     * and do nothing.
     */
    public MyBlogResponse blogResponse;
    /**
     * Created only in bindBlog, so every follow path checks blogResponse first to avoid calling it
     * while still null.
     */
    public UserController followPresenter;
    public ArticlePresenter blogPresenter;
    /**
     * Index of the post in the caller's list, defaulting to 0, sent back with the result so the
     * caller can update that row.
     */
    public int listPosition = 0;
    public TextView topicText;
    public TextView positionText;
    public RelativeLayout userLayout;
    public TextView heatText;
    public MyBlogResponse.UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492895);
        // Must run after setContentView so that the @BindView ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        // May be null if the caller sent no "id" extra; it is used unchecked in the URL, the
        // requests and the adapter.
        blogId = intent.getStringExtra("id");
        listPosition = intent.getIntExtra("position", 0);
        blogUrl = "https://webapp.petapp.example/embed/blog/" + blogId;

        //初始化导航栏
        ivRight.setVisibility(View.VISIBLE);
        tvTitle.setText("文章详情");
        tvTitle.getPaint().setFakeBoldText(true);

        //初始化列表
        headerView = LayoutInflater.from(context).inflate(2131492920, (ViewGroup) getWindow().getDecorView(), false);
        footerView = LayoutInflater.from(context).inflate(2131493039, (ViewGroup) getWindow().getDecorView(), false);
        commentAdapter = new BlogCommentAdapter(BlogWebDetailActivity.this, comments, headerView, footerView, blogId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(commentAdapter);

        // Footer children are looked up once and then toggled in onCommentsLoaded to show either
        // the load-more or the no-more state.
        loadMoreLayout = footerView.findViewById(2131296539);
        noMoreLayout = footerView.findViewById(2131296538);
        summaryText = headerView.findViewById(2131296911);
        headerName = headerView.findViewById(2131296876);
        headerTime = headerView.findViewById(2131296909);
        headerFollow = headerView.findViewById(2131296848);
        headerAvatar = headerView.findViewById(2131296460);
        headerState = headerView.findViewById(2131296498);
        headerBar = headerView.findViewById(2131296651);
        headerGoodNum = headerView.findViewById(2131296854);
        likeButton = headerView.findViewById(2131296480);
        headerCommentNum = headerView.findViewById(2131296832);

        headerBottom = headerBar.getBottom();

        userLayout = headerView.findViewById(2131296661);

        // Header views are inflated separately from the content view bound by ButterKnife, so
        // their clicks go to onClick rather than the @OnClick method.
        headerFollow.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        likeButton.setOnClickListener(this);

        topicText = headerView.findViewById(2131296912);
        positionText = headerView.findViewById(2131296813);
        heatText = headerView.findViewById(2131296857);

        // bindBlog replaces this listener when the post has a topic, and onClick has no case for
        // this view, so until then a tap does nothing.
        topicText.setOnClickListener(this);

        //设置加粗
        tvFollow.getPaint().setFakeBoldText(true);
        tvName.getPaint().setFakeBoldText(true);
        headerName.getPaint().setFakeBoldText(true);
        tvName.getPaint().setFakeBoldText(true);
        topicText.getPaint().setFakeBoldText(true);
        summaryText.getPaint().setFakeBoldText(true);
        headerCommentNum.getPaint().setFakeBoldText(true);
        tvGoodNum.getPaint().setFakeBoldText(true);
        tvCommentNum.getPaint().setFakeBoldText(true);
        headerFollow.getPaint().setFakeBoldText(true);
        headerGoodNum.getPaint().setFakeBoldText(true);
        heatText.getPaint().setFakeBoldText(true);
        positionText.getPaint().setFakeBoldText(true);


        //评论加载
        blogPresenter = new ArticlePresenter();
        blogPresenter.commentListView = this;
        blogPresenter.loadingView = this;
        blogPresenter.followView = this;
        blogPresenter.likeView = this;
        blogPresenter.errorView = this;
        // First page with an empty parent, which matches the reset done in onCommentSuccess.
        blogPresenter.loadComments(blogId, "", page);
        blogPresenter.loadBlog(blogId);

        // Local presenter used only to report this read with the post id.
        AppPresenter presenter = new AppPresenter();
        presenter.view = this;
        presenter.reportRead("阅读", blogId);

        // Scrolling, comment-item taps and input changes are handled by separate listener classes,
        // each of which is given this activity.
        rv.addOnScrollListener(new BlogWebScrollListener(this, layoutManager));
        commentAdapter.itemClickListener = new BlogWebCommentClickListener(this);
        webView = headerView.findViewById(R.id.web_view);

        // Submit starts disabled, and the text watcher attached on the next line is given this
        // activity to react to typing.
        tvSubmit.setEnabled(false);
        etContent.addTextChangedListener(new BlogWebTextWatcher(this));
        showCancelableProgress("数据加载中...");

        //网页加载
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the embedded page, while file-URL pages may
        // not read other files or cross-origin content.
        settings.setJavaScriptEnabled(true);
        // 开启 DOM storage
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Both clients are set before loadUrl so that they see the very first navigation.
        webView.setWebChromeClient(new BlogWebChromeClient(this));
        webView.setWebViewClient(new BlogWebViewClient(this));


        webView.loadUrl(blogUrl);
    }

    @Override
    public void onCommentsLoaded(List<BlogCommentResponse> list) {
        // A null list is ignored completely, leaving the paging flags and the footer as they were.
        if (list != null) {
            int count = list.size();
            // The footer is hidden only for an empty first page; an empty later page still shows
            // it so that the no-more row appears.
            if (count == 0 && page == 1) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.VISIBLE);
            }
            // A page size of 20 is assumed: 19 items ends paging, while exactly 20 keeps hasMore
            // true even if the next page then comes back empty.
            if (count < 20) {
                loadMoreLayout.setVisibility(View.GONE);
                noMoreLayout.setVisibility(View.VISIBLE);
                hasMore = false;
            } else {
                loadMoreLayout.setVisibility(View.VISIBLE);
                noMoreLayout.setVisibility(View.GONE);
                hasMore = true;
            }
            // Page 1 replaces the list, which is how the reload after commenting drops stale
            // entries; other pages append, and page is not advanced here.
            if (page == 1) {
                comments.clear();
            }
            comments.addAll(list);
            commentAdapter.notifyDataSetChanged();
        }
    }

    public void onRefresh() {
    }

    /**
     * Loading hooks from the presenters have no effect on this screen.
     */
    @Override
    public void onLoadBegin() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onLoadCommentsFailed(String code, String msg) {
        showToast("获取评论失败");
    }

    @Override
    public void onRequestError(String code, String msg) {
        showToast(msg);
    }

    @Override
    public void onShowError(String code, String msg) {
        showToast(msg);
    }

    /**
     * Errors reported as ignorable are dropped without a message.
     */
    @Override
    public void onIgnoredError(String code, String msg) {
    }

    @Override
    public void onCommentSuccess(Object data) {
        showToast("评论成功");
        // Resetting page to 1 before the reload makes onCommentsLoaded clear the old list instead
        // of appending duplicates.
        page = 1;
        parentId = "";
        blogPresenter.loadComments(blogId, "", 1);
    }

    @Override
    public void onCommentFailed(String code, String msg) {
        showToast("评论失败");
    }

    @Override
    public void onDismissDialog(){
    }

    @Override
    public void onBackPressed() {
        // A result is set only once the blog has loaded, so an early back press leaves the caller
        // with the default result and nothing to read.
        if (blogResponse != null) {
            Intent intent = new Intent();
            intent.putExtra("blog", blogResponse);
            intent.putExtra("position", listPosition);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Handles views bound from the content layout; the header's copies of the follow, user and
     * like controls go through onClick instead.
     */
    @OnClick(value = {R.id.iv_back, 2131296523, R.id.rl_comment_add, R.id.tv_submit, R.id.iv_share, R.id.tv_follow, R.id.tv_good_num, R.id.iv_right, R.id.iv_back2, R.id.rl_user, R.id.tv_comment_num})
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_back2:
                // Same result as onBackPressed, so the caller gets updated like and follow state
                // from either way out.
                if (blogResponse != null) {
                    intent = new Intent();
                    intent.putExtra("blog", blogResponse);
                    intent.putExtra("position", listPosition);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.iv_share:
            case R.id.iv_right:
                // Sharing requires login first and then loaded data, because the title comes from
                // the blog summary.
                if (!AppUtils.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    break;
                }
                if (blogResponse == null) {
                    break;
                }
                ShareEntity shareEntity = new ShareEntity();
                // The share link combines the blog id with the stored user id, which falls back to
                // an empty string.
                shareEntity.setUrl("http://webapp.petapp.example/share/blog/" + blogId + "/" + AppUtils.getPreference("sp_user_id", ""));
                shareEntity.setTitle(blogResponse.getSummary());
                SharePopup sharePopup = new SharePopup(this, shareEntity);
                app.util2.AppUtils.setPopupLayoutInScreen(sharePopup, true);
                sharePopup.showWithAnimation(v);
                break;
            case 2131296523:
                if (AppUtils.isLoggedIn()) {
                    // Opening the input this way always starts a top-level comment by clearing
                    // parentId.
                    parentId = "";
                    rlCommentAdd.setVisibility(View.VISIBLE);
                    app.util2.AppUtils.showKeyboard(etContent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.rl_comment_add:
                rlCommentAdd.setVisibility(View.GONE);
                app.util2.AppUtils.hideKeyboard(etContent);
                break;
            case R.id.tv_submit:
                if (!AppUtils.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    break;
                }
                // Input is trimmed, so whitespace-only text counts as empty and stops here without
                // sending.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不能为空");
                    return;
                }
                // The field is cleared and hidden before the request, and onCommentSuccess or
                // onCommentFailed reports the outcome.
                etContent.setText("");
                app.util2.AppUtils.hideKeyboard(etContent);
                rlCommentAdd.setVisibility(View.GONE);
                HashMap<String, Object> map = new HashMap<>();
                map.put("bid", blogId);
                map.put("parent", parentId);
                map.put("content", content);
                blogPresenter.submitComment(map);
                break;
            case R.id.tv_follow:
                if (AppUtils.isLoggedIn()) {
                    // followPresenter and userInfo exist only after bindBlog, which this null
                    // check stands in for.
                    if (blogResponse == null) {
                        break;
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id", userInfo.getId());
                    // Follow or unfollow is chosen from the local flag, which changes only when
                    // the matching success callback runs.
                    if (isFollowing) {
                        followPresenter.unfollow(params);
                    } else {
                        followPresenter.follow(params);
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_good_num:
                if (!AppUtils.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    break;
                }
                if (blogResponse == null) {
                    break;
                }
                HashMap<String, Object> param = new HashMap<>();
                // The like request uses the id from the loaded blog, not the blogId extra.
                param.put("id", blogResponse.get_id());
                param.put("type", "文章");
                if (isLiked) {
                    blogPresenter.unlike(param);
                } else {
                    blogPresenter.like(param);
                }
                break;
            case R.id.rl_user:
                if (blogResponse == null) {
                    break;
                }
                intent = new Intent(context, PersonInfoActivity.class).putExtra("userId", userInfo.getId());
                startActivity(intent);
                break;
            case R.id.tv_comment_num:
                // Jumps the list to adapter position 1 to bring the comments into view.
                rv.scrollToPosition(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNoopSuccess(Object data) {
    }

    @Override
    public void onFollowSuccess(Object data) {
        // The toolbar and header copies of the follow control are updated together, and
        // blogResponse too, so the result sent back carries the new state.
        tvFollow.setText("已关注");
        tvFollow.setSelected(true);
        headerFollow.setText("已关注");
        headerFollow.setSelected(true);
        isFollowing = true;
        if (blogResponse != null) {
            blogResponse.setIs_follow(isFollowing);
        }
    }

    @Override
    public void onFollowFailed(String code, String msg) {
    }

    @Override
    public void onUnfollowSuccess(Object data) {
        tvFollow.setText("关注");
        tvFollow.setSelected(false);
        headerFollow.setText("关注");
        headerFollow.setSelected(false);
        isFollowing = false;
        if (blogResponse != null) {
            blogResponse.setIs_follow(isFollowing);
        }
    }

    @Override
    public void onLikeSuccess(Object data) {
        // For example, a count of 9 becomes 10, is shown through formatCount, and is stored back
        // into blogResponse as the string "10".
        likeCount++;
        tvGoodNum.setText(app.util2.AppUtils.formatCount(String.valueOf(likeCount)));
        tvGoodNum.setSelected(true);
        isLiked = true;
        likeButton.setSelected(isLiked);
        if (blogResponse != null) {
            blogResponse.setIs_like(true);
            blogResponse.setLike_count(likeCount + "");
        }

    }

    @Override
    public void onLikeFailed(String code, String msg) {
        showToast("点赞失败");
    }

    @Override
    public void onUnlikeSuccess(Object data) {
        // Mirror of onLikeSuccess: the count drops by one, for example from 10 to 9, and both the
        // selection state and blogResponse are cleared.
        likeCount--;
        tvGoodNum.setText(app.util2.AppUtils.formatCount(String.valueOf(likeCount)));
        tvGoodNum.setSelected(false);
        isLiked = false;
        likeButton.setSelected(isLiked);
        if (blogResponse != null) {
            blogResponse.setIs_like(false);
            blogResponse.setLike_count(likeCount + "");
        }
    }

    @Override
    public void onUnlikeFailed(String code, String msg) {
        showToast("取消失败");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Switches on raw ids to handle the header copies of follow, user and like, applying the
        // same login and loaded-data checks as onViewClicked.
        switch (v.getId()) {
            case 2131296848:
                if (AppUtils.isLoggedIn()) {
                    if (blogResponse == null) {
                        break;
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id", userInfo.getId());
                    if (isFollowing) {
                        followPresenter.unfollow(params);
                    } else {
                        followPresenter.follow(params);
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case 2131296661:
                if (blogResponse == null) {
                    break;
                }
                intent = new Intent(context, PersonInfoActivity.class).putExtra("userId", userInfo.getId());
                startActivity(intent);
                break;
            case 2131296480:
                if (AppUtils.isLoggedIn()) {
                    if (blogResponse == null) {
                        break;
                    }
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("id", blogResponse.get_id());
                    param.put("type", "文章");
                    if (isLiked) {
                        blogPresenter.unlike(param);
                    } else {
                        blogPresenter.like(param);
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;

        }
    }

    @Override
    public void bindBlog(MyBlogResponse myBlogResponse) {
        // A null response is ignored, leaving blogResponse null so that the guarded actions stay
        // disabled.
        if (myBlogResponse != null) {
            blogResponse = myBlogResponse;
            userInfo = blogResponse.getUser_info();
            // The badge is shown or hidden on both the toolbar and header copies, based on the
            // author's user type.
            if (app.util2.AppUtils.isTargetType(userInfo.getUser_type())) {
                ivState.setVisibility(View.VISIBLE);
                headerState.setVisibility(View.VISIBLE);
            } else {
                ivState.setVisibility(View.GONE);
                headerState.setVisibility(View.GONE);
            }
            // 32 dp is converted to pixels once and used for both the width and the height of the
            // fitted avatar URL for the two avatar views.
            int px = AppUtils.dpToPx(context, 32.0F);
            AppUtils.loadImage(app.util2.AppUtils.fitImageUrl(app.util2.AppUtils.buildPictureUrl(userInfo.getAvatar()), px, px), ivAvatar);
            AppUtils.loadImage(app.util2.AppUtils.fitImageUrl(app.util2.AppUtils.buildPictureUrl(userInfo.getAvatar()), px, px), headerAvatar);
            tvName.setText(userInfo.getNickname());
            headerName.setText(userInfo.getNickname());
            tvTime.setText(AppUtils.formatTimeAgo(AppUtils.formatUtcTime(myBlogResponse.getCreate_time())));
            headerTime.setText(AppUtils.formatTimeAgo(AppUtils.formatUtcTime(myBlogResponse.getCreate_time())));
            tvCommentNum.setText(app.util2.AppUtils.formatCount(myBlogResponse.getComm_count()));

            MyBlogResponse.Tag tag = myBlogResponse.getTag();
            if (tag != null && !TextUtils.isEmpty(tag.getTopic())) {
                topicText.setVisibility(View.VISIBLE);
                topicText.setText(tag.getTopic());
                // The listener captures this tag, so a later bindBlog call replaces it with one
                // for the new topic.
                topicText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TopicTypeActivity.class);
                        intent.putExtra("type", tag.getTopic());
                        startActivity(intent);
                    }
                });
            } else {
                topicText.setVisibility(View.GONE);
            }
            heatText.setText("热度：" + app.util2.AppUtils.formatCount(myBlogResponse.getRead_count()));
            MyBlogResponse.Position position = myBlogResponse.getPosition();
            if (position != null && !TextUtils.isEmpty(position.getShow())) {
                positionText.setVisibility(View.VISIBLE);
                positionText.setText("来自：" + position.getShow());
            } else {
                positionText.setVisibility(View.GONE);
            }
            isLiked = myBlogResponse.isIs_like();
            tvGoodNum.setSelected(isLiked);
            tvGoodNum.setText(app.util2.AppUtils.formatCount(myBlogResponse.getLike_count()));
            // like_count must be a decimal integer string, since Integer.parseInt throws
            // NumberFormatException on anything else, including an empty value.
            likeCount = Integer.parseInt(myBlogResponse.getLike_count());
            likeButton.setSelected(isLiked);
            // Created here rather than in onCreate, and the same instance receives both the follow
            // and the unfollow callbacks.
            followPresenter = new UserController();
            followPresenter.followView = this;
            followPresenter.unfollowView = this;
            isFollowing = myBlogResponse.isIs_follow();
            tvFollow.setSelected(isFollowing);
            headerFollow.setSelected(isFollowing);
            String label = isFollowing ? "已关注" : "关注";
            tvFollow.setText(label);
            headerFollow.setText(label);
            // The summary is written only when non-empty, so an empty one leaves the header text
            // as inflated.
            if (!TextUtils.isEmpty(myBlogResponse.getSummary())) {
                summaryText.setText(myBlogResponse.getSummary());
            }
        }

    }

    /**
     * Remaining presenter hooks are left without effect.
     */
    @Override
    public void onLoadEnd() {}

    @Override
    public void onReady() {}

    @Override
    public void onShowLoading() {}

    @Override
    public void onHideLoading() {}
}
