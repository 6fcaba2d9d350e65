/*
 * Shows another user's profile: a top bar and a header with name, avatar, counts, gender, age,
 * zodiac sign and a type badge, followed by that user's posts in a paged RecyclerView, plus a
 * follow toggle and a share popup. onCreate reads the userId extra, makes this activity the view
 * of an ArticlePresenter and a UserController, and starts the first load. loadBlogs asks for one
 * page of posts and the profile together. Results come back through the BlogView, UserView and
 * follow callbacks, which fill the shared blogs list, the page and hasMore counters, the loaded
 * user and the isFollowed flag. Pull-to-refresh starts again from page 1, and the back, share and
 * follow clicks go through onViewClicked.
 */
package com.zenvero.android.petknow.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.entity.ShareEntity;
import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.bean.response.UserResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.MyAddAdapter;

import app.util.AppUtils;
import app.mvp.ArticlePresenter;
import app.mvp.UserController;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.circle.PersonInfoClickListener;
import app.ui.listeners.circle.PersonInfoScrollListener;
import app.ui.popup.SharePopup;
import app.main.client.core.view.BlogView;
import app.view.FollowView;
import app.view.LikeView;
import app.main.client.core.view.UserView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonInfoActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BlogView, UserView,
        FollowView, LikeView {

    @BindView(R.id.srl)
    public SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_head)
    public LinearLayout llHead;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_state)
    public ImageView iv_state;
    @BindView(R.id.tv_follow)
    public TextView tv_follow;
    /**
     * These header and footer views are not bound by annotation; onCreate looks them up in the
     * inflated headerView and footerView, so they are null until then.
     */
    public ImageView backgroundImage;
    public ImageView vipIcon;
    public TextView followButton;
    public LinearLayout moreLayout;
    public LinearLayout noMoreLayout;
    public TextView maleView;
    public Context context;
    public View footerView;
    public View headerView;
    public ImageView avatarSmall;
    public TextView fansCountView;
    public TextView followCountView;
    public TextView publishCountView;
    public TextView nameSmallView;
    public TextView signText;
    public TextView femaleView;
    public TextView birthdayView;
    public TextView organizationView;
    public MyAddAdapter adapter;
    public int offset = 0;
    /**
     * The 255 only holds until onCreate replaces it with 180dp in pixels, which happens before the
     * scroll listener is attached.
     */
    public int scrollDistance = 255;
    public List<MyBlogResponse> blogs = new ArrayList<>();
    /**
     * onRefresh sets page back to 1. loadBlogs and onLoadFailed lower it by one when a later page
     * fails. While it is 1, onBlogsLoaded replaces the list instead of appending to it.
     */
    public int page = 1;  //博文当前页数
    public boolean hasMore = true;  //博文是否有更多内容
    /**
     * Set from the profile in onUserLoaded and changed only by the follow and unfollow success
     * callbacks; onViewClicked reads it to choose between follow and unfollow.
     */
    public boolean isFollowed = false;  //当前用户是否已关注
    public ArticlePresenter blogPresenter;
    public UserController followPresenter;

    /**
     * Null until onUserLoaded receives a non-null profile; while it is null, share and follow
     * clicks do nothing, and onUserError leaves it unchanged.
     */
    public UserResponse user;
    public String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        AppUtils.setLightStatusBar(this);
        ButterKnife.bind(this);
        context = this;
        // Null if the Intent has no userId extra; the value goes unchanged to both the post
        // request and the profile request.
        userId = getIntent().getStringExtra("userId");

        srl.setColorSchemeResources(R.color.theme_green);
        srl.setOnRefreshListener(this);


        //开始刷新,设置当前状态
        srl.setRefreshing(true);

        // Both presenters report back to this activity; the UserController uses it for profile,
        // follow and unfollow results alike.
        blogPresenter = new ArticlePresenter();
        blogPresenter.view = this;
        followPresenter = new UserController();
        followPresenter.profileView = this;
        followPresenter.followView = this;
        followPresenter.unfollowView = this;
        // The load starts before the adapter, footer and header views below exist; the result
        // callbacks use those views, so they rely on arriving after onCreate returns.
        loadBlogs();


        // Both layouts are inflated with the decor view only for layout parameters (attachToRoot
        // is false) and are then passed to the adapter along with the blogs list.
        footerView = LayoutInflater.from(context).inflate(R.layout
                .mini_load_more, (ViewGroup) getWindow().getDecorView(),
                false);
        headerView = LayoutInflater.from(context).inflate(R.layout
                .activity_person_info_head, (ViewGroup) getWindow().getDecorView(), false);
        //博文宽度
        int itemWidth = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 48f);
        // itemWidth is the screen width less 48dp; on a 1080px screen at density 3 that is 1080 -
        // 144 = 936px.
        adapter = new MyAddAdapter(PersonInfoActivity.this, blogs, headerView, footerView,
                itemWidth, null);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);

        // The footer has two states: ll_more while more pages may exist, and ll_no_more once a
        // short page arrives; onBlogsLoaded switches between them.
        moreLayout = footerView.findViewById(R.id.ll_more);
        noMoreLayout = footerView.findViewById(R.id.ll_no_more);

        avatarSmall = headerView.findViewById(R.id.iv_icon);
        fansCountView = headerView.findViewById(R.id.tv_fans_count);//粉丝数
        followCountView = headerView.findViewById(R.id.tv_follow_count);
        publishCountView = headerView.findViewById(R.id.tv_publish_count);
        nameSmallView = headerView.findViewById(R.id.tv_name_small);
        maleView = headerView.findViewById(R.id.tv_people_male);
        femaleView = headerView.findViewById(R.id.tv_people_female);
        birthdayView = headerView.findViewById(R.id.tv_birthday);
        organizationView = headerView.findViewById(R.id.tv_organization);
        backgroundImage = headerView.findViewById(R.id.iv_background);
        followButton = headerView.findViewById(R.id.tv_follow_button);
        vipIcon = headerView.findViewById(R.id.iv_state_small);
        signText = headerView.findViewById(R.id.tv_sign);
        // Fake bold makes the Paint draw the text heavier without needing a bold typeface.
        tv_follow.getPaint().setFakeBoldText(true);
        followButton.getPaint().setFakeBoldText(true);
        publishCountView.getPaint().setFakeBoldText(true);
        followCountView.getPaint().setFakeBoldText(true);
        fansCountView.getPaint().setFakeBoldText(true);
        nameSmallView.getPaint().setFakeBoldText(true);
        tvName.getPaint().setFakeBoldText(true);
        femaleView.getPaint().setFakeBoldText(true);
        maleView.getPaint().setFakeBoldText(true);
        birthdayView.getPaint().setFakeBoldText(true);
        organizationView.getPaint().setFakeBoldText(true);
        signText.getPaint().setFakeBoldText(true);

        // The header's follow button gets its own listener object, while the top bar's tv_follow
        // reaches onViewClicked through the view binding.
        followButton.setOnClickListener(new PersonInfoClickListener(PersonInfoActivity.this));

        // For example, 540px at density 3; it is set before the scroll listener is added.
        scrollDistance = AppUtils.dpToPx(context, 180f);
        rv.addOnScrollListener(new PersonInfoScrollListener(PersonInfoActivity.this, linearLayoutManager));

    }

    /**
     * 加载博文的方法
     */
    public void loadBlogs() {
        // With a network, one call fetches the current page of posts and another fetches the
        // profile, so each page load also reloads the header. Without a network, the spinner
        // stops. On page 1 the list is hidden; on a later page the counter drops by one and the
        // list stays visible.
        if (AppUtils.checkNetworkAvailable()) {
            blogPresenter.getBlogs("", userId, page);
            followPresenter.getUserInfo(userId);
        } else {
            srl.setRefreshing(false);
            if (page == 1) {
                rv.setVisibility(View.GONE);
            } else {
                page--;
                rv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any non-null list counts as success, even an empty one, while a null list takes the failure
     * path. A page with fewer than 20 posts is treated as the last: 19 posts switch the footer to
     * ll_no_more and set hasMore false, while 20 keep ll_more and set hasMore true.
     */
    @Override
    public void onBlogsLoaded(List<MyBlogResponse> blogResponses) {
        //取消刷新状态
        srl.setRefreshing(false);
        if (blogResponses == null) {
            onLoadFailed();
            return;
        }

        //得到新的博客数目
        int newBlogsCount = blogResponses.size();
        rv.setVisibility(View.VISIBLE);
        if (newBlogsCount < 20) {
            //博文数目小于20
            moreLayout.setVisibility(View.GONE);
            noMoreLayout.setVisibility(View.VISIBLE);
            hasMore = false;
        } else {
            //博文数目不少于20
            moreLayout.setVisibility(View.VISIBLE);
            noMoreLayout.setVisibility(View.GONE);
            hasMore = true;
        }

        //如果是第一页,则清除原来的博文
        if (page == 1) {
            blogs.clear();
        }
        blogs.addAll(blogResponses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBlogsError(String errorCode, String msg) {
        // Errors share the null-list path, so the error code and message are not shown.
        onLoadFailed();
    }

    /**
     * On page 1 there is nothing to keep, so the list is hidden. On a later page the loaded posts
     * stay visible, a toast reports the failure and page drops by one.
     */
    public void onLoadFailed() {
        srl.setRefreshing(false);
        if (page == 1) {
            rv.setVisibility(View.GONE);
        } else {
            page--;
            AppUtils.showToast("数据加载失败");
            rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingDone() {
    }

    @Override
    public void onLoadEnd() {
    }

    /**
     * Fills the top bar and the header from the profile; a null profile changes nothing.
     */
    @Override
    public void onUserLoaded(UserResponse user) {
        if (user != null) {
            this.user = user;
            tvName.setText(user.getNickname());
            nameSmallView.setText(user.getNickname());

            //图片加载
            int size_88_dp = AppUtils.dpToPx(context, 88f);
            int size_32_dp = AppUtils.dpToPx(context, 32f);
            String avatarUrl = app.util2.AppUtils.fitImageUrl(app.util2.AppUtils.buildPictureUrl(user.getAvatar()),
                    size_88_dp, size_88_dp);
            AppUtils.loadImage(avatarUrl, ivAvatar);
            String smallAvatarUrl = app.util2.AppUtils.fitImageUrl(app.util2.AppUtils.buildPictureUrl(user.getAvatar()),
                    size_32_dp, size_32_dp);
            AppUtils.loadImage(smallAvatarUrl, avatarSmall);

            fansCountView.setText(app.util2.AppUtils.formatCount(user.getFans_count()));
            followCountView.setText(app.util2.AppUtils.formatCount(user.getFollow_count()));
            publishCountView.setText(app.util2.AppUtils.formatCount(user.getPublish_count()));
            // An empty or null background falls back to the bundled drawable.
            if (TextUtils.isEmpty(user.getBackground())) {
                backgroundImage.setImageResource(R.drawable.mine_bbgg);
            } else {
                AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(user.getBackground()),
                        backgroundImage);
            }

            String genderString = user.getGender();
            // A value of "女" shows only the female label, any other non-empty value shows only the
            // male label, and an empty gender hides both.
            if (TextUtils.isEmpty(genderString)) {
                maleView.setVisibility(View.GONE);
                femaleView.setVisibility(View.GONE);
            } else {
                if (genderString.equals("女")) {
                    maleView.setVisibility(View.GONE);
                    femaleView.setVisibility(View.VISIBLE);
                } else {
                    maleView.setVisibility(View.VISIBLE);
                    femaleView.setVisibility(View.GONE);
                }
            }
            String userBirthday = user.getBirthday();
            // With no birthday, both gender labels are hidden again, overriding the choice above,
            // because they carry the age text.
            if (TextUtils.isEmpty(userBirthday)) {
                birthdayView.setVisibility(View.GONE);
                maleView.setVisibility(View.GONE);
                femaleView.setVisibility(View.GONE);
            } else {
                birthdayView.setVisibility(View.VISIBLE);
                // The birthday is parsed as an integer timestamp to get the zodiac sign and the
                // age. Both gender labels get the same age text, and only the visible one shows
                // it. A non-numeric value throws, the exception is caught and printed, and the
                // labels keep their previous text while birthdayView stays visible.
                try {
                    birthdayView.setText(AppUtils.getZodiacSign(Integer.parseInt(userBirthday)));
                    femaleView.setText(AppUtils.getAgeText(AppUtils.timestampToDate
                            (Integer.parseInt(userBirthday))));
                    maleView.setText(AppUtils.getAgeText(AppUtils.timestampToDate
                            (Integer.parseInt(userBirthday))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // One check controls both the top-bar badge and the header badge.
            if (app.util2.AppUtils.isTargetType(user.getUser_type())) {
                iv_state.setVisibility(View.VISIBLE);
                vipIcon.setVisibility(View.VISIBLE);
            } else {
                iv_state.setVisibility(View.GONE);
                vipIcon.setVisibility(View.GONE);
            }
            // The top and header follow controls always get the same selected state and text.
            isFollowed = user.isIs_follow();
            if (isFollowed) {
                followButton.setSelected(true);
                tv_follow.setSelected(true);
                tv_follow.setText("已关注");
                followButton.setText("已关注");
            } else {
                followButton.setSelected(false);
                tv_follow.setSelected(false);
                tv_follow.setText("关注");
                followButton.setText("关注");
            }
            organizationView.setVisibility(View.GONE);
        }

    }

    /**
     * A failed profile load changes nothing; if no profile has arrived yet, user stays null and
     * share and follow clicks are ignored.
     */
    @Override
    public void onUserError(String errorCode, String msg) {

    }

    /**
     * Runs only once the request succeeds, so isFollowed and both controls change together and
     * never ahead of the result.
     */
    @Override
    public void onFollowSuccess(Object response) {
        isFollowed = true;
        followButton.setSelected(true);
        tv_follow.setSelected(true);
        tv_follow.setText("已关注");
        followButton.setText("已关注");
    }

    @Override
    public void onUnfollowSuccess(Object response) {
        isFollowed = false;
        followButton.setSelected(false);
        tv_follow.setSelected(false);
        tv_follow.setText("关注");
        followButton.setText("关注");
    }

    /**
     * The message is shown and isFollowed keeps its value, so the next tap tries the same action
     * again.
     */
    @Override
    public void onFollowError(String errorCode, String msg) {
        showToast(msg);
    }

    @Override
    public void onFollowFinished() {

    }

    @Override
    public void onUnfollowError(String errorCode, String msg) {
        showToast(msg);
    }

    @Override
    public void onUnfollowFinished() {

    }

    @Override
    public void onRefresh() {
        // Setting page back to 1 makes the next onBlogsLoaded clear the list; loadBlogs also
        // reloads the profile.
        page = 1;
        loadBlogs();
    }


    /**
     * Back and share each have two ids, one in each bar, and both ids are handled the same way.
     */
    @OnClick({R.id.back, R.id.back_top, R.id.tv_follow, R.id.share, R.id.share_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.back_top:
                finish();
                break;
            case R.id.share:
            case R.id.share_top:
                // 用户信息尚未加载
                if (user == null) {
                    break;
                }
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setUrl("");
                shareEntity.setTitle(user.getNickname());
                SharePopup popup = new SharePopup(this, shareEntity);
                app.util2.AppUtils.setPopupLayoutInScreen(popup, true);
                popup.showWithAnimation(view);
                break;
            case R.id.tv_follow:
                // Following needs a login. Without one, the login screen opens and no request is
                // sent, even if the profile has loaded.
                if (!AppUtils.isLoggedIn()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // 用户信息尚未加载
                if (user == null) {
                    break;
                }
                HashMap<String, Object> userFollowParams = new HashMap<>();
                userFollowParams.put("id", user.getId());
                // A followed user is unfollowed and any other user followed.
                // Because isFollowed changes only in the success callbacks, the choice follows the
                // last confirmed state.
                if (isFollowed) {
                    followPresenter.unfollow(userFollowParams);
                } else {
                    followPresenter.follow(userFollowParams);
                }
                break;
            default:
                break;
        }
    }
}
