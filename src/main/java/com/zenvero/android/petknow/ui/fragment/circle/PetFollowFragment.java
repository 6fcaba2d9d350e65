/*
 * Shows the followed feed: a paged blog list requested with kind "3" and no location, topped by a
 * header whose horizontal strip lists talents from a TalentListController. loadFollowData sends
 * both requests together, and the code handles the answers in either order, so loaded and
 * talentsLoaded record which have arrived and the no-data panel appears only when both are in and
 * both lists are empty. Paging follows the circle list's rules: page 1 replaces, later pages
 * append, fewer than 20 blogs marks the end, and a failed later page steps page back.
 */
package com.zenvero.android.petknow.ui.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.bean.response.TalentListResponse;
import com.zenvero.android.petknow.ui.activity.circle.TalentListActivity;
import com.zenvero.android.petknow.ui.adapter.FollowUserAdapter;
import com.zenvero.android.petknow.ui.adapter.HomeInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import app.mvp.ArticlePresenter;
import app.mvp.TalentListController;
import app.fragment.BaseLazyFragment;
import app.fragment.callback.FollowEndlessScroll;
import lib.app.main.core.view.BlogListView;
import app.view.PageListView;
import app.util.AppUtils;

public class PetFollowFragment extends BaseLazyFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BlogListView, PageListView{

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SwipeRefreshLayout srl;
    @BindView(R.id.ll_noData)
    public LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    public ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R.id.tv_no_data_btn)
    public TextView tvNoDataBtn;

    public List<MyBlogResponse> blogs = new ArrayList<>();
    /**
     * Backs the header's talent strip; each non-null talent answer replaces it whole.
     */
    public List<TalentListResponse> talents = new ArrayList<>();

    public HomeInfoAdapter blogAdapter = null;
    public FollowUserAdapter userAdapter = null;

    public LinearLayout loadMoreLayout;
    public LinearLayout noMoreLayout;

    public TextView leftTitle,rightTitle;

    public Context context;
    /**
     * False after a page of fewer than 20 blogs, true after a page of 20 or more.
     */
    public boolean hasMore = true;
    /**
     * One-based blog page; talents are always asked for page 1 whatever this holds.
     */
    public int page = 1;
    public View headerView, footerView;
    public RecyclerView followRecyclerView;
    public TextView talentEntry;
    public Unbinder binder;
    public ArticlePresenter presenter;
    public TalentListController talentPresenter;
    /**
     * Each flag is set by the first non-null answer of its kind and never reset, not even by a
     * refresh, so after one round each answer alone decides the empty state.
     */
    public boolean loaded = false;
    public boolean talentsLoaded = false;

    public PetFollowFragment() {
        // Required empty public constructor
    }

    @Override
    public void onLoadStart() {

    }

    /**
     * Follows the same paging rules as the circle list, except that an empty first page keeps the
     * list in place. For example, page 1 with 0 blogs while talents already arrived with 2 entries
     * leaves the header strip showing and no panel.
     */
    @Override
    public void onBlogsLoaded(List<MyBlogResponse> data) {
        // An answer that comes after the view is gone has nothing left to show on.
        if (getView() == null) {
            return;
        }
        srl.setRefreshing(false);
        if (data != null) {
            loaded = true;
            int s = data.size();
            // An empty first page clears the earlier blogs and hides both footers but leaves the
            // list visible, since the header may still show talents.
            if (page == 1 && s == 0) {
                blogs.clear();
                blogAdapter.notifyDataSetChanged();
                loadMoreLayout.setVisibility(View.GONE);
                noMoreLayout.setVisibility(View.GONE);
                // If talents have not arrived yet, onTalentsLoaded makes the empty-state call when
                // they do.
                if(talentsLoaded){
                    if(talents.size() == 0 && s == 0){
                        showNoData();
                    }
                }
            } else {
                rv.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                if (s < 20) {
                    loadMoreLayout.setVisibility(View.GONE);
                    noMoreLayout.setVisibility(View.VISIBLE);
                    hasMore = false;
                } else {
                    loadMoreLayout.setVisibility(View.VISIBLE);
                    noMoreLayout.setVisibility(View.GONE);
                    hasMore = true;
                }
                if (page == 1) {
                    blogs.clear();
                }
                blogs.addAll(data);
                blogAdapter.notifyDataSetChanged();
            }
        } else {
            showLoadFailure();
        }

    }

    /**
     * Each call sends both requests: blogs for the current page with no coordinates, and talents
     * always for page 1. Offline, page 1 shows the no-network panel and a later page steps page
     * back to the last one shown.
     */
    public void loadFollowData() {

        if(AppUtils.checkNetworkAvailable()){
            presenter.requestBlogs("3", "", page, null);
            talentPresenter.searchPage("1",1);
        }else {
            srl.setRefreshing(false);
            if(page == 1){
                rv.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(R.drawable.no_network);
                tvNoData.setText(getString(R.string.no_network));
                // The button text is left alone here because this fragment's button always
                // triggers a refresh, whatever it says.
                tvNoDataBtn.setVisibility(View.VISIBLE);
            }else {
                page--;
                llNoData.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pet_follow, container, false);
        binder = ButterKnife.bind(this, view);
        context = getActivity();
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
        srl.setRefreshing(true);
        // The decor view only supplies layout parameters; attachToRoot false keeps header and
        // footer out of it.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_pet_follow_list_header, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        footerView = LayoutInflater.from(context).inflate(R.layout.item_empty_view, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        blogAdapter = new HomeInfoAdapter(getActivity(), blogs, headerView, footerView, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(blogAdapter);
        loadMoreLayout = footerView.findViewById(R.id.load_more_loading_view);
        noMoreLayout = footerView.findViewById(R.id.no_data_layout);
        leftTitle = headerView.findViewById(R.id.talent_recommend);
        rightTitle = headerView.findViewById(R.id.talent_near);
        leftTitle.getPaint().setFakeBoldText(true);
        rightTitle.getPaint().setFakeBoldText(true);


        // Both presenters get their views before loadFollowData sends the first requests.
        presenter = new ArticlePresenter();
        presenter.view = this;
        talentPresenter = new TalentListController();
        talentPresenter.talentListView = this;

        loadFollowData();

        rv.addOnScrollListener(new FollowEndlessScroll(this, linearLayoutManager));
        // This rv is the header's own horizontal list, found in headerView, not the fragment's
        // main list of the same id.
        followRecyclerView = headerView.findViewById(R.id.rv);
        talentEntry = headerView.findViewById(R.id.talent_entry);

        userAdapter = new FollowUserAdapter(context,talents, null, null);
        LinearLayoutManager stringLayoutManager = new LinearLayoutManager(context);
        stringLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        followRecyclerView.setLayoutManager(stringLayoutManager);
        followRecyclerView.setAdapter(userAdapter);
        talentEntry.setOnClickListener(this);
        return view;
    }

    @Override
    public void onLoadError(String code, String msg) {
        if (getView() == null) {
            return;
        }
        showLoadFailure();
    }

    /**
     * Hides the whole list, header included, and shows no retry button.
     */
    public void showNoData(){
        rv.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.img_home_no_data);
        tvNoData.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);
    }

    /**
     * On page 1 a failure panel with a retry button replaces the list; on a later page the list
     * stays, a toast reports the failure and page steps back by one.
     */
    public void showLoadFailure() {
        srl.setRefreshing(false);
        if(page == 1){
            rv.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.drawable.img_home_no_data);
            tvNoData.setText(getString(R.string.load_failure));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        }else {
            page--;
            AppUtils.showToast("数据加载失败");
            llNoData.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Page 1 reloads both blogs and talents.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadFollowData();
    }

    /**
     * Request code 200 brings back an edited blog with its list position, which it replaces in
     * place; a missing position extra reads as 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode == 200 && intent != null){
            int position = intent.getIntExtra("position", 0);
            MyBlogResponse blog = (MyBlogResponse) intent.getSerializableExtra("blog");
            blogs.set(position, blog);
            blogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onPageStart(String status, String orderType) {

    }

    @Override
    public void onPageEnd() {

    }

    /**
     * A null list is ignored. Once blogs have arrived, empty talents and empty blogs show the
     * no-data panel; otherwise the list shows with both footers hidden, so 0 talents and 5 blogs
     * leaves the list visible with no footer under the 5 blogs.
     */
    @Override
    public void onTalentsLoaded(List<TalentListResponse> list) {
        if (getView() == null) {
            return;
        }
        if(list != null){
            talents.clear();
            talents.addAll(list);
            talentsLoaded = true;
            if(loaded){
                if(talents.size() == 0 && blogs.size() == 0){
                    showNoData();
                }else {
                    rv.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    noMoreLayout.setVisibility(View.GONE);
                    loadMoreLayout.setVisibility(View.GONE);
                }
            }
            userAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only talentEntry registers this listener, so only its id is handled.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.talent_entry:
                startActivity(new Intent(context,TalentListActivity.class));
                break;
        }
    }
}
