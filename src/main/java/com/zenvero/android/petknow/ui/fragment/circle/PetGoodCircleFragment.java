/*
 * Shows a row of tabs over a swipeable pager and falls back to an empty panel when there is no
 * network or loading fails. onCreateView binds the views, links the tabs to the pager, makes a
 * presenter that reports back to this fragment, and starts the load. The presenter answers through
 * showTypes or showError. For a non-null answer, showTypes builds two fixed pages first and then
 * one page for each entry that has a second path segment. The retry button, wired in the binding
 * class, calls loadTopicsOrShowEmpty again.
 */
package com.zenvero.android.petknow.ui.fragment.circle;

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
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.TypeListResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mvp.AppPresenter;
import app.adapter.click.TabPagerAdapter;
import app.fragment.BaseLazyFragment;
import app.main.base.core.view.TopicView;
import app.util.AppUtils;

public class PetGoodCircleFragment extends BaseLazyFragment implements TopicView {

    public Context context;
    @BindView(R.id.tl)
    public TabLayout tl;
    @BindView(R.id.vp)
    public ViewPager vp;

    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    public ImageView ivNoData;
    @BindView(R.id.tvNoData)
    public TextView tvNoData;
    @BindView(R.id.tvNoDataBtn)
    public TextView tvNoDataBtn;

    /**
     * Created in onCreateView. Its view field points back here, so results arrive in showTypes or
     * showError.
     */
    public AppPresenter presenter;

    public Unbinder unbinder;

    @Override
    public void loadData() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why showTypes and showError check
        // getView() before touching them.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pet_good_circle, container, false);
        unbinder = ButterKnife.bind(this, root);
        context = getActivity();

        // TabLayout builds its tabs from the pager's adapter, so no tabs exist until showTypes
        // sets one.
        tl.setupWithViewPager(vp);
        presenter = new AppPresenter();
        presenter.view = this;
        loadTopicsOrShowEmpty();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void showTypes(List<TypeListResponse> listResponses) {
        // An answer that comes after the view is gone has nothing left to show on.
        if (getView() == null) {
            return;
        }

        ArrayList<Fragment> fragments = new ArrayList<>();

        // A null list leaves the pager and the empty panel as they were.
        if (listResponses != null) {
            vp.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);

            int listResponseSize = listResponses.size();
            // two fixed tabs come before the loaded ones
            String[] titles = new String[listResponseSize + 2];

            titles[0] = "推荐";
            fragments.add(PetCircleListFragment.newInstance(titles[0]));
            titles[1] = "附近";
            fragments.add(PetCircleListFragment.newInstance(titles[1]));

            for (int i = 0; i < listResponseSize; i++) {
                TypeListResponse response = listResponses.get(i);
                if (response.getPath() != null && response.getPath().size() > 1) {
                    // Each page's title takes the slot of its tab, after the two fixed tabs. For
                    // example, the first loaded entry with a title is the third tab.
                    titles[fragments.size()] = response.getPath().get(1);
                    // The argument is evaluated before add runs, so this page gets the same title
                    // that was just stored.
                    fragments.add(PetCircleListFragment.newInstance(titles[fragments.size()]));
                }
            }

            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
            // Entries without a second path segment leave unused slots at the end of titles, and
            // the sublist drops them. For example, three entries with one skipped make an array of
            // five slots but only four pages and four titles.
            adapter.titles = Arrays.asList(titles).subList(0, fragments.size());
            vp.setAdapter(adapter);
            // A limit above the page count keeps every page built while the user swipes between
            // tabs.
            vp.setOffscreenPageLimit(fragments.size() + 2);
            vp.setCurrentItem(0);
            // Styling comes after setAdapter because the tabs exist only once the pager has an
            // adapter.
            AppUtils.styleTab(context, tl, 0, 16, 14);

            if (tl.getTabCount() > 0) {
                // Only the first tab gets extra left padding, set to twice the pixel value
                // AppUtils returns for 8 dp.
                tl.getTabAt(0).view.setPadding(AppUtils.dpToPx(context, 8.0F) * 2, 0, 0, 0);
            }
        }
    }

    /**
     * Every failure, whatever its code or message, swaps the pager for the empty panel and shows
     * the retry button.
     */
    @Override
    public void showError(String code, String message) {
        if (getView() == null) {
            return;
        }
        vp.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.pic_no_info);
        tvNoData.setText(getString(R.string.try_again_later));
        tvNoDataBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Runs from onCreateView and from the retry button. When offline it makes no request and shows
     * the network error panel at once.
     */
    public void loadTopicsOrShowEmpty() {
        if (AppUtils.checkNetworkAvailable()) {
            presenter.loadTypes(new String[]{"话题"}, "4");
        } else {
            vp.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.drawable.pictures_no);
            tvNoData.setText(getString(R.string.network_error));
            tvNoDataBtn.setVisibility(View.VISIBLE);
        }
    }
}
