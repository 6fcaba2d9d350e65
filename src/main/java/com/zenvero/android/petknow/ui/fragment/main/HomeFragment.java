/*
 * Home screen: a pull-to-refresh list of blog posts, topped by a header with a banner pager,
 * shortcut buttons and three ad images, with a footer that shows either "load more" or "no more".
 * onCreateView binds the views; onViewCreated builds the presenters, header, footer and adapter,
 * sizes the header parts, starts the banner auto-scroll and asks for the current page. The page
 * number, hasMore and blogs are shared by loadBlogList and the result callbacks: a first page
 * replaces the list, a later page is appended, and a failed later page steps page back.
 * onDestroyView unbinds the views and stops the auto-scroll handler.
 */
package com.zenvero.android.petknow.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.bean.response.PictureResponse;
import com.zenvero.android.petknow.ui.activity.circle.TopicTypeActivity;
import com.zenvero.android.petknow.ui.activity.home.NewPetActivity;
import com.zenvero.android.petknow.ui.activity.home.PetNurseActivity;
import com.zenvero.android.petknow.ui.activity.home.PetPathologyActivity;
import com.zenvero.android.petknow.ui.activity.home.PetPictureActivity;
import com.zenvero.android.petknow.ui.activity.home.SearchInfoActivity;
import com.zenvero.android.petknow.ui.adapter.HomeInfoAdapter;
import com.zenvero.android.petknow.ui.adapter.SelectDotAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.mvp.ArticlePresenter;
import app.pet.client.core.presenter.BannerObserver;
import app.mvp.HomeObserver;
import app.mvp.AppPresenter;
import app.ui.listeners.HomeCallback;
import app.fragment.BaseLazyFragment;
import app.ui.fragment.listener.HomeScrollListener;
import app.ui.fragment.listener.HomeTouchListener;
import lib.app.main.core.view.BlogListView;
import app.pet.client.core.view.HomeView;
import app.pet.client.core.view.RequestView;

public class HomeFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RequestView, HomeView, BlogListView {
    public Unbinder unbinder;
    public Context context;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SwipeRefreshLayout srl;
    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;
    @BindView(R.id.ll_no_data)
    public LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    public ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R.id.tv_no_data_btn)
    public TextView tvNoDataBtn;
    public View headerView, footerView;

    /**
     * Set from the size of the last page in onBlogListLoaded: true when it held 20 or more posts.
     */
    public boolean hasMore = true;
    /**
     * The 1-based page passed to fetchBlogs; page 1 replaces blogs, and any higher page is
     * appended to them.
     */
    public int page = 1;
    public HomeInfoAdapter homeInfoAdapter;
    /**
     * This same list instance is handed to HomeInfoAdapter, so it is only changed in place (clear,
     * addAll, set) and then followed by notifyDataSetChanged.
     */
    public List<MyBlogResponse> blogs = new ArrayList<>();

    // 自动滚动
    public Handler autoScrollHandler;

    public AppPresenter bannerPresenter;
    public List<PictureResponse> pictures;
    public ArticlePresenter blogPresenter;

    public ViewPager bannerPager;
    public TextView newPetButton, petNurseButton, petPathologyButton, topicTypeButton, petPictureButton, moreButton, titleText;
    public ImageView adImageOne, adImageTwo, adImageThree;
    /**
     * Nothing here assigns these; onClick opens a link only when its string is non-empty.
     */
    public String adLink1, adLink2, adLink3;
    public RecyclerView hotRecycler;
    public LinearLayout loadMoreLayout, noMoreLayout;

    /**
     * The interface has no methods; onClick casts a non-null listener to HomeCallback, so any
     * object set here must be a HomeCallback or the cast throws ClassCastException.
     */
    public interface TabSwitchListener {}

    public TabSwitchListener tabSwitchListener = null;

    public SelectDotAdapter dotAdapter = null;

    /**
     * Builds a fresh ArticlePresenter pointed at this view and loads the current page;
     * onViewCreated does the same, so either path replaces blogPresenter.
     */
    @Override
    public void loadData() {
        blogPresenter = new ArticlePresenter();
        blogPresenter.view = this;
        loadBlogList();
    }

    /**
     * With a network, the current page goes to the presenter. Without one, the spinner stops and
     * the case splits on page: page 1 shows the network-error panel with its retry button, and a
     * later page is stepped back while the list stays visible.
     */
    public void loadBlogList() {
        if (AppUtils.checkNetworkAvailable()) {
            blogPresenter.fetchBlogs("1", "", page, null);
        } else {
            srl.setRefreshing(false);
            if (page == 1) {
                rv.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(R.drawable.ic_state_network_error);
                tvNoData.setText(getString(R.string.check_net));
                tvNoDataBtn.setVisibility(View.VISIBLE);
            } else {
                // For example, page 3 with no network becomes 2, so the next load asks for page 3
                // again if the caller raises it by one first.
                --page;
                llNoData.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next list answer clear blogs rather than append.
        page = 1;
        // Both picture sets are fetched again with new observers on the same presenter, just as
        // onViewCreated does.
        bannerPresenter.model.loadPictures("首页轮播", new BannerObserver(bannerPresenter));
        bannerPresenter.model.loadPictures("首页3图", new HomeObserver(bannerPresenter));
        loadBlogList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_new_pet:
                startActivity(new Intent(context, NewPetActivity.class));
                break;
            case R.id.tv_pet_nurse:
                startActivity(new Intent(context, PetNurseActivity.class));
                break;
            case R.id.tv_pet_pathology:
                startActivity(new Intent(context, PetPathologyActivity.class));
                break;
            case R.id.tv_topic_type:
                startActivity(new Intent(context, TopicTypeActivity.class).putExtra("type", "问答"));
                break;
            case R.id.tv_pet_picture:
                startActivity(new Intent(context, PetPictureActivity.class));
                break;
            case R.id.tv_more:
                // A non-null listener reaches its activity's vp and moves it to item index 1.
                if (tabSwitchListener != null) {
                    ((HomeCallback) tabSwitchListener).activity.vp.setCurrentItem(1);
                }
                break;
            case R.id.iv_ad_1:
                // TextUtils.isEmpty covers both null and "", so an ad without a link does nothing.
                if (!TextUtils.isEmpty(adLink1)) {
                    app.util2.AppUtils.openLink(context, adLink1, "");
                }
                break;
            case R.id.iv_ad_2:
                if (!TextUtils.isEmpty(adLink2)) {
                    app.util2.AppUtils.openLink(context, adLink2, "");
                }
                break;
            case R.id.iv_ad_3:
                if (!TextUtils.isEmpty(adLink3)) {
                    app.util2.AppUtils.openLink(context, adLink3, "");
                }
                break;
        }
    }

    @Override
    public void onBlogListLoaded(List<MyBlogResponse> responses) {
        // An answer that comes after the view is gone has nothing left to show on.
        if (getView() == null) {
            return;
        }
        srl.setRefreshing(false);
        if (responses != null) {
            int len = responses.size();
            rv.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // A page under 20 posts is taken as the last one. For example, 7 posts shows "no more"
            // and sets hasMore false, while exactly 20 keeps "load more" and hasMore true.
            if (len < 20) {
                loadMoreLayout.setVisibility(View.GONE);
                noMoreLayout.setVisibility(View.VISIBLE);
                hasMore = false;
            } else {
                loadMoreLayout.setVisibility(View.VISIBLE);
                noMoreLayout.setVisibility(View.GONE);
                hasMore = true;
            }
            // Clearing only on the first page makes a refresh replace the list and a later page
            // extend it.
            if (page == 1) {
                blogs.clear();
            }

            blogs.addAll(responses);
            homeInfoAdapter.notifyDataSetChanged();
        } else {
            // A null list is handled as a failure, not as an empty page.
            showLoadError();
        }
    }

    @Override
    public void onRequestStart() {}

    /**
     * The load-failure twin of loadBlogList's offline branch. Page 1 shows the error panel with
     * its retry button; a later page steps page back, shows a toast and keeps the current list.
     */
    public void showLoadError() {
        srl.setRefreshing(false);
        if (page == 1) {
            rv.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.drawable.ic_state_load_error);
            tvNoData.setText(getString(R.string.data_load_failed));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        } else {
            --page;
            AppUtils.showToast("数据加载失败");
            llNoData.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (data != null) {
                // The result must carry a "position" that indexes an existing entry of blogs (it
                // defaults to 0) and a serialized MyBlogResponse under "blog"; that entry is
                // replaced in place.
                int pos = data.getIntExtra("position", 0);
                MyBlogResponse blog = (MyBlogResponse) data.getSerializableExtra("blog");
                blogs.set(pos, blog);
                homeInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_find, container, false);
        // unbinder is kept so onDestroyView can clear these bindings; context is the hosting
        // activity and is used for intents, inflation and size math.
        unbinder = ButterKnife.bind(this, root);
        context = getActivity();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srl.setOnRefreshListener(this);
        // The spinner is turned on before any request, and each result or error path turns it off.
        srl.setRefreshing(true);
        srl.setColorSchemeResources(R.color.color_main);

        bannerPresenter = new AppPresenter();
        // This fragment serves as both homeView and callback, so the presenter's picture and
        // request answers come back here.
        bannerPresenter.homeView = this;
        bannerPresenter.callback = this;
        bannerPresenter.model.loadPictures("首页轮播", new BannerObserver(bannerPresenter));
        bannerPresenter.model.loadPictures("首页3图", new HomeObserver(bannerPresenter));

        // The decor view serves only as the parent whose layout params apply; with attachToRoot
        // false, header and footer are not added to it, and the adapter places them.
        headerView = LayoutInflater.from(context).inflate(R.layout.head_picture, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        footerView = LayoutInflater.from(context).inflate(R.layout.foot_more, (ViewGroup) getActivity().getWindow().getDecorView(), false);

        homeInfoAdapter = new HomeInfoAdapter(getActivity(), blogs, headerView, footerView, this);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);
        rv.setAdapter(homeInfoAdapter);
        // The footer's two states are looked up before the list request goes out, because
        // onBlogListLoaded toggles them.
        loadMoreLayout = footerView.findViewById(R.id.ll_more_load);
        noMoreLayout = footerView.findViewById(R.id.ll_no_more);
        rv.addOnScrollListener(new HomeScrollListener(this, llm));

        bannerPager = headerView.findViewById(R.id.vp);
        newPetButton = headerView.findViewById(R.id.tv_new_pet);
        petNurseButton = headerView.findViewById(R.id.tv_pet_nurse);
        petPathologyButton = headerView.findViewById(R.id.tv_pet_pathology);
        topicTypeButton = headerView.findViewById(R.id.tv_topic_type);
        petPictureButton = headerView.findViewById(R.id.tv_pet_picture);
        adImageOne = headerView.findViewById(R.id.iv_ad_1);
        adImageTwo = headerView.findViewById(R.id.iv_ad_2);
        adImageThree = headerView.findViewById(R.id.iv_ad_3);
        moreButton = headerView.findViewById(R.id.tv_more);
        hotRecycler = headerView.findViewById(R.id.rv_hot);
        titleText = headerView.findViewById(R.id.tv_title);
        titleText.getPaint().setFakeBoldText(true);

        newPetButton.setOnClickListener(this);
        petNurseButton.setOnClickListener(this);
        petPathologyButton.setOnClickListener(this);
        topicTypeButton.setOnClickListener(this);
        petPictureButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        adImageOne.setOnClickListener(this);
        adImageTwo.setOnClickListener(this);
        adImageThree.setOnClickListener(this);

        int bannerWidth = AppUtils.getScreenWidth(context);
        // The banner keeps a 375:175 ratio to the screen width, multiplied before dividing to
        // avoid truncation. For example, 1080 px gives 175*1080/375 = 504 px.
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(bannerWidth, 175 * bannerWidth / 375);
        bannerParams.topMargin = AppUtils.dpToPx(context, 6);
        bannerParams.bottomMargin = AppUtils.dpToPx(context, 16);
        bannerPager.setLayoutParams(bannerParams);

        // Two columns share the width left after 44 dp. If 44 dp is 132 px on a 1080 px screen,
        // adWidth = (1080-132)/2 = 474 and adHeightOne = 474*198/165 = 568.
        int adWidth = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 44)) / 2;
        int adHeightOne = adWidth * 198 / 165;
        LinearLayout.LayoutParams adParamsOne = new LinearLayout.LayoutParams(adWidth, adHeightOne);
        adParamsOne.rightMargin = AppUtils.dpToPx(context, 12);
        adImageOne.setLayoutParams(adParamsOne);
        // The two right-hand images split the tall one's height less a 12 dp gap, so they line up
        // with it: with 12 dp = 36 px, (568-36)/2 = 266, and 266+36+266 = 568.
        int adHeightTwo = (adHeightOne - AppUtils.dpToPx(context, 12)) / 2;
        LinearLayout.LayoutParams adParamsTwo = new LinearLayout.LayoutParams(adWidth, adHeightTwo);
        adParamsTwo.bottomMargin = AppUtils.dpToPx(context, 12);
        adImageTwo.setLayoutParams(adParamsTwo);
        LinearLayout.LayoutParams adParamsThree = new LinearLayout.LayoutParams(adWidth, adHeightTwo);
        adImageThree.setLayoutParams(adParamsThree);

        //让viewPager 自动滚动起来
        autoScrollHandler = new Handler();
        // The first advance comes 3000 ms after creation; the touch listener gets the same task
        // instance so it can act on that scheduled run.
        PagerAutoScrollTask autoScrollTask = new PagerAutoScrollTask();
        autoScrollHandler.postDelayed(autoScrollTask, 3000);
        bannerPager.setOnTouchListener(new HomeTouchListener(this, autoScrollTask));

        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(context, 44));
        // The 44 dp head bar sits below the status bar, with 16 dp side margins.
        headParams.topMargin = AppUtils.getStatusBarHeight(context);
        headParams.leftMargin = AppUtils.dpToPx(context, 16);
        headParams.rightMargin = AppUtils.dpToPx(context, 16);
        rlHead.setLayoutParams(headParams);

        // Like loadData, this wires a new presenter and asks for the current page, which is 1 on a
        // fresh fragment.
        blogPresenter = new ArticlePresenter();
        blogPresenter.view = this;
        loadBlogList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the result callbacks return early
        // when getView() is null.
        unbinder.unbind();
        // The queued scroll task is dropped, and once the handler is null it is never posted
        // again, so a view made anew runs only its own task.
        autoScrollHandler.removeCallbacksAndMessages(null);
        autoScrollHandler = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_search, R.id.tv_no_data_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                Intent intent = new Intent(context, SearchInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_no_data_btn:
                srl.setRefreshing(true);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadBlogList();
                    }
                }, 1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The code and message are ignored; once the view is gone nothing is done, and otherwise the
     * same error display as a null list is used.
     */
    @Override
    public void onRequestFailed(String code, String message) {
        if (getView() == null) {
            return;
        }
        showLoadError();
    }

    /**
     * Each run moves the banner on by one item and reposts itself every 3000 ms. It stops once
     * onDestroyView has cleared the handler, because a null handler skips the repost.
     */
    public class PagerAutoScrollTask implements Runnable {
        @Override
        public void run() {
            int curItem = bannerPager.getCurrentItem();
            bannerPager.setCurrentItem(curItem + 1);
            if (autoScrollHandler != null) {
                autoScrollHandler.postDelayed(this, 3000);
            }
        }
    }
}
