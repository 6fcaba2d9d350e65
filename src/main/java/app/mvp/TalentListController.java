/*
 * Runs one paged expert search and reports every stage of it to talentListView. searchPage builds
 * a callback that forwards start, success and failure to the view, then hands that callback to a
 * ResponseObserver. It subscribes the observer to getExpertList, with the network call on an IO
 * thread and results delivered on the Android main thread, where the view can be touched.
 */
package app.mvp;

import java.util.List;
import java.util.Objects;

import app.helper.SearchHelper;
import app.net.ApiClient;
import app.net.callback.ResponseCallback;
import app.net.callback.ResponseObserver;
import app.view.PageListView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 达人列表控制器
 */
public class TalentListController {
    /**
     * All results, errors and loading state go to talentListView, which must be set before
     * searchPage is called.
     */
    public SearchHelper helper = new SearchHelper();
    public PageListView talentListView;

    /**
     * 分页搜索，每页 20 条
     */
    public void searchPage(String filter, int page) {
        SearchHelper helper = this.helper;
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                // The payload is cast to a raw List without checking its elements. Every success
                // then calls all four view methods in this order, so the view gets both load
                // callbacks before completion and page end.
                List data = (List) o;
                // TalentListActivity calls a page onLoadSuccess, PetFollowFragment onTalentsLoaded.
                TalentListController.this.talentListView.onLoadSuccess(data);
                TalentListController.this.talentListView.onTalentsLoaded(data);
                TalentListController.this.talentListView.onLoadComplete();
                TalentListController.this.talentListView.onPageEnd();
            }

            @Override
            public void onFailure(String code, String message) {
                TalentListController.this.talentListView.onLoadFailed(code, message);
                TalentListController.this.talentListView.onLoadComplete();
                TalentListController.this.talentListView.onPageEnd();
            }

            @Override
            public void onStart() {
                // The page number goes over as a decimal string, so page 3 arrives as "3".
                TalentListController.this.talentListView.onPageStart(filter, String.valueOf(page));
            }
        };
        // If the helper field was set to null, this throws NullPointerException before any request
        // is made.
        Objects.requireNonNull(helper);
        ApiClient client = ApiClient.instance;
        ResponseObserver observer = new ResponseObserver<>(callback);
        // The page size of 20 is fixed here. Callers choose only the filter and the page.
        client.apiService.getExpertList(filter, page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


}
