/*
 * Shows paged blog search results for a keyword, with pull-to-refresh, a load-more footer and a
 * panel for empty, failed and offline states. The keyword comes from the "word" argument, or from
 * a "search_list_refresh" broadcast that restarts the search at page 1. onCreateView does all
 * setup and issues the first request; loadData does nothing. Requests go through presenter.search
 * with type "1" and the current page. Answers arrive in onSearchResult or onError. Fields shared
 * with PetSearchListScroller, which gets this fragment and the layout manager, are page and
 * hasMore.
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
import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.bean.response.SearchListResponse;
import com.zenvero.android.petknow.ui.adapter.HomeInfoAdapter;

import app.mvp.AppPresenter;
import app.fragment.BaseLazyFragment;
import app.ui.fragment.refresh.PetSearchListScroller;
import app.pet.module.main.view.SearchView;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PetSearchListFragment extends BaseLazyFragment implements SearchView, SwipeRefreshLayout.OnRefreshListener {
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
     * hasMore turns false once a page returns fewer than 20 items. page is 1-based and is what the
     * next request sends; failure paths decrement it so the same page can be asked for again.
     */
    public boolean hasMore = true;
    public int page = 1;
    /**
     * The same list instance the adapter renders; page 1 replaces its contents and later pages
     * append to it.
     */
    public List<MyBlogResponse> blogs = new ArrayList<>();
    public HomeInfoAdapter adapter = null;
    /**
     * The footer is given to the adapter, and loadMoreView and noMoreView are rows inside it that
     * flip with hasMore.
     */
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

        // A null response or a null blog list is handled like a failed request.
        if (response != null && response.getBlog() != null) {
            int totalNum = response.getBlog().size();
            // Only an empty first page shows the no-data panel. An empty later page falls through,
            // and because 0 < 20 it just marks the end of the list.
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
            // 20 is used as the page size. A page of 20 items keeps loading more; a page of 13
            // sets hasMore false and shows the no-more row.
            if (totalNum < 20) {
                loadMoreView.setVisibility(View.GONE);
                noMoreView.setVisibility(View.VISIBLE);
                hasMore = false;
            } else {
                loadMoreView.setVisibility(View.VISIBLE);
                noMoreView.setVisibility(View.GONE);
                hasMore = true;
            }
            // With 20 items already shown, a page-2 answer of 20 leaves 40 rows, while a page-1
            // answer of 20 leaves 20.
            if (page == 1) {
                blogs.clear();
            }
            blogs.addAll(response.getBlog());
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
     * On page 1 the list is replaced by the load-fail panel with retry. On a later page the
     * already-loaded rows stay, a toast is shown, and page goes back one, so a failure on page 3
     * leaves page at 2.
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
        // The activity stored here is also the context the receiver is unregistered from in
        // onDestroyView.
        context = getActivity();

        srl.setColorSchemeResources(R.color.color_primary);
        srl.setOnRefreshListener(this);
        srl.setRefreshing(true);

        // Registered on each view creation and unregistered in onDestroyView, so registration and
        // removal stay paired with the view's life.
        IntentFilter intentFilter = new IntentFilter("search_list_refresh");
        getContext().registerReceiver(searchReceiver, intentFilter);

        // Inflating against the decor view with attachToRoot false gives the footer layout params
        // without adding it to the window.
        footerView = LayoutInflater.from(context).inflate(R.layout.adapter_home_info_footer, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        adapter = new HomeInfoAdapter(getActivity(), blogs, null, footerView, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        loadMoreView = footerView.findViewById(R.id.ll_load_more);
        noMoreView = footerView.findViewById(R.id.ll_no_more);
        presenter = new AppPresenter();
        presenter.searchView = this;

        // The first request sends the current page, which is 1 when the fragment is first created.
        searchBlogs();

        rv.addOnScrollListener(new PetSearchListScroller(this, layoutManager));

        return view;
    }

    @Override
    public void onRefresh() {
        // A pull always restarts at page 1, so the answer replaces the list instead of appending.
        page = 1;
        searchBlogs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Must match the registerReceiver in onCreateView; a second view creation registers the
        // receiver again.
        context.unregisterReceiver(searchReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 访问网络
    public void searchBlogs() {
        // When offline on a later page, page is rolled back and the loaded rows stay visible with
        // no toast.
        if (AppUtils.checkNetworkAvailable()) {
            presenter.search(keyword, "1", page);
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

    // 用返回的数据替换对应位置的动态
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && data != null) {
            int position = data.getIntExtra("position", 0);
            MyBlogResponse blog = (MyBlogResponse) data.getSerializableExtra("blog");
            blogs.set(position, blog);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the new keyword and restarts at page 1. The old rows stay on screen until the answer
     * replaces them.
     */
    public BroadcastReceiver searchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            keyword = intent.getStringExtra("word");
            page = 1;
            searchBlogs();
        }
    };
}
