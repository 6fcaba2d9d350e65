/*
 * Shows a tabbed pager of picture categories, with one PetPictureFragment page per category entry
 * that has a usable path. It follows the same request-and-callback flow as the pathology screen.
 * onCreate registers the activity as the AppPresenter's topicView and calls fetchTypeList.
 * showTypeList then builds the pages, and the other outcomes swap the pager for the llNoData
 * panel. It adds a right-hand icon whose click opens SearchInfoActivity. It also treats the
 * failure states in a different way: errors and a null list share showEmptyView with the retry
 * button visible, while an empty list hides the retry button.
 */
package com.zenvero.android.petknow.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;
import com.google.android.material.tabs.TabLayout;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.ui.fragment.home.PetPictureFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mvp.AppPresenter;
import app.ui.listeners.BaseActivity;
import app.adapter.click.TabPagerAdapter;
import app.main.base.core.view.TopicView;
import app.util.AppUtils;

public class PetPictureActivity extends BaseActivity implements TopicView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(2131296788)
    public TabLayout tl;
    @BindView(2131296951)
    public ViewPager vp;
    @BindView(2131296491)
    public ImageView ivRight;
    @BindView(2131296587)
    public LinearLayout llNoData;
    @BindView(2131296484)
    public ImageView ivNoData;
    @BindView(2131296880)
    public TextView tvNoData;
    @BindView(2131296881)
    public TextView tvNoDataBtn;
    public AppPresenter presenter;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492909);

        ButterKnife.bind(this);
        context = this;

        tvTitle.setText("萌宠图鉴");
        tvTitle.getPaint().setFakeBoldText(true);
        // The icon is hidden here, so its click case in onViewClicked runs only once the icon is
        // made visible.
        ivRight.setVisibility(View.GONE);
        ivRight.setImageResource(2131623965);
        presenter = new AppPresenter();
        presenter.topicView = this;
        // The tab strip takes its titles from the pager adapter that showTypeList installs later.
        tl.setupWithViewPager(vp);
        fetchTypeList();
    }

    /**
     * Makes no request when offline. It shows the offline image and text with the retry button
     * visible, and that button calls this method again.
     */
    public void fetchTypeList() {
        if (AppUtils.checkNetworkAvailable()) {
            presenter.loadTypes(new String[]{"萌宠图鉴"});
        } else {
            vp.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(2131624002);
            tvNoData.setText(getString(2131820651));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches three views: the back view finishes the activity, the right icon opens the search
     * screen, and the retry button fetches again.
     */
    @OnClick({2131296462, 2131296491, 2131296881})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296462:
                finish();
                break;
            case 2131296491:
                startActivity(new Intent(context, SearchInfoActivity.class));
                break;
            case 2131296881:
                fetchTypeList();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String errorCode, String message) {
        // errorCode and message are not used. Every error shows the same panel as a null list,
        // with the retry button visible.
        showEmptyView();
    }

    @Override
    public void showTypeList(List<TypeListResponse> typeList) {
        if (typeList == null) {
            showEmptyView();
            return;
        }
        int len = typeList.size();
        // An empty list is handled inline with the retry button hidden. This is unlike
        // showEmptyView in this class, which shows the button.
        if (len == 0) {
            vp.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(2131624001);
            tvNoData.setText(getString(2131820648));
            tvNoDataBtn.setVisibility(View.GONE);
            return;
        }
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        String[] titles = new String[len];
        for (int i = 0; i < len; i++) {
            TypeListResponse response = typeList.get(i);
            List<String> path = response.getPath();
            // Entries whose path has fewer than two items are skipped because path.get(1) is the
            // tab title.
            if (path == null || path.size() <= 1) continue;
            // Titles are placed at the page index, so the two stay aligned after skips. For
            // example, entries with paths of sizes 3, 1 and 2 give pages for entries 0 and 2 at
            // indexes 0 and 1.
            titles[fragmentList.size()] = response.getPath().get(1);
            Fragment fragment = new PetPictureFragment();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("type", (ArrayList<String>) path);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        vp.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        // Drops the trailing null slots that skipped entries leave at the end of titles.
        tabPagerAdapter.titles = Arrays.asList(titles).subList(0, fragmentList.size());
        vp.setAdapter(tabPagerAdapter);
        vp.setCurrentItem(0);
        // The response size is at least the number of pages, so no created page is destroyed while
        // paging.
        vp.setOffscreenPageLimit(typeList.size());
        AppUtils.styleTab(context, tl, 0, 14, 14);
    }

    /**
     * Intentionally empty, because this screen shows no progress indicator.
     */
    @Override
    public void hideProgress() {

    }

    /**
     * Serves both the null-list case and showError, and leaves the retry button visible so the
     * request can be repeated.
     */
    public void showEmptyView() {
        vp.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131624001);
        tvNoData.setText(getString(2131820649));
        tvNoDataBtn.setVisibility(View.VISIBLE);
    }
}
