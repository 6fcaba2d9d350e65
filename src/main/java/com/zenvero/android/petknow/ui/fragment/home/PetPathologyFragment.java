/*
 * Loads type entries and shows them as a five-column grid with pull-to-refresh and an empty panel.
 * onCreate reads the type names from the "type" argument, onCreateView binds the views, and
 * onViewCreated starts the spinner. The lazy hook loadData then builds the presenter, adapter and
 * grid and calls loadList. The presenter answers through showTypes or showError, and each usable
 * entry becomes one grid cell with no grouping. The retry button in the binding class shows the
 * spinner and posts a delayed refresher.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.ui.adapter.PetPathologyGridAdapter;

import java.util.ArrayList;
import java.util.List;

import app.mvp.AppPresenter;
import app.fragment.BaseLazyFragment;
import app.main.base.core.view.TopicView;
import app.util.AppUtils;

public class PetPathologyFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, TopicView {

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
     * Set from the "type" argument in onCreate and turned into the array that loadList sends. It
     * stays null when the fragment has no arguments.
     */
    public List<String> typeNames;
    /**
     * Handed to the adapter in loadData. showTypes clears and refills this same list and then
     * notifies the adapter.
     */
    public List<CustomTypeListResponse> customTypeList = new ArrayList<>();
    public PetPathologyGridAdapter adapter;
    public AppPresenter presenter;

    @Override
    public void loadData() {
        // onRefresh and loadList use the presenter made here, so they rely on this hook having run
        // first.
        presenter = new AppPresenter();
        presenter.view = this;

        adapter = new PetPathologyGridAdapter(context, customTypeList, null, null);
        // Five cells per row, and each cell is one entry of customTypeList.
        GridLayoutManager glm = new GridLayoutManager(context, 5);
        rv.setLayoutManager(glm);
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
            typeNames = getArguments().getStringArrayList("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pet_pathology, container, false);
        context = getContext();
        unbinder = ButterKnife.bind(this, root);
        context = getActivity();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srl.setOnRefreshListener(this);
        // The spinner runs until showTypes, showNoData or the offline branch of loadList stops it.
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
        srl.setRefreshing(false);
        if (listResponses != null) {
            // An empty answer shows the no-info text with no retry button. A null answer goes to
            // showNoData, which offers retry.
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

            List<CustomTypeListResponse> customTypes = new ArrayList<>();
            for (int i = 0; i < listResponses.size(); i++) {
                TypeListResponse item = listResponses.get(i);
                List<String> path = item.getPath();
                // Each entry with at least three path segments becomes one cell named by the third
                // segment. Shorter paths are skipped, and cells with equal names are not merged.
                // For example, [a, b, Fever] gives a cell named Fever, and [a, b] gives none.
                if (path != null && path.size() > 2) {
                    CustomTypeListResponse customType = new CustomTypeListResponse();
                    customType.set_id(item.get_id());
                    customType.setIcon(item.getIcon());
                    customType.setName(path.get(2));
                    customType.setArticle(item.getArticle());
                    customTypes.add(customType);
                }
            }
            // Refilled only after the loop ends, so the adapter never sees a half-built list.
            customTypeList.clear();
            customTypeList.addAll(customTypes);
            adapter.notifyDataSetChanged();
        } else {
            showNoData();
        }
    }

    /**
     * Every failure shows the try-again panel with retry, whatever its code or message.
     */
    @Override
    public void showError(String code, String message) {
        if (getView() == null) {
            return;
        }
        showNoData();
    }

    /**
     * Needs typeNames and the presenter. When online it asks for the names with "3"; otherwise it
     * stops the spinner and shows the network error panel with retry.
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
     * Shared by null answers and by errors.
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
