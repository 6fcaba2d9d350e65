/*
 * Shows a user's profile header and that user's posts in a paged list, grouped by date. On each
 * load it walks the whole list and gives each post year, month and day labels, leaving blank the
 * ones that repeat the previous date. onCreate makes this activity the view of an ArticlePresenter
 * and a UserController. loadBlogs requests one page of posts and the profile together, and the
 * BlogView and UserView callbacks fill the shared blogs list and the header. There are no follow
 * or share actions; only back is handled.
 */
package com.zenvero.android.petknow.ui.activity.circle;

import android.content.Context;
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
import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.bean.response.UserResponse;
import com.zenvero.android.petknow.ui.adapter.PersonInfoAdapter;

import app.util.AppUtils;
import app.mvp.ArticlePresenter;
import app.mvp.UserController;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.circle.PersonInfoBackScrollListener;
import app.main.client.core.view.BlogView;
import app.main.client.core.view.UserView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PersonInfoBackActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BlogView, UserView {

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
    /**
     * Header and footer views are looked up in onCreate rather than bound, so they are null until
     * then.
     */
    public Context context;
    public View footerView;
    public View headerView;
    public ImageView avatarSmall;
    public TextView fansCountView;
    public TextView followCountView;
    public TextView publishCountView;
    public TextView nameSmallView;
    public TextView organizationView;
    public PersonInfoAdapter adapter;
    public int offset = 0;
    /**
     * onCreate replaces this with 180dp in pixels before the scroll listener is added.
     */
    public int scrollDistance = 255;
    public List<MyBlogResponse> blogs = new ArrayList<>();
    public int page = 1;  //博文当前页数
    public boolean hasMore = true;  //博文是否有更多内容
    public ArticlePresenter blogPresenter;
    public UserController followPresenter;
    public LinearLayout moreLayout;
    public LinearLayout noMoreLayout;

    /**
     * Null until a non-null profile arrives; onUserError leaves it unchanged.
     */
    public UserResponse user;
    public String userId;
    public ImageView backgroundImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout PersonInfoActivity uses, but only back is bound for clicks here.
        setContentView(R.layout.activity_person_info);
        AppUtils.setLightStatusBar(this);
        ButterKnife.bind(this);
        context = this;
        userId = getIntent().getStringExtra("userId");

        srl.setColorSchemeResources(R.color.theme_green);
        srl.setOnRefreshListener(this);


        //开始刷新,设置当前状态
        srl.setRefreshing(true);

        blogPresenter = new ArticlePresenter();
        blogPresenter.view = this;
        followPresenter = new UserController();
        // Only the profile callback is connected; no follow views are set on the UserController.
        followPresenter.profileView = this;
        // Requests start before the adapter and header views exist, so the callbacks rely on
        // arriving after onCreate returns.
        loadBlogs();
        footerView = LayoutInflater.from(context).inflate(R.layout
                .mini_load_more, (ViewGroup) getWindow().getDecorView(),
                false);
        headerView = LayoutInflater.from(context).inflate(R.layout
                .activity_person_info_head, (ViewGroup) getWindow().getDecorView(), false);
        // The adapter gets the blogs list that onBlogsLoaded fills and relabels.
        adapter = new PersonInfoAdapter(context, blogs, headerView, footerView);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);

        moreLayout = footerView.findViewById(R.id.ll_more);
        noMoreLayout = footerView.findViewById(R.id.ll_no_more);

        avatarSmall = headerView.findViewById(R.id.iv_icon);
        fansCountView = headerView.findViewById(R.id.tv_fans_count);//粉丝数
        followCountView = headerView.findViewById(R.id.tv_follow_count);
        publishCountView = headerView.findViewById(R.id.tv_publish_count);
        nameSmallView = headerView.findViewById(R.id.tv_name_small);
        organizationView = headerView.findViewById(R.id.tv_organization);
        backgroundImage = headerView.findViewById(R.id.iv_background);

        scrollDistance = AppUtils.dpToPx(context, 180f);

        rv.addOnScrollListener(new PersonInfoBackScrollListener(PersonInfoBackActivity.this, linearLayoutManager));

    }

    /**
     * 加载博文的方法
     */
    public void loadBlogs() {
        // A page request and a profile request go out together. Without a network the spinner
        // stops; on page 1 the list is hidden, and on a later page the counter drops by one.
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
     * A null list is treated as a failure. A page with fewer than 20 posts marks the end: 19 shows
     * ll_no_more and sets hasMore false, while 20 keeps ll_more.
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
        // Labels are recomputed over the whole list, starting again at index 0, so appended pages
        // are grouped together with earlier ones and every post's labels are overwritten.
        String tempYear = "";
        String tempMonth = "";
        String tempDay = "";
        HashMap<String, String> map = new HashMap<>();
        // map holds the last reference date. For example, in one year Y, posts on month M day 05,
        // M day 05 and M day 07 get Y/M/05, blank/M/blank and blank/M/07. A post from a different
        // year gets all three labels and becomes the new reference. Every post in the same year
        // shows its month.
        for (int i = 0; i < blogs.size(); i++) {
            MyBlogResponse blog = blogs.get(i);
            // The formatted time must match the yyyy-MM-dd HH:mm:ss pattern. If it does not, parse
            // throws, this post keeps its earlier labels and the reference date stays the same.
            String timeString = AppUtils.formatUtcTime(blog.getCreate_time());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(timeString);
                // %tY gives four digits, and %tm and %td give two digits with a leading zero, so
                // day 5 becomes "05" and string comparison of dates works.
                tempYear = String.format("%tY", date);
                tempMonth = String.format("%tm", date);
                tempDay = String.format("%td", date);
                // If the first post fails to parse, map stays empty; the next post then compares
                // against null, fails the year check, gets full labels and becomes the reference.
                if (i == 0) {
                    map.put("year", tempYear);
                    map.put("month", tempMonth);
                    map.put("day", tempDay);
                    blog.setYear(tempYear);
                    blog.setMonth(tempMonth);
                    blog.setDay(tempDay);

                } else {
                    String tempRecentYear = map.get("year");
                    String tempRecentMonth = map.get("month");
                    String tempRecentDay = map.get("day");
                    if (tempYear.equals(tempRecentYear)) {
                        blog.setYear("");
                        blog.setMonth(tempMonth);
                        // The day label is blank when month and day equal the last recorded ones.
                        // Only a differing date becomes the new reference.
                        if (tempMonth.equals(tempRecentMonth) && tempDay.equals(tempRecentDay)) {
                            blog.setDay("");
                        } else {
                            blog.setDay(tempDay);
                            map.put("month", tempMonth);
                            map.put("day", tempDay);
                        }
                    } else {
                        map.put("year", tempYear);
                        map.put("month", tempMonth);
                        map.put("day", tempDay);
                        blog.setYear(tempYear);
                        blog.setMonth(tempMonth);
                        blog.setDay(tempDay);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            blogs.set(i, blog);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBlogsError(String errorCode, String msg) {
        onLoadFailed();
    }

    /**
     * On page 1 the list is hidden. On a later page the posts already shown stay, a toast reports
     * the failure and page drops by one.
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


    /**
     * A null profile changes nothing; both avatar views load the same URL, with no size fitting.
     */
    @Override
    public void onUserLoaded(UserResponse user) {
        if (user != null) {
            this.user = user;
            tvName.setText(user.getNickname());
            nameSmallView.setText(user.getNickname());
            //图片加载
            AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(user.getAvatar()),
                    ivAvatar);
            AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(user.getAvatar()),
                    avatarSmall);
            fansCountView.setText(user.getFans_count());
            followCountView.setText(user.getFollow_count());
            publishCountView.setText(user.getPublish_count());
            // An empty background falls back to this screen's own drawable.
            if (TextUtils.isEmpty(user.getBackground())) {
                backgroundImage.setImageResource(R.drawable.mine_back_background);
            } else {
                AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(user.getBackground()),
                        backgroundImage);
            }
            organizationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadEnd() {
    }


    /**
     * Ignored, so the header keeps whatever it showed before.
     */
    @Override
    public void onUserError(String errorCode, String msg) {
    }


    /**
     * Page 1 makes the next onBlogsLoaded clear the list and relabel it from the start; the
     * profile is reloaded too.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadBlogs();
    }

    /**
     * Only back is handled; any other id that reaches this method does nothing.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
