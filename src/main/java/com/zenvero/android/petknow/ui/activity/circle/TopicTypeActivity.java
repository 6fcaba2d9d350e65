/*
 * Shows topics as tabs over a ViewPager, one PetCircleListFragment per topic, and selects the tab
 * whose name matches the "type" intent extra. onCreate links the TabLayout to the pager, registers
 * itself as the AppPresenter's view, and calls loadTypes. The presenter answers through
 * onLoadSuccess, which builds the fragments, titles and tab styling, or onLoadFailed, which shows
 * an error state. The retry button and the offline branch both lead back into loadTypes.
 */
package com.zenvero.android.petknow.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;
import com.google.android.material.tabs.TabLayout;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.ui.activity.home.SearchInfoActivity;
import com.zenvero.android.petknow.ui.fragment.circle.PetCircleListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mvp.AppPresenter;
import app.ui.listeners.BaseActivity;
import app.adapter.click.TabPagerAdapter;
import app.main.base.core.view.TopicView;
import app.util.AppUtils;

public class TopicTypeActivity extends BaseActivity implements TopicView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tl)
    public TabLayout tl;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.iv_no_data)
    public ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R.id.tv_no_data_btn)
    public TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data)
    public LinearLayout llNoData;

    public Context context;
    /**
     * Name of the topic to preselect; an empty or missing extra becomes "", which only matches a
     * topic whose name is itself empty.
     */
    public String type;
    public AppPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492916);

        ButterKnife.bind(this);

        context = this;

        type = getIntent().getStringExtra("type");

        if (TextUtils.isEmpty(type)) {
            type = "";
        }

        // Linked before any adapter exists, so the tabs are rebuilt from the pager's titles when
        // onLoadSuccess sets its adapter.
        tl.setupWithViewPager(vp);

        tvTitle.setText("热门话题");
        tvTitle.getPaint().setFakeBoldText(true);

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(2131623965);

        // the presenter reports results back to this activity
        presenter = new AppPresenter();
        presenter.view = this;

        loadTypes();
    }

    public void loadTypes() {
        if (AppUtils.checkNetworkAvailable()) {
            // The one-element array and "4" are passed to the presenter as given.
            presenter.loadTopics(new String[]{"话题"}, "4");
        } else {
            // Offline: no request is made; the pager is hidden and the no-network state with a
            // retry button is shown.
            vp.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(2131624002);
            tvNoData.setText(getString(2131820651));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_no_data_btn, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_no_data_btn:
                // Retry calls loadTypes at once, with no spinner or delay.
                loadTypes();
                break;
            case R.id.iv_right:
                startActivity(new Intent(context, SearchInfoActivity.class));
                break;
        }
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onLoadSuccess(List<TypeListResponse> list) {
        // A null list changes nothing on screen, so the pager and empty state keep whatever
        // visibility they had.
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (list != null) {
            int size = list.size();
            // Sized for every item, but only items whose path has at least two elements fill a
            // slot, so unused slots at the end stay null.
            String[] pathArray = new String[size];

            int currentIndex = 0;
            for (int i = 0; i < size; i++) {
                TypeListResponse t = list.get(i);
                List<String> path = t.getPath();
                // the second path element is the topic name used as tab title
                if (path != null && path.size() > 1) {
                    // titles and the selected index follow the tabs, not the list
                    int tab = fragments.size();
                    pathArray[tab] = t.getPath().get(1);
                    if (pathArray[tab].equals(type)) {
                        currentIndex = tab;
                    }
                    fragments.add(PetCircleListFragment.newInstance(pathArray[tab]));
                }
            }

            vp.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
            // Trimming to fragments.size() drops the unused null slots, so there is one title per
            // page.
            adapter.titles = Arrays.asList(pathArray).subList(0, fragments.size());
            vp.setAdapter(adapter);
            // Using the page count as the limit keeps every topic fragment alive instead of
            // recreating it when the user swipes away and back.
            vp.setOffscreenPageLimit(fragments.size());
            vp.setCurrentItem(currentIndex);

            // Only the first tab gets the custom layout: selected, it uses 16 sp, bold and the
            // first color; otherwise 14 sp, regular and the second color.
            if (tl.getTabCount() > 0) {
                TabLayout.Tab tab = tl.getTabAt(0);
                tab.setCustomView(2131493078);
                TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                if (currentIndex == 0) {
                    tv.setTextSize(16);
                    tv.getPaint().setFakeBoldText(true);
                    tv.setTextColor(ContextCompat.getColor(context, 2131099757));
                } else {
                    tv.setTextSize(14);
                    tv.getPaint().setFakeBoldText(false);
                    tv.setTextColor(ContextCompat.getColor(context, 2131099890));
                }
                // Left padding is twice the result of AppUtils.dpToPx(context, 8); the other sides
                // are zero.
                tab.getCustomView().setPadding(AppUtils.dpToPx(context, 8) * 2, 0, 0, 0);
            }

            // Passes the selected index and the same 16 and 14 sizes used for the first tab above.
            AppUtils.styleTab(context, tl, currentIndex, 16, 14);
        }
    }

    @Override
    public void onLoadFailed(String code, String msg) {
        // Every failure shows the same error state with a retry button; the code and message are
        // not shown.
        vp.setVisibility(View.GONE);

        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131624001);
        tvNoData.setText(getString(2131820649));
        tvNoDataBtn.setVisibility(View.VISIBLE);
    }

}
