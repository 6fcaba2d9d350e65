/*
 * Shows the nurturing and care categories as tabs, with one pager page per category. onCreate
 * binds views, registers this activity as the presenter's view, links the tab layout to the pager
 * and calls loadData, which requests the type list or shows an offline state. onTypeListLoaded
 * turns the result into PetNurseFragment pages and titles and installs them in a new
 * TabPagerAdapter. A null result or onLoadFailed shows the error state, and the retry button calls
 * loadData again at once.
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

import app.mvp.AppPresenter;
import app.adapter.click.TabPagerAdapter;
import app.ui.listeners.BaseActivity;
import app.main.base.core.view.TopicView;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;
import com.google.android.material.tabs.TabLayout;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.ui.fragment.home.PetNurseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
    抚养护理
 */
public class PetNurseActivity extends BaseActivity implements TopicView {

    public Context context;

    public AppPresenter presenter;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tl)
    public TabLayout tl;
    @BindView(R.id.vp)
    public ViewPager vp;

    @BindView(R.id.llNoData)
    public LinearLayout llNoData;

    @BindView(R.id.ivNoData)
    public ImageView ivNoData;

    @BindView(R.id.tvNoData)
    public TextView tvNoData;

    @BindView(R.id.tvNoDataBtn)
    public TextView tvNoDataBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492909);
        ButterKnife.bind(this);
        context=this;

        //初始化标题
        tvTitle.setText("抚养护理");
        tvTitle.getPaint().setFakeBoldText(true);

        presenter = new AppPresenter();
        // This must be set before loadData so the presenter's callbacks reach this activity.
        presenter.view = this;

        //连接viewPager
        tl.setupWithViewPager(vp);

        //加载数据
        loadData();

    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onTypeListLoaded(List<TypeListResponse> list) {
        if (list != null) {
            int size = list.size();
            // An empty list shows the empty-data state with the retry button hidden, and leaves
            // any earlier adapter in place.
            if (size == 0) {
                vp.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(2131624001);
                tvNoData.setText(getString(2131820648));
                tvNoDataBtn.setVisibility(View.GONE);
                return;
            }

            ArrayList<Fragment> fragments = new ArrayList<>();
            // titleArray is sized for every entry but filled only up to fragments.size(), so
            // skipped entries leave null slots at the end.
            String[] titleArray = new String[size];
            // One tab is built per entry whose path has at least two elements. Its title is
            // path[1], kept at its tab's index, and its fragment gets the full path under "type".
            for (int i = 0; i < size; i++) {
                TypeListResponse response = list.get(i);
                List<String> path = response.getPath();
                if (path != null && path.size() > 1) {
                    titleArray[fragments.size()] = response.getPath().get(1);

                    Fragment f = new PetNurseFragment();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("type", (ArrayList<String>) path);
                    f.setArguments(bundle);
                    fragments.add(f);
                }
            }
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);

            // subList trims those trailing slots. For example, with three entries where the middle
            // path has one element, two fragments are built, titles become [t0, t2, null], and the
            // subList keeps [t0, t2].
            adapter.titles = Arrays.asList(titleArray).subList(0, fragments.size());
            vp.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            vp.setAdapter(adapter);
            vp.setCurrentItem(0);
            // The offscreen limit uses the full list size, which is never below the page count, so
            // every page is kept rather than rebuilt when swiping.
            vp.setOffscreenPageLimit(list.size());
            AppUtils.styleTab(context, tl, 0, 14,14);
        } else {
            showLoadError();
        }

    }

    @Override
    public void onLoadFailed(String code, String message) {
        showLoadError();
    }

    /*
        加载数据
     */
    public void loadData() {

        // Requests the whole type list for this category. When offline, it shows the offline image
        // and text with the retry button visible.
        if (AppUtils.checkNetworkAvailable()) {
            presenter.requestTypeList(new String[]{"抚养护理"});
        } else {
            vp.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(2131624002);
            tvNoData.setText(getString(2131820651));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        }

    }

    /*
        加载失败
     */
    public void showLoadError() {
        // Used for both a null result and onLoadFailed; the retry button stays visible so loadData
        // can be called again.
        vp.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131624001);
        tvNoData.setText(getString(2131820649));
        tvNoDataBtn.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.btnBack, R.id.tvNoDataBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            // Retry calls loadData directly, with no delay or loading indicator.
            case R.id.tvNoDataBtn:
                //再次加载
                loadData();
                break;
        }
    }
}
