/*
 * Shows paged user search results for a keyword, with pull-to-refresh, a load-more footer and a
 * panel for empty, failed and offline states. It uses the same layout, paging rules and refresh
 * broadcast as the blog search list. Requests go through presenter.search with type "2".
 * onCreateView does all setup and issues the first request. Results arrive in onSearchResult or
 * onError. UserSearchListScroller receives this fragment and the layout manager, and shares page
 * and hasMore with it.
 */
package com.zenvero.android.petknow.ui.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import butterknife.Unbinder;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.SearchListResponse;
import com.zenvero.android.petknow.bean.response.TalentListResponse;
import com.zenvero.android.petknow.ui.adapter.TalentAdapter;

import app.mvp.AppPresenter;
import app.fragment.BaseLazyFragment;
import app.ui.fragment.refresh.UserSearchListScroller;
import app.pet.module.main.view.SearchView;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class UserSearchListFragment extends BaseLazyFragment implements SearchView, SwipeRefreshLayout.OnRefreshListener {
    public Unbinder unbinder;
    public Context context;

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SwipeRefreshLayout srl;
    @BindView(R.id.ll_no_data)
    public LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    public ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R.id.tv_no_data_btn)
    public TextView tvNoDataBtn;

    public AppPresenter presenter;

    public String keyword;

    /**
     * hasMore becomes false once a page returns fewer than 20 users. page is 1-based and is rolled
     * back on failures past page 1, so that page can be requested again.
     */
    public boolean hasMore = true;
    public int page = 1;
    /**
     * The adapter renders this same list instance; page 1 replaces its contents and later pages
     * append to it.
     */
    public List<TalentListResponse> talents = new ArrayList<>();
    public TalentAdapter adapter = null;
    public View footerView;
    public LinearLayout loadMoreView;
    public LinearLayout noMoreView;

    @Override
    public void onSearchResult(SearchListResponse response) {
        // An answer that comes after the view is gone has nothing left to show on.
        if (getView() == null) {
            return;
        }
        srl.setRefreshing(false);
        // A null response or a null user list is treated the same as a request error.
        if (response != null && response.getUser() != null) {
            int totalNum = response.getUser().size();
            // Only an empty first page shows the no-data panel. An empty later page just marks the
            // end, because 0 < 20.
            if (page == 1 && totalNum == 0) { // 第一页就没数据
                rv.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(R.drawable.ic_no_data);
                tvNoData.setText(getString(R.string.text_no_data));
                tvNoDataBtn.setVisibility(View.GONE);
                return;
            }
            rv.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // 20 is used as the page size. For example, 20 users keep the load-more row visible,
            // while 7 show the no-more row and set hasMore false.
            if (totalNum < 20) {
                loadMoreView.setVisibility(View.GONE);
                noMoreView.setVisibility(View.VISIBLE);
                hasMore = false;
            } else {
                loadMoreView.setVisibility(View.VISIBLE);
                noMoreView.setVisibility(View.GONE);
                hasMore = true;
            }
            // A page-1 answer replaces the list. A page-2 answer of 20 after 20 existing users
            // leaves 40.
            if (page == 1) {
                talents.clear();
            }
            talents.addAll(response.getUser());
            adapter.notifyDataSetChanged();
        } else {
            onLoadFailed();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onError(String code, String msg) {
        if (getView() == null) {
            return;
        }
        onLoadFailed();
    }

    /**
     * The first page gets the load-fail panel with retry. A later page keeps the loaded users,
     * shows a toast, and goes back one page, so a failure on page 2 leaves page at 1.
     */
    public void onLoadFailed() {
        srl.setRefreshing(false);
        if (page == 1) {
            rv.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.drawable.ic_no_data);
            tvNoData.setText(getString(R.string.text_load_fail));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        } else {
            page--;
            AppUtils.showToast("数据加载失败");
            llNoData.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("word");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_pet_search_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();

        srl.setColorSchemeResources(R.color.color_primary);
        srl.setOnRefreshListener(this);
        srl.setRefreshing(true);

        // Both search list fragments listen for the same action, so one broadcast re-runs each one
        // whose view is alive with the new keyword.
        IntentFilter intentFilter = new IntentFilter("search_list_refresh");
        getContext().registerReceiver(searchReceiver, intentFilter);

        // attachToRoot false lets the decor view supply layout params without attaching the
        // footer.
        footerView = LayoutInflater.from(context).inflate(R.layout.adapter_home_info_footer, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        adapter = new TalentAdapter(context, talents, null, footerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        loadMoreView = footerView.findViewById(R.id.ll_load_more);
        noMoreView = footerView.findViewById(R.id.ll_no_more);
        presenter = new AppPresenter();
        presenter.searchView = this;

        // The first request sends the current page, which is 1 on first creation.
        searchUsers();

        rv.addOnScrollListener(new UserSearchListScroller(this, layoutManager));

        return view;
    }

    @Override
    public void onRefresh() {
        // A pull restarts at page 1, so its answer replaces rather than extends the list.
        page = 1;
        searchUsers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // 访问网络
    public void searchUsers() {
        // Offline on page 1 shows the offline panel with retry. Offline on a later page only rolls
        // page back and keeps the list.
        if (AppUtils.checkNetworkAvailable()) {
            presenter.search(keyword, "2", page);
        } else {
            srl.setRefreshing(false);
            if (page == 1) {
                rv.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(R.drawable.ic_fail_net);
                tvNoData.setText(getString(R.string.text_net_fail));
                tvNoDataBtn.setVisibility(View.VISIBLE);
            } else {
                page--;
                llNoData.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes the new keyword and restarts at page 1. The existing users stay visible until the
     * answer replaces them.
     */
    public BroadcastReceiver searchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            keyword = intent.getStringExtra("word");
            page = 1;
            searchUsers();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Paired with the registration in onCreateView, using the activity stored there as the
        // context.
        context.unregisterReceiver(searchReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
