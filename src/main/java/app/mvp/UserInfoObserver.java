package app.mvp;

import android.text.TextUtils;
import android.view.View;

import app.net.callback.ResponseCallback;
import app.util.AppUtils;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.UserInfoResponse;
import com.zenvero.android.petknow.ui.fragment.main.MyFragment;

import java.util.Objects;

/**
 * Fills MyFragment's profile header and pet list from a UserInfoResponse, then starts an upload
 * aimed at the fragment.
 */
public class UserInfoObserver extends ResponseCallback {

    public final UserController controller;

    public UserInfoObserver(UserController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object o) {
        UserInfoResponse response = (UserInfoResponse) o;
        MyFragment service = (MyFragment) controller.myInfoService;
        Objects.requireNonNull(service);
        // An answer that comes after the tab's view is gone has nothing left to show on.
        if (service.getView() == null) {
            return;
        }
        service.user = response.getUser();
        service.llPersonInfo.setVisibility(View.VISIBLE);
        service.tvName.setText(service.user.getNickname());
        // The avatar is requested square, at 66dp converted to pixels for both width and height.
        int size = AppUtils.dpToPx(service.context, 66.0F);
        AppUtils.loadImage(app.util2.AppUtils.fitImageUrl(app.util2.AppUtils.buildPictureUrl(service.user.getAvatar()), size, size), service.ivAvatar);

        service.tvFansNum.setText(app.util2.AppUtils.formatCount(service.user.getFans_count()));
        service.tvFollowNum.setText(app.util2.AppUtils.formatCount(service.user.getFollow_count()));
        service.tvGoodNum.setText(app.util2.AppUtils.formatCount(service.user.getLike_count()));
        // An empty background falls back to the bundled image.
        if (TextUtils.isEmpty(service.user.getBackground())) {
            service.ivBackground.setImageResource(R.mipmap.background);
        } else {
            AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(service.user.getBackground()), service.ivBackground);
        }
        String birthday = service.user.getBirthday();
        // An empty birthday hides both constellation and age. Otherwise both are shown and built
        // from the birthday parsed as an int.
        if (TextUtils.isEmpty(birthday)) {
            service.tvConstellation.setVisibility(View.GONE);
            service.tvSex.setVisibility(View.GONE);
        } else {
            service.tvConstellation.setVisibility(View.VISIBLE);
            service.tvSex.setVisibility(View.VISIBLE);
            service.tvConstellation.setText(AppUtils.getZodiacSign(Integer.parseInt(birthday)));
            // Only the age line is caught. If it fails, tvSex stays visible with its earlier text.
            try {
                service.tvSex.setText(AppUtils.getAgeText(AppUtils.timestampToDate(Integer.parseInt(birthday))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (app.util2.AppUtils.isTargetType(service.user.getUser_type())) {
            service.ivState.setVisibility(View.VISIBLE);
        } else {
            service.ivState.setVisibility(View.GONE);
        }
        // The address is always hidden here.
        service.tvAddress.setVisibility(View.GONE);
        // The list is rebuilt from empty, so repeated responses never add duplicates. Server pets
        // are added only when present.
        service.pets.clear();
        if (response.getPet() != null) {
            service.pets.addAll(response.getPet());
        }
        // 列表末尾的占位项
        UserInfoResponse.Pet pet = new UserInfoResponse.Pet();
        // User id "0" marks the trailing placeholder. It is always added, so the list is never
        // empty.
        pet.setUser_id("0");
        service.pets.add(pet);
        service.petAdapter.notifyDataSetChanged();

        AppPresenter presenter = new AppPresenter();
        presenter.tokenView = service;
        presenter.loadUploadToken("example-picture");
    }

    @Override
    public void onFailure(String code, String message) {
        MyFragment service = (MyFragment) controller.myInfoService;
        Objects.requireNonNull(service);
        // Only code "100" clears the login flag and token and reloads the user info. Other
        // failures change nothing.
        if (code.equals("100")) {
            AppUtils.putPreference("sp_is_login", Boolean.FALSE);
            AppUtils.putPreference("sp_token", "");
            service.refreshUserInfo();
        }
    }

    @Override
    public void onStart() {
        Objects.requireNonNull((MyFragment) controller.myInfoService);
    }
}
