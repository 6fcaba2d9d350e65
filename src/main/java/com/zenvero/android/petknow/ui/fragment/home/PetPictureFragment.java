/*
 * Shows a vertical list of pet entries built from a type-list response, with pull-to-refresh and a
 * shared panel for empty, failed and offline states. onCreate reads the "type" string list from
 * the arguments, onCreateView inflates and binds the views, and onViewCreated starts the refresh
 * spinner. loadData, the BaseLazyFragment hook, creates the presenter and adapter and then calls
 * loadPictures. The presenter answers through onLoadSuccess or onLoadFailed. The pets list is the
 * same instance the adapter renders, so results are written into it in place.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.ui.adapter.PetPictureAdapter;

import app.mvp.AppPresenter;
import app.fragment.BaseLazyFragment;
import app.main.base.core.view.TopicView;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PetPictureFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, TopicView {
    public Unbinder unbinder;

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

    public Context context;
    public AppPresenter presenter;
    /**
     * Handed to the adapter in loadData and only ever cleared and refilled, never reassigned, so
     * the adapter keeps seeing the current contents.
     */
    public List<CustomTypeListResponse> pets = new ArrayList<>();

    /**
     * Comes from the "type" argument and is turned into an array for each request, so loadPictures
     * needs it set.
     */
    public List<String> types;
    public PetPictureAdapter adapter;

    /**
     * Keeps only entries whose path has at least three elements and uses the third element as the
     * display name. For example, path [a, b, c] becomes name c, while path [a, b] is dropped.
     */
    @Override
    public void onLoadSuccess(List<TypeListResponse> response) {
        // An answer that comes after the view is gone has nothing left to show on.
        if (getView() == null) {
            return;
        }
        // Every answer, including an empty one, ends the spinner started in onViewCreated or by a
        // pull.
        srl.setRefreshing(false);
        if (response != null) {
            if (response.size() == 0) {
                showNoData();
            } else {
                rv.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                List<CustomTypeListResponse> temp = new ArrayList<>();
                for (int i = 0; i < response.size(); i++) {
                    TypeListResponse pet = response.get(i);
                    List<String> path = pet.getPath();
                    if (path != null && path.size() > 2) {
                        CustomTypeListResponse one = new CustomTypeListResponse();
                        one.set_id(pet.get_id()); // id
                        one.setIcon(pet.getIcon()); // 图标
                        one.setName(path.get(2));
                        one.setTitle(pet.getTitle());
                        one.setArticle(pet.getArticle());
                        temp.add(one);
                    }
                }
                // Each success replaces the whole list rather than appending, so a pull-to-refresh
                // does not duplicate rows.
                pets.clear();
                pets.addAll(temp);
                adapter.notifyDataSetChanged();
            }
        } else {
            showNoData();
        }
    }

    /**
     * The retry button stays hidden because an empty list is a valid answer, unlike the failure
     * and offline states, which both show it.
     */
    public void showNoData() {
        rv.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.ic_no_data);
        tvNoData.setText(getString(R.string.text_no_data));
        tvNoDataBtn.setVisibility(View.GONE);
    }

    /**
     * code and msg are not used; every failure gets the same load-fail panel with a retry button.
     */
    @Override
    public void onLoadFailed(String code, String msg) {
        if (getView() == null) {
            return;
        }
        srl.setRefreshing(false);
        rv.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.ic_no_data);
        tvNoData.setText(getString(R.string.text_load_fail));
        tvNoDataBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            types = getArguments().getStringArrayList("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_pet_picture, container, false);
        context = getContext();
        unbinder = ButterKnife.bind(this, view);
        // The activity replaces the earlier getContext value, and the adapter and layout manager
        // built in loadData use this activity.
        context = getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why the load callbacks check
        // getView before touching them.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        srl.setOnRefreshListener(this);
        // The spinner shows from the start and is cleared by the success, failure or offline
        // branch.
        srl.setRefreshing(true);
        srl.setColorSchemeResources(R.color.color_primary);

    }

    @Override
    public void loadData() {
        // The presenter only exists from here on, so loadPictures and onRefresh rely on loadData
        // having run first.
        presenter = new AppPresenter();
        presenter.view = this;

        adapter = new PetPictureAdapter(context, pets, null, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        loadPictures();
    }

    public void loadPictures() {
        // When offline, no request is made and the offline panel with a retry button is shown
        // directly.
        if (AppUtils.checkNetworkAvailable()) {
            presenter.loadTypeList(types.toArray(new String[types.size()]), "3");
        } else {
            srl.setRefreshing(false);
            rv.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.drawable.ic_fail_net);
            tvNoData.setText(getString(R.string.text_net_fail));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A pull re-requests the same types; the result then replaces the list in onLoadSuccess.
     */
    @Override
    public void onRefresh() {
        loadPictures();
    }


}
