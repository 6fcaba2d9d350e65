/*
 * Loads type entries, groups them under parent names and shows them in a vertical list with
 * pull-to-refresh and an empty panel. onCreate reads the type names from the "type" argument,
 * onCreateView binds the views, and onViewCreated starts the spinner. The lazy hook loadData then
 * builds the presenter and adapter and calls loadList. The presenter answers through showTypes or
 * showError. Pull-to-refresh calls loadList again, and the retry button in the binding class posts
 * a delayed refresher.
 */
package com.zenvero.android.petknow.ui.fragment.home;

import android.content.Context;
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
import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.ui.adapter.PetNurseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.mvp.AppPresenter;
import app.fragment.BaseLazyFragment;
import app.main.base.core.view.TopicView;
import app.util.AppUtils;

public class PetNurseFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, TopicView {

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

    public Unbinder unbinder;
    public Context context;

    /**
     * Filled from the "type" argument in onCreate. loadList turns it into the array it sends, so
     * it must be set first; it stays null when the fragment has no arguments.
     */
    public List<String> typeNames;
    public AppPresenter presenter;

    /**
     * This instance is handed to the adapter in loadData. showTypes clears and refills it, then
     * calls notifyDataSetChanged.
     */
    public List<CustomTypeListResponse> customTypeList = new ArrayList<>();
    public PetNurseAdapter adapter;

    @Override
    public void loadData() {
        // onRefresh and loadList both use this presenter, so they rely on this hook having run
        // first.
        presenter = new AppPresenter();
        presenter.view = this;

        adapter = new PetNurseAdapter(context, customTypeList, null, null);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);
        loadList();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // If there are no arguments, typeNames stays null.
            typeNames = getArguments().getStringArrayList("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pet_nurse, container, false);
        context = getContext();
        unbinder = ButterKnife.bind(this, root);
        context = getActivity();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srl.setOnRefreshListener(this);
        // The spinner runs from the start until showTypes, showNoData or the offline branch of
        // loadList turns it off.
        srl.setRefreshing(true);
        srl.setColorSchemeResources(R.color.appRed);
    }

    @Override
    public void onRefresh() {
        loadList();
    }

    @Override
    public void showTypes(List<TypeListResponse> listResponses) {
        // An answer that comes after the view is gone has nothing left to show on.
        if (getView() == null) {
            return;
        }
        // Stopped before any branch, so every answer ends the refresh, whether it is empty or not.
        srl.setRefreshing(false);
        if (listResponses != null) {
            // An empty answer counts as a result and shows the no-info text without a retry
            // button. A null answer goes to showNoData, which offers retry.
            if (listResponses.size() == 0) {
                rv.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(R.drawable.pic_no_info);
                tvNoData.setText(getString(R.string.no_info));
                tvNoDataBtn.setVisibility(View.GONE);
                return;
            }

            rv.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);

            // group entries by their third path segment, the fourth becomes a child
            List<CustomTypeListResponse> customTypes = new ArrayList<>();
            // Maps each parent name to its index in customTypes. The index is the map's size
            // before the put, which equals customTypes' size because both grow together. For
            // example, the paths [a, b, Dog, Bath], [a, b, Cat, Food] and [a, b, Dog, Toys] give
            // Dog at 0 with children Bath and Toys, and Cat at 1 with Food.
            HashMap<String, Integer> parentTypes = new HashMap<>();
            for (int i = 0; i < listResponses.size(); i++) {
                TypeListResponse item = listResponses.get(i);
                List<String> path = item.getPath();
                // Entries with fewer than four path segments are skipped.
                if (path != null && path.size() > 3) {
                    String parentTypeName = path.get(2);
                    if (parentTypes.containsKey(parentTypeName)) {
                        int parentPosition = parentTypes.get(parentTypeName);
                        CustomTypeListResponse parent = customTypes.get(parentPosition);
                        CustomTypeListResponse.Children child = new CustomTypeListResponse.Children();
                        child.set_id(item.get_id());
                        child.setIcon(item.getIcon());
                        child.setName(path.get(3));
                        child.setArticle(item.getArticle());
                        parent.getChildren().add(child);
                    } else {
                        parentTypes.put(parentTypeName, parentTypes.size());
                        // The first entry in a group supplies the parent's id, icon and article,
                        // and it also becomes the group's first child.
                        CustomTypeListResponse parent = new CustomTypeListResponse();
                        parent.set_id(item.get_id());
                        parent.setIcon(item.getIcon());
                        parent.setName(path.get(2));
                        parent.setArticle(item.getArticle());
                        CustomTypeListResponse.Children child = new CustomTypeListResponse.Children();
                        child.set_id(item.get_id());
                        child.setIcon(item.getIcon());
                        child.setName(path.get(3));
                        child.setArticle(item.getArticle());
                        List<CustomTypeListResponse.Children> children = new ArrayList<>();
                        children.add(child);
                        parent.setChildren(children);
                        customTypes.add(parent);
                    }
                }
            }
            // Refilled only after grouping ends, so the adapter never sees a half-built list.
            customTypeList.clear();
            customTypeList.addAll(customTypes);
            adapter.notifyDataSetChanged();
        } else {
            showNoData();
        }
    }

    /**
     * Every failure shows the same try-again panel that a null answer does.
     */
    @Override
    public void showError(String code, String message) {
        if (getView() == null) {
            return;
        }
        showNoData();
    }

    /**
     * When the network check passes, sends the type names with "3" to the presenter, and the
     * answer comes back through showTypes or showError. When offline, it stops the spinner and
     * shows the network error panel with retry.
     */
    public void loadList() {
        if (AppUtils.checkNetworkAvailable()) {
            presenter.loadTypes(typeNames.toArray(new String[typeNames.size()]), "3");
        } else {
            srl.setRefreshing(false);
            rv.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.drawable.pictures_no);
            tvNoData.setText(getString(R.string.network_error));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by null answers and by errors: hides the list and shows the try-again text with the
     * retry button.
     */
    public void showNoData() {
        srl.setRefreshing(false);
        rv.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.pic_no_info);
        tvNoData.setText(getString(R.string.try_again_later));
        tvNoDataBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, and late answers are then dropped by the getView() checks.
        unbinder.unbind();
    }
}
