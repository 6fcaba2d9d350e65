/*
 * Fills the profile tab held in controller.myInfoView from a user-info response. It sets the name,
 * avatar, counters and background, a sign and age text taken from the birthday, a type badge, and
 * the pet list with a placeholder entry at the end. Once the view is filled, it starts an
 * upload-token fetch through a new AppPresenter aimed at the same fragment. A failure with code
 * "100" clears the stored login and calls refreshUserInfo, and any other failure changes nothing.
 */
package app.mvp;

import android.text.TextUtils;
import android.view.View;

import app.net.callback.ResponseCallback;
import app.util.AppUtils;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.UserInfoResponse;
import com.zenvero.android.petknow.ui.fragment.main.MyFragment;

import java.util.Objects;

public class UserInfoObserver extends ResponseCallback {

    public final UserController controller;

    public UserInfoObserver(UserController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object o) {
        UserInfoResponse response = (UserInfoResponse) o;
        MyFragment fragment = (MyFragment) controller.myInfoView;
        Objects.requireNonNull(fragment);
        // An answer that comes after the tab's view is gone has nothing left to show on.
        if (fragment.getView() == null) {
            return;
        }
        fragment.user = response.getUser();
        fragment.llPersonInfo.setVisibility(View.VISIBLE);
        fragment.tvName.setText(fragment.user.getNickname());
        // One pixel value is used for both width and height, so the fitted avatar is requested as
        // a 66dp square.
        int size = AppUtils.dpToPx(fragment.context, 66.0F);
        AppUtils.loadImage(app.util2.AppUtils.fitImageUrl(app.util2.AppUtils.buildPictureUrl(fragment.user.getAvatar()), size, size), fragment.ivAvatar);

        // All three counters pass through formatCount before they are shown.
        fragment.tvFansNum.setText(app.util2.AppUtils.formatCount(fragment.user.getFans_count()));
        fragment.tvFollowNum.setText(app.util2.AppUtils.formatCount(fragment.user.getFollow_count()));
        fragment.tvGoodNum.setText(app.util2.AppUtils.formatCount(fragment.user.getLike_count()));
        // A null or empty background uses the bundled background image instead of loading one from
        // the network.
        if (TextUtils.isEmpty(fragment.user.getBackground())) {
            fragment.ivBackground.setImageResource(R.mipmap.background);
        } else {
            AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(fragment.user.getBackground()), fragment.ivBackground);
        }
        String birthday = fragment.user.getBirthday();
        // The sign and the age text are shown or hidden together, depending only on whether a
        // birthday is present.
        if (TextUtils.isEmpty(birthday)) {
            fragment.tvConstellation.setVisibility(View.GONE);
            fragment.tvSex.setVisibility(View.GONE);
        } else {
            fragment.tvConstellation.setVisibility(View.VISIBLE);
            fragment.tvSex.setVisibility(View.VISIBLE);
            // The birthday string is parsed as an int and used as a timestamp. Only the age
            // conversion is inside the try, so if it throws, the sign is already set and tvSex
            // keeps its earlier text.
            fragment.tvConstellation.setText(AppUtils.getZodiacSign(Integer.parseInt(birthday)));
            try {
                fragment.tvSex.setText(AppUtils.getAgeText(AppUtils.timestampToDate(Integer.parseInt(birthday))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The badge shows only when isTargetType accepts the user's type.
        if (app.util2.AppUtils.isTargetType(fragment.user.getUser_type())) {
            fragment.ivState.setVisibility(View.VISIBLE);
        } else {
            fragment.ivState.setVisibility(View.GONE);
        }
        // The address line is hidden on every successful load.
        fragment.tvAddress.setVisibility(View.GONE);
        // Clearing first makes the list hold only this response's pets, and a null pet list leaves
        // just the placeholder.
        fragment.pets.clear();
        if (response.getPet() != null) {
            fragment.pets.addAll(response.getPet());
        }
        // 列表末尾的占位项
        UserInfoResponse.Pet pet = new UserInfoResponse.Pet();
        // A user id of "0" marks the placeholder. For example, with two pets the adapter sees
        // three items, and the third is this one.
        pet.setUser_id("0");
        fragment.pets.add(pet);
        // A single full refresh is used because the list was both cleared and refilled.
        fragment.petAdapter.notifyDataSetChanged();

        // The new presenter is aimed at this fragment through tokenView, so the token result comes
        // back here and not through controller.
        AppPresenter presenter = new AppPresenter();
        presenter.tokenView = fragment;
        presenter.loadUploadToken("example-picture");
    }

    @Override
    public void onFailure(String code, String message) {
        MyFragment fragment = (MyFragment) controller.myInfoView;
        Objects.requireNonNull(fragment);
        // Only code "100" resets the login. The flag is set to false and the token emptied before
        // refreshUserInfo, so the refresh sees the logged-out state.
        if (code.equals("100")) {
            AppUtils.putPreference("sp_is_login", Boolean.FALSE);
            AppUtils.putPreference("sp_token", "");
            fragment.refreshUserInfo();
        }
    }

    @Override
    public void onStart() {
        Objects.requireNonNull((MyFragment) controller.myInfoView);
    }
}
