/*
 * Shows a tabbed pager of case categories, with one PetPathologyFragment page per category entry
 * that has a usable path. onCreate binds the views, links the TabLayout to the ViewPager and
 * registers the activity as the AppPresenter's topicView, then calls fetchTypeList. fetchTypeList
 * either requests the types from the presenter or, when offline, shows the llNoData panel. The
 * TopicView callbacks then either build the pages (showTypeList) or replace the pager with the
 * llNoData panel (showError, showEmptyView). The retry button in that panel calls fetchTypeList
 * again, so each retry takes the same path.
 */
package com.zenvero.android.petknow.ui.activity.home;

import android.content.Context;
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
import com.zenvero.android.petknow.ui.fragment.home.PetPathologyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mvp.AppPresenter;
import app.ui.listeners.BaseActivity;
import app.adapter.click.TabPagerAdapter;
import app.main.base.core.view.TopicView;
import app.util.AppUtils;

public class PetPathologyActivity extends BaseActivity implements TopicView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(2131296788)
    public TabLayout tl;
    @BindView(2131296951)
    public ViewPager vp;
    @BindView(2131296587)
    public LinearLayout llNoData;
    @BindView(2131296484)
    public ImageView ivNoData;
    @BindView(2131296880)
    public TextView tvNoData;
    @BindView(2131296881)
    public TextView tvNoDataBtn;
    /**
     * Created in onCreate; the activity is set as its topicView before the first request is made.
     */
    public AppPresenter presenter;
    /**
     * Holds this activity and is passed to AppUtils.styleTab when the tabs are built.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492909);

        ButterKnife.bind(this);
        context = this;

        // The title is set in code, and the paint's fake-bold flag bolds it without a bold font.
        tvTitle.setText("基础病例");
        tvTitle.getPaint().setFakeBoldText(true);
        tl.setupWithViewPager(vp);
        presenter = new AppPresenter();
        // This must be assigned before fetchTypeList runs so that the presenter's view callbacks
        // have a target.
        presenter.topicView = this;
        tl.setupWithViewPager(vp);
        fetchTypeList();
    }

    /**
     * Makes no request when the network check fails. It shows the offline image and text with the
     * retry button visible, so the user can call this method again from onViewClicked.
     */
    public void fetchTypeList() {
        if (AppUtils.checkNetworkAvailable()) {
            // The one-element array names the category whose types are loaded.
            presenter.loadTypes(new String[]{"基础病例"});
        } else {
            vp.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(2131624002);
            tvNoData.setText(getString(2131820651));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the back view, which finishes the activity, and the retry button, which fetches
     * again. These ids are the same ones that the binding class attaches listeners to.
     */
    @OnClick({2131296462, 2131296881})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296462:
                finish();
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
        vp.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131624001);
        tvNoData.setText(getString(2131820649));
        tvNoDataBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTypeList(List<TypeListResponse> typeList) {
        // A null list and an empty list are both sent to showEmptyView, which hides the retry
        // button.
        if (typeList == null) {
            showEmptyView();
            return;
        }
        int len = typeList.size();
        if (len == 0) {
            showEmptyView();
            return;
        }
        // titles is sized to the full response, but only the entries that yield a fragment fill
        // it.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        String[] titles = new String[len];
        for (int i = 0; i < len; i++) {
            TypeListResponse response = typeList.get(i);
            List<String> path = response.getPath();
            // The tab title is path.get(1), so an entry whose path has fewer than two items is
            // skipped and gets no page.
            if (path == null || path.size() <= 1) continue;
            // Indexing by fragmentList.size() keeps each title at the same position as its page,
            // even after skipped entries.
            titles[fragmentList.size()] = response.getPath().get(1);
            Fragment fragment = new PetPathologyFragment();
            Bundle bundle = new Bundle();
            // The fragment receives the whole path list under the key "type".
            bundle.putStringArrayList("type", (ArrayList<String>) path);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        // subList trims the unused trailing nulls. For example, with 3 entries where the second
        // has a one-item path, titles holds [t0, t2, null] and the subList keeps [t0, t2].
        tabPagerAdapter.titles = Arrays.asList(titles).subList(0, fragmentList.size());
        vp.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        vp.setAdapter(tabPagerAdapter);
        vp.setCurrentItem(0);
        // The limit uses the response size, which is at least the page count, so every page is
        // kept alive once it has been created.
        vp.setOffscreenPageLimit(typeList.size());
        // Styles the TabLayout after the adapter is set, because the tabs only exist once the
        // pager has an adapter.
        AppUtils.styleTab(context, tl, 0, 14, 14);
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Differs from the offline and error states by hiding the retry button.
     */
    public void showEmptyView() {
        vp.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131624001);
        tvNoData.setText(getString(2131820648));
        tvNoDataBtn.setVisibility(View.GONE);
    }
}
