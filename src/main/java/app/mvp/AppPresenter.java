/*
 * Every request takes the same path: api() picks the call from the shared ApiClient, request()
 * runs it off the main thread, and an anonymous ResponseCallback maps start, success and failure
 * onto one public view field. A screen assigns the field its request reports to before making the
 * call. The untyped view field is cast anew for each request, so it must implement the interface
 * that request expects. Fields that a request reads without a null check must be set; the others
 * may stay null.
 */
package app.mvp;

import android.text.TextUtils;

import app.contract.UpdateView;
import app.contract.UploadView;
import app.core.android.main.view.ErrorView;
import app.main.base.core.view.TopicView;
import app.net.ApiClient;
import app.net.ApiService;
import app.net.callback.ResponseCallback;
import app.net.callback.ResponseObserver;
import app.pet.client.core.view.HomeView;
import app.pet.client.core.view.RequestView;
import app.pet.module.main.view.SearchView;
import app.petknow.main.core.view.LoginView;
import app.petknow.shared.core.view.SettingView;
import app.view.ArticleView;
import app.view.BlogContentView;
import app.view.PetInfoView;
import app.view.PetView;

import com.zenvero.android.petknow.bean.response.SearchListResponse;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.bean.response.VersionUpdateResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import lib.app.core.main.model.DataModel;

/**
 * The app-wide presenter: version check, upload token, tag lists, read counts, search and the
 * pictures model. Each request reports to the field its screen set.
 */
public class AppPresenter {

    public DataModel model = new DataModel();
    /**
     * checkVersion checks each of these two for null, so either, both or neither may be set.
     */
    public UpdateView versionListener;
    public SettingView versionView;
    /**
     * requestToken calls this without a null check, so it must be set before that request starts.
     */
    public UploadView tokenListener;
    /**
     * Read only by loadUploadToken, also without a check.
     */
    public LoginView tokenView;
    /**
     * loadTypes(String[]) reads this without a check; loadTypeList reads it only when it is an
     * ArticleView.
     */
    public TopicView topicView;
    /**
     * Must be set before getTypeList.
     */
    public PetInfoView typeListView;
    /**
     * Must be set before addRecord; both outcomes reach it.
     */
    public BlogContentView recordView;
    /**
     * Must be set before search.
     */
    public SearchView searchView;
    public HomeView homeView;
    public RequestView callback;
    /** The screen of a type-list or read-count request; each request casts it to the view it expects. */
    public Object view;

    /**
     * Subscribes on RxJava's I/O scheduler and observes on the Android main thread. The network
     * call runs off the UI thread, while the events that ResponseObserver passes to callback
     * arrive on the main thread, where views may be touched.
     */
    static void request(Observable<?> call, ResponseCallback callback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<>(callback));
    }

    /**
     * Every call goes through the single apiService held by ApiClient.instance.
     */
    static ApiService api() {
        return ApiClient.instance.apiService;
    }

    /** A transport failure has no server code: SettingActivity is then told the check errored. */
    public void checkVersion() {
        // A success is passed to versionListener and then to versionView, each only if it is set.
        request(api().checkVersion(), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object o) {
                // The result is cast once, so the response must be a VersionUpdateResponse, or the
                // cast throws before either view hears of it.
                VersionUpdateResponse response = (VersionUpdateResponse) o;
                if (versionListener != null) {
                    versionListener.onVersionUpdate(response);
                }
                if (versionView != null) {
                    versionView.onVersionChecked(response);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (versionView != null) {
                    // TextUtils.isEmpty treats null and "" alike. Code "500" reaches
                    // onVersionCheckFailed("500", message), while null or "" reaches
                    // onVersionCheckError() and the message is dropped. versionListener gets no
                    // failure.
                    if (TextUtils.isEmpty(code)) {
                        versionView.onVersionCheckError();
                    } else {
                        versionView.onVersionCheckFailed(code, message);
                    }
                }
            }
        });
    }

    /** Fetches the upload token for the bucket and hands it to tokenListener. */
    public void requestToken(String bucket) {
        // The token request is bracketed for the listener: onRequestStart before it, and
        // onRequestEnd after either outcome.
        request(api().getQiniuToken(bucket), new ResponseCallback() {
            @Override
            public void onStart() {
                tokenListener.onRequestStart();
            }

            @Override
            public void onSuccess(Object token) {
                // onTokenSuccess comes before onRequestEnd, so the listener already holds the
                // token when the request is reported ended.
                tokenListener.onTokenSuccess(token);
                tokenListener.onRequestEnd();
            }

            @Override
            public void onFailure(String code, String message) {
                // A token failure reuses onUploadFailure with the server's code and message, and
                // onRequestEnd follows.
                tokenListener.onUploadFailure(code, message);
                tokenListener.onRequestEnd();
            }
        });
    }

    /** Fetches the upload token for the bucket and hands it to tokenView, which stores it. */
    public void loadUploadToken(String bucket) {
        // No start or end callbacks here: tokenView hears only of the token, or of the failure's
        // code and message through showError.
        request(api().getQiniuToken(bucket), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object token) {
                tokenView.saveQiniuToken(token);
            }

            @Override
            public void onFailure(String code, String message) {
                tokenView.showError(code, message);
            }
        });
    }

    /** The pet types (tags under names) for PetInfoActivity, held in view. */
    public void loadPetTypes(String[] names, String type) {
        // view is cast when the response arrives, not when the request is made, so it must be a
        // PetView then; reassigning view in between changes which screen is told.
        request(api().getTagList(names, type), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object list) {
                ((PetView) view).onTypesLoaded((List<TypeListResponse>) list);
            }

            @Override
            public void onFailure(String code, String message) {
                ((PetView) view).onFailure(code, message);
            }
        });
    }

    /** The pet types (tags under names) for PetInfoAddActivity, held in typeListView. */
    public void getTypeList(String[] names, String type) {
        // The same tag request as loadPetTypes, but reported to the typed typeListView field, with
        // no start or end callback.
        request(api().getTagList(names, type), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object list) {
                typeListView.onTypeListLoaded((List<TypeListResponse>) list);
            }

            @Override
            public void onFailure(String code, String message) {
                typeListView.onRequestFailed(code, message);
            }
        });
    }

    /** The child tags of names, as the tabs of a category screen held in topicView. */
    public void loadTypes(String[] names) {
        // Uses the child-tag endpoint instead of getTagList, so no type is sent.
        request(api().getChildTags(names), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object list) {
                // hideProgress follows both outcomes, so the progress ends whether or not the tags
                // arrived.
                topicView.showTypeList((List<TypeListResponse>) list);
                topicView.hideProgress();
            }

            @Override
            public void onFailure(String code, String message) {
                topicView.showError(code, message);
                topicView.hideProgress();
            }
        });
    }

    /** The tags under names of one type, for a category tab held in view. */
    public void loadTypes(String[] names, String type) {
        // The overload with a type uses the getTagList endpoint and reports through view as a
        // TopicView, with onLoadFinished after showTypes or showError.
        request(api().getTagList(names, type), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object list) {
                ((TopicView) view).showTypes((List<TypeListResponse>) list);
                ((TopicView) view).onLoadFinished();
            }

            @Override
            public void onFailure(String code, String message) {
                ((TopicView) view).showError(code, message);
                ((TopicView) view).onLoadFinished();
            }
        });
    }

    /**
     * The tags under names of one type: topics for ArticleAddActivity (topicView), pictures for
     * PetPictureFragment (view).
     */
    public void loadTypeList(String[] names, String type) {
        // One response may serve two screens: topicView and view are told independently, and
        // either may be absent.
        request(api().getTagList(names, type), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object list) {
                // instanceof is false for null, so an unset topicView, or one that is not an
                // ArticleView, is skipped. Failures never reach topicView.
                if (topicView instanceof ArticleView) {
                    ((ArticleView) topicView).showTopicList((List<TypeListResponse>) list);
                }
                // view is null-checked here, unlike its other uses in this class; when set, it
                // gets onLoadSuccess and then onLoadComplete.
                if (view != null) {
                    ((TopicView) view).onLoadSuccess((List<TypeListResponse>) list);
                    ((TopicView) view).onLoadComplete();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (view != null) {
                    ((TopicView) view).onLoadFailed(code, message);
                    ((TopicView) view).onLoadComplete();
                }
            }
        });
    }

    /** The topic tags for TopicTypeActivity, held in view. */
    public void loadTopics(String[] names, String type) {
        // The same request as the loadTypes overload with a type, but reported through
        // onLoadSuccess or onLoadFailed, each followed by onLoadComplete.
        request(api().getTagList(names, type), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object list) {
                ((TopicView) view).onLoadSuccess((List<TypeListResponse>) list);
                ((TopicView) view).onLoadComplete();
            }

            @Override
            public void onFailure(String code, String message) {
                ((TopicView) view).onLoadFailed(code, message);
                ((TopicView) view).onLoadComplete();
            }
        });
    }

    /** The child tags of names for PetNurseActivity, held in view. */
    public void requestTypeList(String[] names) {
        // Sends the child tags of names with no type; typeList does the reporting.
        typeList(api().getChildTags(names));
    }

    /** The tags under names of one type for NewPetActivity, held in view. */
    public void requestTypeListByLevel(String[] names, String type) {
        // Sends the tags of the given type and shares typeList's reporting with requestTypeList.
        typeList(api().getTagList(names, type));
    }

    /**
     * Shared reporting for both requests: onLoadStarted when the call starts, then
     * onTypeListLoaded or onLoadFailed, with no closing callback. view must be a TopicView for the
     * whole request.
     */
    void typeList(Observable<?> call) {
        request(call, new ResponseCallback() {
            @Override
            public void onStart() {
                ((TopicView) view).onLoadStarted();
            }

            @Override
            public void onSuccess(Object list) {
                ((TopicView) view).onTypeListLoaded((List<TypeListResponse>) list);
            }

            @Override
            public void onFailure(String code, String message) {
                ((TopicView) view).onLoadFailed(code, message);
            }
        });
    }

    /** Counts a read of the blog for BlogDetailActivity, held in recordView. */
    public void addRecord(String type, String blogId) {
        // The read is reported through onRecordSuccess or onRecordFail, then onRecordFinish in
        // both cases.
        request(api().recordBlogRead(type, blogId), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object data) {
                recordView.onRecordSuccess(data);
                recordView.onRecordFinish();
            }

            @Override
            public void onFailure(String code, String message) {
                recordView.onRecordFail(code, message);
                recordView.onRecordFinish();
            }
        });
    }

    /** Counts a read of the blog for BlogWebDetailActivity, held in view. */
    public void reportRead(String type, String blogId) {
        // Uses the same endpoint as addRecord. view must implement both BlogContentView and
        // ErrorView, because success and failure cast it differently. A failure goes to
        // onIgnoredError, whose default does nothing.
        request(api().recordBlogRead(type, blogId), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object data) {
                ((BlogContentView) view).onNoopSuccess(data);
            }

            @Override
            public void onFailure(String code, String message) {
                ((ErrorView) view).onIgnoredError(code, message);
            }
        });
    }

    /** One page (20) of blogs and users matching the word, for searchView. */
    public void search(String word, String type, int page) {
        // The page size is fixed at 20 and page is passed as given. onLoadEnd follows the result
        // or the error, so searchView can end its loading state either way.
        request(api().searchBlogs(word, type, page, 20), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object result) {
                searchView.onSearchResult((SearchListResponse) result);
                searchView.onLoadEnd();
            }

            @Override
            public void onFailure(String code, String message) {
                searchView.onError(code, message);
                searchView.onLoadEnd();
            }
        });
    }
}
