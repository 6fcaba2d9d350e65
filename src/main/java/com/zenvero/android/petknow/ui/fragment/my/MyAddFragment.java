/*
 * Shows a paged list of MyBlogResponse items of one type, the "type" argument, with
 * pull-to-refresh and an empty state. onViewCreated sets up the list and footer, creates the
 * ArticlePresenter, registers this fragment as its view and makes the first request. fetchBlogs
 * sends blogType and the current page, and the presenter answers through onBlogsLoaded or
 * onRequestFailed. page, hasMore and blogs are the shared state: page 1 replaces blogs, later
 * pages are appended, and a failure on a later page steps page back by one.
 */
package com.zenvero.android.petknow.ui.fragment.my;

import android.content.Context;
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

import app.mvp.ArticlePresenter;
import app.fragment.BaseLazyFragment;
import app.ui.fragment.my.listener.MyAddScroller;
import app.main.common.base.view.MyBlogView;
import app.util.AppUtils;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.ui.adapter.MyAddAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAddFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, MyBlogView {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    public ArticlePresenter presenter;
    /**
     * Footer handed to the adapter; it holds loadMoreLayout and noMoreLayout, which onBlogsLoaded
     * switches between.
     */
    public View footerView;

    @BindView(2131296679)
    public RecyclerView rv;

    @BindView(2131296734)
    public SwipeRefreshLayout srl;
    public MyAddAdapter adapter;

    @BindView(2131296587)
    public LinearLayout llNoData;
    public LinearLayout loadMoreLayout;
    public LinearLayout noMoreLayout;

    @BindView(2131296484)
    public ImageView ivNoData;
    @BindView(2131296880)
    public TextView tvNoData;
    @BindView(2131296881)
    public TextView tvNoDataBtn;
    /**
     * The same list object is given to the adapter, so it is only changed in place (clear, addAll)
     * and the adapter is then notified.
     */
    public List<MyBlogResponse> blogs = new ArrayList<>();
    public String blogType;
    public Context context;
    /**
     * Set from the size of the last page received; false once a page brings fewer than 20 items.
     */
    public boolean hasMore = true;
    /**
     * Page number sent with each request; 1 means the list is loaded from scratch and will be
     * replaced.
     */
    public int page = 1;

    /**
     * The "type" argument becomes blogType and is sent with every request. The title is not read
     * back.
     */
    public static MyAddFragment newInstance(String title, String type) {
        MyAddFragment fragment = new MyAddFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests the current page when the network check passes; the result comes later through the
     * presenter callbacks. Offline, it stops the refresh indicator. On page 1 it shows the empty
     * state with the retry button. On a later page it steps page back by one (3 becomes 2) and
     * keeps the list visible.
     */
    public void fetchBlogs() {
        if (AppUtils.checkNetworkAvailable()) {
            presenter.loadMyBlogs(this.blogType, "", this.page);
            return;
        }
        this.srl.setRefreshing(false);
        if (this.page == 1) {
            this.rv.setVisibility(View.GONE);
            this.llNoData.setVisibility(View.VISIBLE);
            this.ivNoData.setImageResource(2131624002);
            this.tvNoData.setText(getString(2131820651));
            this.tvNoDataBtn.setVisibility(View.VISIBLE);
            return;
        }
        this.page--;
        this.llNoData.setVisibility(View.GONE);
        this.rv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments blogType stays null.
        if (getArguments() != null) {
            this.blogType = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(2131492939, viewGroup, false);
        // The bound views must exist before onViewCreated and the callbacks use them.
        this.unbinder = ButterKnife.bind(this, view);
        this.context = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.srl.setColorSchemeResources(2131099755);
        this.srl.setOnRefreshListener(this);
        this.srl.setRefreshing(true);
        // The decor view is only the parent for resolving layout params; with attachToRoot false
        // the footer is not attached here.
        this.footerView = LayoutInflater.from(this.context).inflate(2131493039, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        // Screen width less 48 dp; if 48 dp converts to 144 px on a 1080 px screen, items get 1080
        // - 144 = 936 px.
        int itemWidth = AppUtils.getScreenWidth(this.context) - AppUtils.dpToPx(this.context, 48.0f);
        this.adapter = new MyAddAdapter(getActivity(), this.blogs, null, this.footerView, itemWidth, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rv.setLayoutManager(linearLayoutManager);
        this.rv.setAdapter(this.adapter);
        this.loadMoreLayout = this.footerView.findViewById(R.id.ll_footview_myarticle_load);
        this.noMoreLayout = this.footerView.findViewById(R.id.ll_footview_myarticle_nomore);
        // The presenter must have this fragment as its view before fetchBlogs calls into it.
        this.presenter = new ArticlePresenter();
        this.presenter.view = this;
        fetchBlogs();
        this.rv.addOnScrollListener(new MyAddScroller(this, linearLayoutManager));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; callbacks arriving later check getView() == null before
        // touching them.
        this.unbinder.unbind();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes onBlogsLoaded clear the list before adding the results.
        this.page = 1;
        fetchBlogs();
    }

    @Override
    public void onFetchStarted() {
    }

    @Override
    public void onRequestFailed(String errorCode, String errorMessage) {
        // A failure that arrives after the view is destroyed would meet null view fields, so it is
        // dropped.
        if (getView() == null) {
            return;
        }
        onLoadFailed();
    }

    /**
     * Shared failure path for request errors and a null result. Page 1 shows the empty state with
     * a retry button. A later page keeps the loaded items, steps page back by one and shows a
     * toast.
     */
    public void onLoadFailed() {
        this.srl.setRefreshing(false);
        if (this.page == 1) {
            this.rv.setVisibility(View.GONE);
            this.llNoData.setVisibility(View.VISIBLE);
            this.ivNoData.setImageResource(2131624001);
            this.tvNoData.setText(getString(2131820649));
            this.tvNoDataBtn.setVisibility(View.VISIBLE);
            return;
        }
        this.page--;
        AppUtils.showToast("数据加载失败");
        this.llNoData.setVisibility(View.GONE);
        this.rv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBlogsLoaded(List<MyBlogResponse> blogResponseList) {
        // An answer that comes after the view is gone has nothing left to show on.
        if (getView() == null) {
            return;
        }
        this.srl.setRefreshing(false);
        // A null list goes to onLoadFailed; an empty list is a valid result.
        if (blogResponseList != null) {
            int size = blogResponseList.size();
            // An empty first page shows the empty state without the retry button.
            if (this.page == 1 && size == 0) {
                this.rv.setVisibility(View.GONE);
                this.llNoData.setVisibility(View.VISIBLE);
                this.ivNoData.setImageResource(2131624001);
                this.tvNoData.setText(getString(2131820648));
                this.tvNoDataBtn.setVisibility(View.GONE);
                return;
            }
            this.rv.setVisibility(View.VISIBLE);
            this.llNoData.setVisibility(View.GONE);
            // a page shorter than 20 items is the last one
            if (size < 20) {
                this.loadMoreLayout.setVisibility(View.GONE);
                this.noMoreLayout.setVisibility(View.VISIBLE);
                this.hasMore = false;
            } else {
                // A full page of exactly 20 keeps the load-more footer; if nothing follows, the
                // next page comes back empty, and only then is the no-more footer shown.
                this.loadMoreLayout.setVisibility(View.VISIBLE);
                this.noMoreLayout.setVisibility(View.GONE);
                this.hasMore = true;
            }
            // Only page 1 replaces the list, so page must still hold the requested number when the
            // result arrives.
            if (this.page == 1) {
                this.blogs.clear();
            }
            this.blogs.addAll(blogResponseList);
            this.adapter.notifyDataSetChanged();
            return;
        }
        onLoadFailed();
    }
}
