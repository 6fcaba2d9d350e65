/*
 * Turns a successful picture-list response into the home fragment's three ad slots, taking each
 * slot's jump link and image from the first three entries in order. The fragment is read from
 * controller.homeView when the callback fires, so the presenter must set that field before the
 * request answers. On failure and start, the callback only checks that the view is set.
 */
package app.mvp;

import app.net.callback.ResponseCallback;
import app.util.AppUtils;

import com.zenvero.android.petknow.bean.response.PictureResponse;
import com.zenvero.android.petknow.ui.fragment.main.HomeFragment;

import java.util.List;
import java.util.Objects;

/**
 * Fills the three home-page ad slots from a picture list. The target is the HomeFragment held in
 * the presenter's homeView.
 */
public class HomeObserver extends ResponseCallback {

    /**
     * Presenter whose homeView field is read on each callback rather than stored here.
     */
    public final AppPresenter controller;

    public HomeObserver(AppPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object o) {
        List data = (List) o;
        HomeFragment fragment = (HomeFragment) controller.homeView;
        Objects.requireNonNull(fragment);
        // A null list counts as size 0, so it takes the same early return as a short list.
        int size = 0;
        if (data != null) {
            size = data.size();
        }

        // With fewer than three entries no slot changes. For example, a list of 2 returns here,
        // and entries beyond the third are never used.
        if (size < 3) {
            return;
        }

        fragment.adLink1 = ((PictureResponse) data.get(0)).getJump_uri();
        fragment.adLink2 = ((PictureResponse) data.get(1)).getJump_uri();
        fragment.adLink3 = ((PictureResponse) data.get(2)).getJump_uri();
        // Entry i fills slot i+1: the image URL is built from the entry's picture and loaded into
        // the matching ImageView.
        AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(((PictureResponse) data.get(0)).getPicture()), fragment.adImageOne);
        AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(((PictureResponse) data.get(1)).getPicture()), fragment.adImageTwo);
        AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(((PictureResponse) data.get(2)).getPicture()), fragment.adImageThree);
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
