/*
 * Starts user-related network requests and routes each result to a view field chosen per request.
 * getUserInfo, follow and unfollow build inline callbacks, wrap them in ResponseObserver, and run
 * the call on an IO thread with results on the main thread. The SMS, login and expert calls
 * instead pass a JSON body and a dedicated observer to AppPresenter.request. Views are read when a
 * callback fires, not when the call starts, so a field replaced during a request gets the result.
 */
package app.mvp;

import com.zenvero.android.petknow.bean.response.UserResponse;

import java.util.Map;
import java.util.Objects;

import app.helper.UserHelper;
import app.net.ApiClient;
import app.net.callback.ResponseCallback;
import app.net.callback.ResponseObserver;
import app.util2.AppUtils;
import app.util2.QiniuUploader.UploadCallback;
import app.view.ArticleView;
import app.view.FollowView;
import app.view.LikeView;
import app.view.MyInfoView;
import app.view.PetView;
import app.main.client.core.view.UserView;

import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Each request reports to one fixed view field. getUserInfo uses profileView, follow uses
 * followView and likeView, and unfollow uses unfollowView; the SMS login uses smsCodeView and
 * loginView, the expert application expertApplyView. Set the matching field before calling.
 * Each screen names its follow callbacks its own way, so every name is called.
 */
public class UserController {
    public UserView loginView;
    public PetView smsCodeView;
    /**
     * myInfoView is the target of UserInfoObserver and profileEditView that of MyInfoObserver.
     * Both are declared as interfaces, but those observers cast them to concrete screens.
     */
    public MyInfoView myInfoView;
    public UploadCallback profileEditView;
    public ArticleView expertApplyView;
    public FollowView followView;
    public UserView profileView;
    public FollowView unfollowView;
    public LikeView likeView;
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
                // profileView is read and used without a null check when the answer arrives, so it
                // must be set by then.
                UserView view = profileView;
                view.onUserLoaded(data);
            }

            @Override
            public void onFailure(String code, String message) {
                UserView view = profileView;
                view.onUserError(code, message);
            }

            @Override
            public void onStart() {
            }
        };
        Objects.requireNonNull(helper);
        ApiClient client = ApiClient.instance;
        ResponseObserver observer = new ResponseObserver<>(callback);
        // The id goes as it is into the path of getOtherUserInfo, and the result reaches
        // profileView on the main thread.
        client.apiService.getOtherUserInfo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Follows the user whose "id" the map holds. Results go to followView and likeView.
     */
    public void follow(Map<String, Object> para) {
        UserHelper helper = this.helper;
        ResponseCallback callback = new ResponseCallback<Object>() {
            @Override
            public void onFailure(String code, String message) {
                // Each target is null-checked on its own, so follow works with only followView,
                // only likeView or neither set.
                FollowView view = followView;
                // All failure hooks run before the two finish hooks, so a screen has already seen
                // the error when its finish hook fires.
                if (view != null) {
                    view.onFollowFailed(code, message);
                    view.onFollowFail(code, message);
                    view.onFollowError(code, message);
                    view.onFollowFailure(code, message);
                    view.onFollowFinish();
                    view.onFollowFinished();
                }
                // likeView gets its error before onLikeRequestComplete, the same order as on the
                // success path.
                if (likeView != null) {
                    likeView.onLikeError(code, message);
                    likeView.onLikeRequestComplete();
                }
            }

            @Override
            public void onSuccess(Object data) {
                FollowView view = followView;
                if (view != null) {
                    view.onFollowSuccess(data);
                    view.onFollowFinish();
                    view.onFollowFinished();
                }
                if (likeView != null) {
                    likeView.onLikeSuccess(data);
                    likeView.onLikeRequestComplete();
                }
            }

            @Override
            public void onStart() {
                // Only followView is told about the start, and likeView gets no start callback.
                if (followView != null) {
                    followView.onFollowStart();
                }
            }
        };
        Objects.requireNonNull(helper);
        ApiClient client = ApiClient.instance;
        ResponseObserver observer = new ResponseObserver<>(callback);
        // The map is turned into the request body by toJsonBody. For example, a map holding id 42
        // becomes the body sent to addFollow.
        RequestBody body = AppUtils.toJsonBody(para);
        client.apiService.addFollow(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Same shape as follow, but unfollows. All callbacks go to unfollowView.
     */
    public void unfollow(Map<String, Object> para) {
        UserHelper helper = this.helper;
        ResponseCallback callback = new ResponseCallback<Object>() {
            @Override
            public void onFailure(String code, String message) {
                // Unlike follow, no callback here checks for null, so unfollowView must be set
                // before unfollow is called.
                FollowView view = unfollowView;
                view.onUnfollowFail(code, message);
                view.onUnfollowError(code, message);
                view.onUnfollowFailure(code, message);
                view.onUnfollowFailedWithMessage(code, message);
                view.onUnfollowFinish();
                view.onUnfollowFinished();
            }

            @Override
            public void onSuccess(Object data) {
                FollowView view = unfollowView;
                view.onUnfollowSuccess(data);
                view.onUnfollowFinish();
                view.onUnfollowFinished();
            }

            @Override
            public void onStart() {
                // The start fires two hooks in order, onUnfollowStart and then onRequestStart.
                FollowView view = unfollowView;
                view.onUnfollowStart();
                view.onRequestStart();
            }
        };
        Objects.requireNonNull(helper);
        ApiClient client = ApiClient.instance;
        ResponseObserver observer = new ResponseObserver<>(callback);
        RequestBody body = AppUtils.toJsonBody(para);
        client.apiService.cancelFollow(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** Sends the SMS login code to the "mobile" the map holds; SmsCodeObserver reports to smsCodeView. */
    public void sendSmsCode(Map<String, Object> para) {
        Objects.requireNonNull(helper);
        // On success, SmsCodeObserver casts smsCodeView to LoginActivity, hides the send button
        // and runs a 60-second countdown on it.
        AppPresenter.request(ApiClient.instance.apiService.sendSmsCode(AppUtils.toJsonBody(para)), new SmsCodeObserver(this));
    }

    /** Logs in with "mobile" and "code"; LoginObserver stores the login and reports to loginView. */
    public void loginBySms(Map<String, Object> para) {
        Objects.requireNonNull(helper);
        // LoginObserver casts loginView to LoginActivity, so this call is only usable from that
        // screen.
        AppPresenter.request(ApiClient.instance.apiService.loginBySms(AppUtils.toJsonBody(para)), new LoginObserver(this));
    }

    /** Sends the expert application; MediaAddObserver reports to expertApplyView. */
    public void applyForExpert(Map<String, Object> para) {
        Objects.requireNonNull(helper);
        // MediaAddObserver casts expertApplyView to MediaAddActivity and re-enables its submit
        // button on either outcome.
        AppPresenter.request(ApiClient.instance.apiService.applyForExpert(AppUtils.toJsonBody(para)), new MediaAddObserver(this));
    }
}
