/*
 * Adapts an RxJava stream of BaseResponse values to a ResponseCallback, turning each emission into
 * onSuccess or onFailure according to its code.
 */
package app.net.callback;

import com.zenvero.android.petknow.bean.response.BaseResponse;

import io.reactivex.observers.DisposableObserver;

public class ResponseObserver<T> extends DisposableObserver {

    public ResponseCallback<T> callback;

    public ResponseObserver(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // Transport and HTTP errors carry an empty code and the throwable's message, which may be
        // null.
        callback.onFailure("", e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        BaseResponse<T> baseResponse = (BaseResponse<T>) o;
        String code;
        // A null reply or a missing code is reported as a failure with an empty code and a null
        // message.
        if (baseResponse == null || (code = baseResponse.getCode()) == null) {
            callback.onFailure("", null);
            return;
        }

        // "0" marks a successful response
        if ("0".equals(code)) {
            callback.onSuccess(baseResponse.getData());
        } else {
            callback.onFailure(code, baseResponse.getMessage());
        }
    }

}
