/*
 * Turns a successful picture-list response into the home banner. It stores the list on the
 * HomeFragment, gives the pager an adapter that repeats the pictures, attaches a page listener and
 * fills a horizontal dot list. The fragment comes from the presenter's homeView, and all three
 * callbacks cast it and null-check it first. Failure and start do nothing beyond that check.
 */
package app.pet.client.core.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import app.mvp.AppPresenter;
import app.net.callback.ResponseCallback;
import app.ui.fragment.listener.HomePageChangeListener;
import app.util.AppUtils;

import com.zenvero.android.petknow.bean.response.PictureResponse;
import com.zenvero.android.petknow.ui.adapter.SelectDotAdapter;
import com.zenvero.android.petknow.ui.fragment.main.HomeFragment;

import java.util.List;
import java.util.Objects;

/**
 * Fills the home banner from a picture list: the pager shows the pictures round and round, and
 * the dots under it follow the page. The target is the HomeFragment held in the presenter's
 * homeView.
 */
public class BannerObserver extends ResponseCallback {

    public final AppPresenter controller;

    public BannerObserver(AppPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object o) {
        HomeFragment fragment = (HomeFragment) controller.homeView;
        Objects.requireNonNull(fragment);
        List<PictureResponse> pictures = (List<PictureResponse>) o;
        // An empty list leaves the banner as it was: the page listener divides by its size.
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        fragment.pictures = pictures;
        fragment.bannerPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The near-endless count lets the user keep swiping, and instantiateItem wraps
                // each position back into the list.
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so the match is by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The modulo picks the picture: with 3 pictures, position 7 gives 7 % 3 = 1, the
                // second picture.
                AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(pictures.get(position % pictures.size()).getPicture()), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, so pages the pager drops do not
                // stay in the container.
                container.removeView((View) object);
            }
        });
        // fragment.pictures was set above, so the listener sees the new list.
        fragment.bannerPager.addOnPageChangeListener(new HomePageChangeListener(fragment));
        fragment.dotAdapter = new SelectDotAdapter(fragment.context, pictures, null, null);
        fragment.hotRecycler.setLayoutManager(new LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false));
        fragment.hotRecycler.setAdapter(fragment.dotAdapter);
    }

    @Override
    public void onFailure(String code, String message) {
        Objects.requireNonNull((HomeFragment) controller.homeView);
    }

    @Override
    public void onStart() {
        Objects.requireNonNull((HomeFragment) controller.homeView);
    }
}
