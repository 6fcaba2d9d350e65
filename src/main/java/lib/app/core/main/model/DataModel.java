/*
 * Requests one position's picture list on an IO thread and delivers the answer on the main thread,
 * wrapped in a ResponseObserver that passes it to the given callback.
 */
package lib.app.core.main.model;

import app.net.ApiClient;
import app.net.callback.ResponseCallback;
import app.net.callback.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the pictures of one position ("首页轮播", "首页3图" …) for whoever handles the result.
 */
public class DataModel {

    public void loadPictures(String position, ResponseCallback callback) {
        ApiClient.instance.apiService.getActivityList(position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<>(callback));
    }
}
