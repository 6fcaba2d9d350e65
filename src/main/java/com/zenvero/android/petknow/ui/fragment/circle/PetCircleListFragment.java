/*
 * Shows one paged feed of blog posts for the category passed in as "type", with this fragment as
 * the ArticlePresenter's view and onBlogsLoaded and onLoadError handling its answers. The "附近"
 * category first asks an AMap client for a location fix and loads only once onLocationChanged has
 * stored the coordinates, while every other category loads straight from onCreateView. The page
 * counter drives the list: page 1 replaces it, later pages append, and a later page that fails
 * steps the counter back. The text of tvNoDataBtn doubles as a mode flag that decides whether a
 * pull to refresh retries location or reloads blogs.
 */
package com.zenvero.android.petknow.ui.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.ui.adapter.HomeInfoAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mvp.ArticlePresenter;
import app.fragment.BaseLazyFragment;
import app.fragment.callback.CircleEndlessScroll;
import app.ui.popup.ConfirmDialog;
import lib.app.main.core.view.BlogListView;
import lib.permission.request.LocationPermissions;
import lib.permission.request.PermissionCallback;
import lib.permission.request.PermissionRequest;
import app.util.AppUtils;

public class PetCircleListFragment extends BaseLazyFragment implements BlogListView, SwipeRefreshLayout.OnRefreshListener, AMapLocationListener{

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

    /**
     * The list the adapter was built over; it is cleared and refilled in place rather than
     * replaced.
     */
    public List<MyBlogResponse> blogs = new ArrayList<>();

    public HomeInfoAdapter adapter = null;
    public LinearLayout loadMoreLayout;
    public LinearLayout noMoreLayout;

    public Context context;
    /**
     * Starts true, is set false when a page returns fewer than 20 blogs, and is set back to true
     * by any page of 20 or more.
     */
    public boolean hasMore = true;
    /**
     * One-based page number sent with each request; page 1 means a fresh list that replaces the
     * old one.
     */
    public int page = 1;
    public View footerView;
    public String type;
    public Unbinder binder;
    /**
     * Both stay 0 unless a location fix arrives, which only the "附近" category requests; they are
     * sent as {longitude, latitude}.
     */
    public double longitude = 0f;
    public double latitude = 0f;
    public ArticlePresenter presenter;
    public AMapLocationClient locationClient;

    public PetCircleListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the category under "type" in the arguments, where onCreate reads it back; arguments
     * survive when the system recreates the fragment.
     */
    public static PetCircleListFragment newInstance(String type) {
        PetCircleListFragment fragment = new PetCircleListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadStart() {

    }

    /**
     * A null list counts as a failure, an empty first page shows the no-data panel, and anything
     * else is shown, with fewer than 20 items read as the last page. For example, page 2 returning
     * 7 blogs appends them, shows the no-more footer and sets hasMore to false.
     */
    @Override
    public void onBlogsLoaded(List<MyBlogResponse> blogList) {
        // An answer that comes after the view is gone has nothing left to show on.
        if (getView() == null) {
            return;
        }
        srl.setRefreshing(false);
        if (blogList != null) {
            int s = blogList.size();
            if (page == 1 && s == 0) {
                rv.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(R.drawable.img_home_no_data);
                tvNoData.setText(getString(R.string.no_data));
                tvNoDataBtn.setVisibility(View.GONE);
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
                // Only the first page clears, so a refresh replaces old content while later pages
                // append to it.
                if (page == 1) {
                    blogs.clear();
                }
                blogs.addAll(blogList);
                adapter.notifyDataSetChanged();
            }
        } else {
            showLoadFailure();
        }

    }

    /**
     * Sends the current page to the presenter with request kind "2", the category and the
     * coordinates. Without a network on a later page it steps page back, so a failed page 3 leaves
     * page at 2, the last page actually shown.
     */
    public void loadBlogs() {
        if (AppUtils.checkNetworkAvailable()) {
            double[] location = new double[]{longitude, latitude};
            presenter.requestBlogs("2", type, page, location);
        } else {
            srl.setRefreshing(false);
            if (page == 1) {
                rv.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(R.drawable.no_network);
                tvNoData.setText(getString(R.string.no_network));
                tvNoDataBtn.setVisibility(View.VISIBLE);
                // Setting this text also takes the button out of location mode, so the next pull
                // or tap reloads blogs.
                tvNoDataBtn.setText("点击刷新");
            } else {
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
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pet_circle_list, container, false);
        binder = ButterKnife.bind(this, view);
        context = getActivity();
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
        // The spinner runs from the start because a load or a location fix is started further down
        // in this method.
        srl.setRefreshing(true);
        // The decor view only supplies layout parameters; with attachToRoot false the footer is
        // not added to it.
        footerView = LayoutInflater.from(context).inflate(R.layout.item_empty_view, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        adapter = new HomeInfoAdapter(getActivity(), blogs, null, footerView, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        // The load-more and no-more footers live inside footerView, which the adapter holds.
        // onBlogsLoaded toggles them.
        loadMoreLayout = footerView.findViewById(R.id.load_more_loading_view);
        noMoreLayout = footerView.findViewById(R.id.no_data_layout);
        // The presenter gets its view before any request, since the first load can start a few
        // lines below.
        presenter = new ArticlePresenter();
        presenter.view = this;
        // The nearby category needs coordinates first, so its first load waits for
        // onLocationChanged, which calls loadBlogs on a successful fix.
        if (type.equals("附近")) {
            locationClient = app.util2.AppUtils.createLocationClient(context);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        } else {
            loadBlogs();
        }
        rv.addOnScrollListener(new CircleEndlessScroll(this, linearLayoutManager));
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
     * On page 1 the list gives way to a failure panel whose button offers a retry; on a later page
     * the list stays, a toast reports the failure and page steps back by one.
     */
    public void showLoadFailure() {
        srl.setRefreshing(false);
        if (page == 1) {
            rv.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.drawable.img_home_no_data);
            tvNoData.setText(getString(R.string.load_failure));
            tvNoDataBtn.setVisibility(View.VISIBLE);
            tvNoDataBtn.setText("点击刷新");
        } else {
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

    @Override
    public void onRefresh() {
        // The button text also serves as state. "开启定位" is set by a failed location fix and
        // cleared by a good one, so until then a pull retries location instead of reloading.
        if(tvNoDataBtn.getText().toString().trim().equals("开启定位")){
            if(!PermissionRequest.hasPermissions(context,LocationPermissions.permissions)){
                srl.setRefreshing(false);
                PermissionRequest request = new PermissionRequest(getActivity());
                request.permissions.addAll(Arrays.asList(LocationPermissions.permissions));
                request.request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedList, boolean allGranted) {
                    }

                    @Override
                    public void onDenied(List<String> deniedList, boolean doNotAskAgain) {
                    }
                });
                return;
            }else {
                if(!app.util2.AppUtils.isLocationEnabled()){
                    srl.setRefreshing(false);
                    // The dialog shows itself when built.
                    ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.messageView.setText("定位服务未开启，是否去开启？");
                    dialog.listener = new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    };
                    return;
                }
            }
            // Permission granted and location service on: request a new fix; onLocationChanged
            // dismisses this progress dialog.
            locationClient.startLocation();
            showProgress("定位中，请稍等...");
        }else {
            // Any other pull starts over at page 1, so onBlogsLoaded replaces the list.
            this.page = 1;
            loadBlogs();
        }
    }

    /**
     * Request code 200 brings back an edited blog with its list position, and the blog replaces
     * that entry; a missing position extra reads as 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode == 200 && intent != null){
            int position = intent.getIntExtra("position", 0);
            MyBlogResponse blog = (MyBlogResponse) intent.getSerializableExtra("blog");
            blogs.set(position, blog);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops location updates while the fragment is not visible; the client exists only for the
     * nearby category, hence the null check.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(locationClient != null)
            locationClient.stopLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; onBlogsLoaded and onLoadError check getView() first
        // because it is null once the view is destroyed.
        binder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(locationClient != null)
            locationClient.onDestroy();
    }

    /**
     * Error code 0 means a usable fix: the coordinates are stored and the current page is loaded.
     * Any other code shows the location failure panel and switches the button to "开启定位", which
     * sends both the button and a pull to refresh down the location path.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if (aMapLocation.getErrorCode() == 0){
            latitude = aMapLocation.getLatitude();//获取纬度
            longitude = aMapLocation.getLongitude();//获取经度
            // With a fix, refresh and the button reload from page 1 again instead of locating.
            tvNoDataBtn.setText("点击刷新");
            loadBlogs();
        } else {
            AppUtils.showToast("定位失败,请打开你的定位权限");
            srl.setRefreshing(false);
            rv.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.drawable.img_home_no_data);
            tvNoData.setText("获取位置失败");
            tvNoDataBtn.setVisibility(View.VISIBLE);
            tvNoDataBtn.setText("开启定位");
        }
    }
}
