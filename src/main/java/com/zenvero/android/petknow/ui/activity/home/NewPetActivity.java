/*
 * Shows the novice pet-keeping categories as a grouped list with pull-to-refresh. onCreate binds
 * views, builds the adapter over groupedTypes and makes this activity the presenter's view, then
 * calls loadData. loadData asks the presenter for the type list or, when offline, shows the
 * offline no-data state. The presenter reports back through onTypeListLoaded or onLoadFailed: the
 * first regroups the flat list by path into parents with children and refreshes the adapter, the
 * second shows the error state. Swiping down and the retry button both lead back to loadData, the
 * retry after a one-second delay.
 */
package com.zenvero.android.petknow.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mvp.AppPresenter;
import app.ui.listeners.BaseActivity;
import app.main.base.core.view.TopicView;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.ui.adapter.PetNewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
    新手养宠
 */
public class NewPetActivity extends BaseActivity implements TopicView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Presenter that performs the request; its view field must point at this activity for the
     * callbacks below to arrive.
     */
    public AppPresenter presenter;

    public Context context;

    public PetNewAdapter adapter;

    /**
     * Backing list handed to the adapter in onCreate; onTypeListLoaded clears and refills this
     * same object rather than assigning a new one.
     */
    public List<CustomTypeListResponse> groupedTypes = new ArrayList<>();


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tvRight)
    public TextView tvRight;

    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.srl)
    public SwipeRefreshLayout srl;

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
        setContentView(2131492904);
        // Binding must precede the setup below, since every @BindView field stays null until it
        // runs.
        ButterKnife.bind(this);
        context = this;

        //初始化标题
        tvTitle.setText("新手养宠");
        tvTitle.getPaint().setFakeBoldText(true);
        tvRight.setVisibility(View.GONE);

        //初始化数据
        srl.setOnRefreshListener(this);
        // The spinner is turned on before the first request so it shows during the initial load.
        // Each result, failure and offline path turns it off again.
        srl.setRefreshing(true);
        srl.setColorSchemeResources(2131099755);
        adapter = new PetNewAdapter(context, groupedTypes, null, null);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        // presenter.view is set before loadData so the result callbacks reach this activity.
        presenter = new AppPresenter();
        presenter.view = this;

        //加载数据
        loadData();

    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onTypeListLoaded(List<TypeListResponse> list) {

        srl.setRefreshing(false);
        // A null list is treated as a failure. An empty list shows the empty-data image and text
        // with the retry button hidden.
        if (list != null) {
            if (list.size() == 0) {
                rv.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(2131624001);
                tvNoData.setText(getString(2131820648));
                tvNoDataBtn.setVisibility(View.GONE);
                return;
            } else {
                rv.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }
        } else {
            showLoadError();
            return;
        }

        int size = list.size();

        // indexMap maps each parent name (path[1]) to that parent's position in groupedList. Both
        // grow together, so indexMap.size() just before the put is the index the new parent will
        // take.
        List<CustomTypeListResponse> groupedList = new ArrayList<>();
        HashMap<String, Integer> indexMap = new HashMap<>();

        for (int i = 0; i < size; i++) {
            TypeListResponse response = list.get(i);
            List<String> path = response.getPath();
            // Only entries with at least three path elements are grouped and shorter ones are
            // skipped. If all entries are skipped, the list becomes empty while the list view
            // stays visible rather than the no-data view.
            if (path != null && path.size() > 2) {
                String parentName = path.get(1); // 父级名称
                // Example: paths [x, Dog, Feeding], [x, Cat, Litter], [x, Dog, Bathing] give Dog
                // at index 0 with children Feeding and Bathing, and Cat at index 1 with Litter.
                // Parents appear in order of first appearance.
                if (!indexMap.containsKey(parentName)) {
                    indexMap.put(parentName, indexMap.size());
                    // The parent takes its id, icon and article from the first entry seen for that
                    // name, and that entry also becomes its first child, named by path[2].
                    CustomTypeListResponse parent = new CustomTypeListResponse();
                    parent.set_id(response.get_id());
                    parent.setIcon(response.getIcon());
                    parent.setName(path.get(1));
                    parent.setArticle(response.getArticle());

                    // 将当前对象设置为子级元素，并添加到父级的children列表中
                    CustomTypeListResponse.Children children = new CustomTypeListResponse.Children();
                    children.set_id(response.get_id());
                    children.setIcon(response.getIcon());
                    children.setName(path.get(2));
                    children.setArticle(response.getArticle());
                    List<CustomTypeListResponse.Children> childs = new ArrayList<>();
                    childs.add(children);
                    parent.setChildren(childs);
                    groupedList.add(parent);

                } else {
                    int parentIndex = indexMap.get(parentName);
                    CustomTypeListResponse.Children children = new CustomTypeListResponse.Children();
                    children.set_id(response.get_id());
                    children.setIcon(response.getIcon());
                    children.setArticle(response.getArticle());
                    children.setName(path.get(2));

                    groupedList.get(parentIndex).getChildren().add(children);
                }
            }
        }
        // The shared list is replaced only once grouping is done, and then the adapter is told to
        // redraw everything.
        groupedTypes.clear();
        groupedTypes.addAll(groupedList);
        adapter.notifyDataSetChanged();

    }


    /**
     * Every failure code and message end in the same error state.
     */
    @Override
    public void onLoadFailed(String code, String message) {
        showLoadError();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the same path as the first load; the current list stays
        // on screen until the new result replaces it.
        loadData();
    }

    /*
        加载数据
     */
    public void loadData() {

        // The network is checked before each request. When offline, its own image and text are
        // shown with the retry button visible.
        if (AppUtils.checkNetworkAvailable()) {
            presenter.requestTypeListByLevel(new String[]{"新手养宠"}, "3");
        } else {
            srl.setRefreshing(false);
            rv.setVisibility(View.GONE);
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
        // Shared by a null result and a failed request: stops the spinner, hides the list and
        // shows the error text with the retry button.
        srl.setRefreshing(false);
        rv.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131624001);
        tvNoData.setText(getString(2131820649));
        tvNoDataBtn.setVisibility(View.VISIBLE);
    }


    /**
     * Retry shows the spinner at once and delays loadData by 1000 ms through the clicked view's
     * post queue; back simply finishes the activity.
     */
    @OnClick({R.id.btnBack, R.id.tvNoDataBtn})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tvNoDataBtn:
                srl.setRefreshing(true);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载数据
                        loadData();
                    }
                }, 1000L);
                break;
        }
    }

}
