/*
 * Shows a pull-to-refresh, paged list of talents in a RecyclerView and loads pages through a
 * TalentListController that reports back via onLoadSuccess and onLoadFailed. page and hasMore are
 * shared state. The refresh gesture and the retry button reset page to 1, and
 * TalentListScrollListener is given this activity. The adapter is built over the talents list
 * itself, so each callback edits that list in place and then notifies the adapter. A failed or
 * offline request for a later page steps page back by one and keeps the loaded items on screen.
 */
package com.zenvero.android.petknow.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zenvero.android.petknow.bean.response.TalentListResponse;
import com.zenvero.android.petknow.ui.activity.home.SearchInfoActivity;
import com.zenvero.android.petknow.ui.adapter.TalentAdapter;

import java.util.ArrayList;
import java.util.List;

import app.mvp.TalentListController;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.circle.TalentListScrollListener;
import app.view.PageListView;
import app.util.AppUtils;

public class TalentListActivity extends BaseActivity implements PageListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.srl)
    public SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_no_data)
    public LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    public ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R.id.tv_no_data_btn)
    public TextView tvNoDataBtn;
    public Context context;

    /**
     * Adapter, footer and the two footer rows are created in onCreate; onLoadSuccess toggles
     * llLoading and llNoMore to show whether another page may follow.
     */
    public TalentAdapter adapter = null;
    public View footerView;
    public LinearLayout llLoading;
    public LinearLayout llNoMore;

    public TalentListController presenter;
    /**
     * The same list object is handed to TalentAdapter, so replacing this reference instead of
     * mutating it would leave the adapter showing stale data.
     */
    public List<TalentListResponse> talents = new ArrayList<>();
    /**
     * Page number sent to the presenter, starting at 1; page 1 means results replace the list
     * rather than extend it.
     */
    public int page = 1;
    /**
     * Set by onLoadSuccess from the size of the last page: true for a full page of 20, false for a
     * shorter one.
     */
    public boolean hasMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492915);

        ButterKnife.bind(this);

        context = this;

        tvTitle.setText("达人推荐");
        tvTitle.getPaint().setFakeBoldText(true);

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(2131623965);

        srl.setColorSchemeResources(2131099755);
        srl.setOnRefreshListener(this);
        // The spinner is turned on before loadData so the first request shows progress; every
        // result path turns it off again.
        srl.setRefreshing(true);

        // The decor view is passed only to give the footer layout parameters; attachToRoot is
        // false so the adapter, not the window, places it.
        footerView = LayoutInflater.from(context).inflate(2131493039, (ViewGroup) getWindow().getDecorView(), false);
        adapter = new TalentAdapter(context, talents, null, footerView);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(lm);
        rv.setAdapter(adapter);

        // The loading and no-more rows sit inside footerView, not the activity layout, so they are
        // looked up there.
        llLoading = footerView.findViewById(2131296539);
        llNoMore = footerView.findViewById(2131296538);

        // the presenter reports results back to this activity
        presenter = new TalentListController();
        presenter.talentListView = this;

        loadData();

        // The scroll listener shares the RecyclerView's own layout manager, so it reads the same
        // positions the list is drawn with.
        rv.addOnScrollListener(new TalentListScrollListener(this, lm));

    }

    @Override
    public void onRefresh() {
        // Resetting page makes onLoadSuccess clear talents before adding, so a refresh replaces
        // the list instead of appending to it.
        page = 1;
        loadData();
    }


    @Override
    public void onLoadSuccess(List<TalentListResponse> list) {
        srl.setRefreshing(false);

        if (list != null) {
            int size = list.size();
            // Only an empty first page counts as no data; an empty later page takes the else
            // branch, marks no more items and appends nothing.
            if (page == 1 && size == 0) {
                showNoData();
            } else {
                rv.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);

                // a page shorter than 20 items means there is nothing more to load
                if (size < 20) {
                    llLoading.setVisibility(View.GONE);
                    llNoMore.setVisibility(View.VISIBLE);
                    hasMore = false;
                } else {
                    llLoading.setVisibility(View.VISIBLE);
                    llNoMore.setVisibility(View.GONE);
                    hasMore = true;
                }

                // Clearing happens after the checks above, so an empty first page never reaches
                // this point and leaves the old items in place.
                if (page == 1) {
                    talents.clear();
                }

                talents.addAll(list);

                adapter.notifyDataSetChanged();
            }
        } else {
            // A null list is handled like an empty result and shows the empty state whatever the
            // current page.
            showNoData();
        }
    }

    @Override
    public void onLoadFailed(String code, String msg) {
        srl.setRefreshing(false);
        // With nothing loaded yet, the error state with a retry button replaces the list; on later
        // pages the items stay and only a toast appears.
        if (page == 1) {
            rv.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(2131624001);
            tvNoData.setText(getString(2131820649));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        } else {
            // Steps page back by one, for example from 3 to 2.
            --page;
            AppUtils.showToast("数据加载失败");
            llNoData.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Intentionally empty; the spinner is already stopped in both the success and failure
     * callbacks.
     */
    @Override
    public void onLoadComplete() {

    }

    /**
     * Empty-result state: unlike the error and offline states it hides the retry button, since
     * reloading would return the same nothing.
     */
    public void showNoData() {
        rv.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131624001);
        tvNoData.setText(getString(2131820648));
        tvNoDataBtn.setVisibility(View.GONE);
    }

    public void loadData() {
        if (AppUtils.checkNetworkAvailable()) {
            // The first argument is passed through as given; page picks which page the presenter
            // fetches.
            presenter.searchPage("2", page);
        } else {
            srl.setRefreshing(false);

            if (page == 1) {
                rv.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(2131624002);
                tvNoData.setText(getString(2131820651));
                tvNoDataBtn.setVisibility(View.VISIBLE);
            } else {
                // Offline on a later page behaves like a failed page load: page steps back by one
                // and the list stays visible, but no toast is shown.
                --page;
                llNoData.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_no_data_btn, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_no_data_btn:
                srl.setRefreshing(true);
                // The reload is posted on the clicked view with a 1000 ms delay, so the spinner is
                // visible first; page is reset inside the runnable, just before loading.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadData();
                    }
                }, 1000);
                break;
            case R.id.iv_right:
                // The right icon, made visible in onCreate, opens the search screen.
                startActivity(new Intent(context, SearchInfoActivity.class));
                break;
        }
    }
}
