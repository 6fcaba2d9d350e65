package app.mvp;

import com.zenvero.android.petknow.bean.response.UserResponse;

import java.util.Map;
import java.util.Objects;

import app.helper.UserHelper;
import app.net.ApiClient;
import app.net.callback.ResponseCallback;
import app.net.callback.ResponseObserver;
import app.util2.AppUtils;
import app.view.ArticleView;
import app.view.FollowView;
import app.view.LikeView;
import app.view.MyInfoView;
import app.view.PetView;
import app.pet.module.main.view.SearchView;
import app.view.UploadCallback;
import app.main.client.core.view.UserView;

import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Each request reports to one fixed view field. getUserInfo uses loginService, login uses
 * searchService and submitForm uses submitService. Set the matching field before calling.
 */
public class UserController {
    public UserView userService;
    public PetView petService;
    public MyInfoView myInfoService;
    public UploadCallback mediaService;
    public ArticleView articleService;
    public FollowView loginService;
    public SearchView searchService;
    public LikeView submitService;
    public UserHelper helper = new UserHelper();

    /**
     * 按 id 获取用户信息
     */
    public void getUserInfo(String id) {
        UserHelper helper = this.helper;
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                UserResponse data = (UserResponse) o;
                FollowView view = loginService;
                view.showUserInfo(data);
            }

            @Override
            public void onFailure(String code, String message) {
                FollowView view = loginService;
                view.showError(code, message);
            }

            // hideLoading runs when the request starts, not when it ends.
            @Override
            public void onStart() {
                FollowView view = loginService;
                view.hideLoading();
            }
        };
        Objects.requireNonNull(helper);
        ApiClient client = ApiClient.instance;
        ResponseObserver observer = new ResponseObserver<>(callback);
        client.api.getUserInfo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Sends the map as a request body built by AppUtils.toRequestBody. Results, errors and start go
     * to searchService.
     */
    public void login(Map<String, Object> para) {
        UserHelper helper = this.helper;
        ResponseCallback callback = new ResponseCallback<Object>() {
            @Override
            public void onFailure(String code, String message) {
                SearchView view = searchService;
                view.showError(code, message);

            }

            @Override
            public void onSuccess(Object data) {
                SearchView view = searchService;
                view.showLoginResult(data);
            }

            @Override
            public void onStart() {
                SearchView view = searchService;
                // Here too hideLoading is called on start.
                view.hideLoading();
            }
        };
        Objects.requireNonNull(helper);
        ApiClient client = ApiClient.instance;
        ResponseObserver observer = new ResponseObserver<>(callback);
        RequestBody body = AppUtils.toJsonBody(para);
        client.api.login(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Same shape as login, but posted to submitForm. All three callbacks go to submitService.
     */
    public void submitForm(Map<String, Object> para) {
        UserHelper helper = this.helper;
        ResponseCallback callback = new ResponseCallback<Object>() {
            @Override
            public void onFailure(String code, String message) {
                LikeView view = submitService;
                view.showError(code, message);
            }

            @Override
            public void onSuccess(Object data) {
                LikeView view = submitService;
                view.showSubmitResult(data);
            }

            @Override
            public void onStart() {
                LikeView view = submitService;
                view.hideLoading();
            }
        };
        Objects.requireNonNull(helper);
        ApiClient client = ApiClient.instance;
        ResponseObserver observer = new ResponseObserver<>(callback);
        RequestBody body = AppUtils.toJsonBody(para);
        client.api.submitForm(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


}
