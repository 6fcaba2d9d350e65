/*
 * Each method takes the same path as in AppPresenter: build the call from the shared ApiService,
 * run it through AppPresenter.request, and route start, success and failure to the public view
 * field the screen assigned beforehand. Blog lists use the untyped view field, cast for each
 * request; detail, comment and like requests use typed fields. The like requests share one
 * LikeCallback, which passes each outcome on to up to four like views. Most fields are read
 * without null checks, so a screen must set every field its request reads.
 */
package app.mvp;

import app.core.android.main.view.ErrorView;
import app.main.client.core.view.BlogView;
import app.main.common.base.view.MyBlogView;
import app.net.ApiClient;
import app.net.ApiService;
import app.net.callback.ResponseCallback;
import app.pet.client.core.api.ArticleService;
import app.pet.client.core.view.RequestView;
import app.util2.AppUtils;
import app.view.BlogContentView;
import app.view.CommentListView;
import app.view.FollowView;
import app.view.LikeView;
import app.view.LoadingView;
import app.view.ShareView;

import com.zenvero.android.petknow.bean.response.BlogCommentResponse;
import com.zenvero.android.petknow.bean.response.MyBlogResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import lib.app.main.core.view.BlogListView;

/**
 * Blogs, comments and likes. Each request reports to the view field its screen set; the screens
 * name their callbacks their own way, so a request calls each name that its screens use.
 */
public class ArticlePresenter {

    public ArticleService articleService = new ArticleService();
    /** The screen of a blog-list or publish request; each request casts it to the view it expects. */
    public Object view;
    /**
     * Receives CommentPopup's reply results through postComment, and every like and unlike
     * outcome.
     */
    public BlogContentView blogContentView;
    /**
     * Read only by getBlogDetail, without a null check.
     */
    public BlogContentView blogDetailView;
    public BlogContentView commentAddView;
    /**
     * Gets every like and unlike outcome, along with blogContentView.
     */
    public BlogContentView contentView;
    /**
     * Read without a check by getCommentList and loadComments; submitComment also requires it to
     * be a BlogContentView.
     */
    public CommentListView commentListView;
    public ErrorView errorView;
    public FollowView followView;
    /**
     * Gets like outcomes, and unlike outcomes too whenever unlikeView is null.
     */
    public LikeView likeView;
    public LikeView unlikeView;
    public LikeView likeActionView;
    public LikeView unlikeActionView;
    /**
     * Optional for loadComments and the like requests, but required by loadBlog, which also needs
     * it to be a BlogContentView.
     */
    public LoadingView loadingView;
    public ShareView shareView;

    static ApiService api() {
        return ApiClient.instance.apiService;
    }

    /**
     * Delegates to AppPresenter.request, so these calls share its threading: the network call runs
     * on the I/O scheduler and the callbacks run on the main thread.
     */
    static void request(Observable<?> call, ResponseCallback callback) {
        AppPresenter.request(call, callback);
    }

    /** One page (20) of the feed for HomeFragment. */
    public void fetchBlogs(String type, String name, int page, double[] ioc) {
        // The page size is fixed at 20. view must be a RequestView; it is told onRequestStart,
        // then the list or the failure, with no closing callback.
        request(api().getAllBlogList(type, name, page, 20, ioc), new ResponseCallback() {
            @Override
            public void onStart() {
                ((RequestView) view).onRequestStart();
            }

            @Override
            public void onSuccess(Object list) {
                ((RequestView) view).onBlogListLoaded((List<MyBlogResponse>) list);
            }

            @Override
            public void onFailure(String code, String message) {
                ((RequestView) view).onRequestFailed(code, message);
            }
        });
    }

    /** One page (20) of the circle or the follow feed; ioc is the fix of the "nearby" list. */
    public void requestBlogs(String type, String name, int page, double[] ioc) {
        // The same endpoint and arguments as fetchBlogs. Only the view interface differs:
        // BlogListView, with onLoadStart, onBlogsLoaded and onLoadError.
        request(api().getAllBlogList(type, name, page, 20, ioc), new ResponseCallback() {
            @Override
            public void onStart() {
                ((BlogListView) view).onLoadStart();
            }

            @Override
            public void onSuccess(Object list) {
                ((BlogListView) view).onBlogsLoaded((List<MyBlogResponse>) list);
            }

            @Override
            public void onFailure(String code, String message) {
                ((BlogListView) view).onLoadError(code, message);
            }
        });
    }

    /** One page (20) of another user's blogs for the profile screens. */
    public void getBlogs(String type, String userId, int page) {
        // view must be a BlogView. onLoadingDone follows both the list and the error, and no start
        // callback is sent.
        request(api().getUserBlogList(type, userId, page, 20), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object list) {
                ((BlogView) view).onBlogsLoaded((List<MyBlogResponse>) list);
                ((BlogView) view).onLoadingDone();
            }

            @Override
            public void onFailure(String code, String message) {
                ((BlogView) view).onBlogsError(code, message);
                ((BlogView) view).onLoadingDone();
            }
        });
    }

    /** One page (20) of the user's own blogs; an empty userId means the logged-in user. */
    public void loadMyBlogs(String type, String userId, int page) {
        // view must be a MyBlogView: it gets onFetchStarted, then the list or the failure.
        request(api().getUserBlogList(type, userId, page, 20), new ResponseCallback() {
            @Override
            public void onStart() {
                ((MyBlogView) view).onFetchStarted();
            }

            @Override
            public void onSuccess(Object list) {
                ((MyBlogView) view).onBlogsLoaded((List<MyBlogResponse>) list);
            }

            @Override
            public void onFailure(String code, String message) {
                ((MyBlogView) view).onRequestFailed(code, message);
            }
        });
    }

    /** The blog for BlogDetailActivity, held in blogDetailView. */
    public void getBlogDetail(String blogId) {
        // blogDetailView gets onBlogDetailSuccess or onBlogDetailFail, then onBlogDetailFinish
        // either way.
        request(api().getBlogDetail(blogId), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object blog) {
                blogDetailView.onBlogDetailSuccess((MyBlogResponse) blog);
                blogDetailView.onBlogDetailFinish();
            }

            @Override
            public void onFailure(String code, String message) {
                blogDetailView.onBlogDetailFail(code, message);
                blogDetailView.onBlogDetailFinish();
            }
        });
    }

    /** The blog for BlogWebDetailActivity, which set loadingView and errorView. */
    public void loadBlog(String blogId) {
        // Uses the same endpoint as getBlogDetail, but a different set of callbacks, split across
        // loadingView and errorView.
        request(api().getBlogDetail(blogId), new ResponseCallback() {
            @Override
            public void onStart() {
                loadingView.onShowLoading();
            }

            @Override
            public void onSuccess(Object blog) {
                // The loading indicator is hidden before the blog is bound, and onReady comes
                // last, after bindBlog. loadingView must also be a BlogContentView, or the cast
                // throws.
                loadingView.onHideLoading();
                ((BlogContentView) loadingView).bindBlog((MyBlogResponse) blog);
                loadingView.onReady();
            }

            @Override
            public void onFailure(String code, String message) {
                // On failure, loading is hidden before errorView shows the error, and errorView
                // must be set.
                loadingView.onHideLoading();
                errorView.onShowError(code, message);
            }
        });
    }

    /** A page of comments for BlogDetailActivity; parent "" gives the first-level comments. */
    public void getCommentList(String blogId, String parent, int page) {
        // The page size is 20. commentListView gets onCommentListSuccess or onCommentListFail,
        // then onCommentListFinish in both cases.
        request(api().getCommentList(blogId, parent, page, 20), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object list) {
                commentListView.onCommentListSuccess((List<BlogCommentResponse>) list);
                commentListView.onCommentListFinish();
            }

            @Override
            public void onFailure(String code, String message) {
                commentListView.onCommentListFail(code, message);
                commentListView.onCommentListFinish();
            }
        });
    }

    /** A page of comments (or of a comment's replies) for BlogWebDetailActivity and CommentPopup. */
    public void loadComments(String blogId, String parent, int page) {
        // Uses the same endpoint as getCommentList with a different set of callbacks. loadingView
        // is optional here; commentListView is not.
        request(api().getCommentList(blogId, parent, page, 20), new ResponseCallback() {
            @Override
            public void onStart() {
                // Both start callbacks, onLoadBegin and showLoading, are sent; onLoadFinished and
                // hideLoading undo them on either outcome.
                if (loadingView != null) {
                    loadingView.onLoadBegin();
                    loadingView.showLoading();
                }
            }

            @Override
            public void onSuccess(Object list) {
                if (loadingView != null) {
                    loadingView.onLoadFinished();
                    loadingView.hideLoading();
                }
                // The list reaches commentListView only after loading has been ended on
                // loadingView.
                commentListView.onCommentsLoaded((List<BlogCommentResponse>) list);
            }

            @Override
            public void onFailure(String code, String message) {
                if (loadingView != null) {
                    loadingView.onLoadFinished();
                    loadingView.hideLoading();
                }
                commentListView.onLoadCommentsFailed(code, message);
            }
        });
    }

    /** Adds a comment ("bid", "content", "parent") for BlogDetailActivity. */
    public void addComment(Map<String, Object> map) {
        // The map becomes the request body through AppUtils.toJsonBody. commentAddView gets the
        // success or the failure, then onAddCommentFinish.
        request(api().addComment(AppUtils.toJsonBody(map)), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object data) {
                commentAddView.onAddCommentSuccess(data);
                commentAddView.onAddCommentFinish();
            }

            @Override
            public void onFailure(String code, String message) {
                commentAddView.onAddCommentFail(code, message);
                commentAddView.onAddCommentFinish();
            }
        });
    }

    /** Adds a comment for BlogWebDetailActivity, which set commentListView. */
    public void submitComment(Map<String, Object> map) {
        // commentListView must also implement BlogContentView, because comment reports to it as
        // one. A null commentListView passes the cast but fails when the result arrives.
        comment(map, (BlogContentView) commentListView);
    }

    /** Adds a reply for CommentPopup, which set blogContentView. */
    public void postComment(Map<String, Object> map) {
        // Reports to blogContentView through the same comment helper.
        comment(map, blogContentView);
    }

    /**
     * target is captured when the request is made, so reassigning the field afterwards does not
     * redirect this result. Only onCommentSuccess or onCommentFailed is called, with no start or
     * finish.
     */
    void comment(Map<String, Object> map, BlogContentView target) {
        request(api().addComment(AppUtils.toJsonBody(map)), new ResponseCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object data) {
                target.onCommentSuccess(data);
            }

            @Override
            public void onFailure(String code, String message) {
                target.onCommentFailed(code, message);
            }
        });
    }

    /** Likes an article or a comment ("id", "type"). */
    public void like(Map<String, Object> map) {
        // A LikeCallback with like set to true reports the result to likeView, likeActionView,
        // contentView and blogContentView.
        request(api().addLike(AppUtils.toJsonBody(map)), new LikeCallback(true));
    }

    /** Takes a like back. */
    public void unlike(Map<String, Object> map) {
        // Uses the cancel endpoint. The LikeCallback with like set to false reports to unlikeView
        // (or to likeView when unlikeView is null), plus unlikeActionView, contentView and
        // blogContentView.
        request(api().cancelLike(AppUtils.toJsonBody(map)), new LikeCallback(false));
    }

    /** Likes a reply in CommentPopup. */
    public void likeComment(Map<String, Object> map) {
        // Reply likes use the same endpoint and the same targets as like.
        like(map);
    }

    /** Takes back a like of a reply in CommentPopup. */
    public void unlikeComment(Map<String, Object> map) {
        unlike(map);
    }

    /** Reports a like or unlike to every like view the screen set, under the names it uses. */
    class LikeCallback extends ResponseCallback {
        /**
         * Picks which callback names and which set of fields are used, so it must match the
         * endpoint the call was built with.
         */
        final boolean like;

        LikeCallback(boolean like) {
            this.like = like;
        }

        /**
         * The fields are read afresh on each call, so a field reassigned between start and result
         * changes who hears the result. Slots may be null, and a view assigned to two fields
         * appears twice and is called twice. Example: unlike with unlikeView null and likeView L
         * gives {L, unlikeActionView, contentView, blogContentView}.
         */
        LikeView[] targets() {
            return like ? new LikeView[]{likeView, likeActionView, contentView, blogContentView}
                    : new LikeView[]{unlikeView != null ? unlikeView : likeView, unlikeActionView, contentView, blogContentView};
        }

        @Override
        public void onStart() {
            // instanceof is false for null slots, so unset fields are skipped without an explicit
            // check, and only LoadingView targets get the start callbacks.
            for (LikeView v : targets()) {
                if (v instanceof LoadingView) {
                    ((LoadingView) v).onRequestStart();
                    ((LoadingView) v).onShowLoading();
                }
            }
        }

        @Override
        public void onSuccess(Object data) {
            for (LikeView v : targets()) {
                if (v == null) {
                    continue;
                }
                // A like success calls only onLikeSuccess. An unlike success calls both
                // onUnlikeSuccess and onCancelLikeSuccess, so a screen can answer under either
                // name.
                if (like) {
                    v.onLikeSuccess(data);
                } else {
                    v.onUnlikeSuccess(data);
                    v.onCancelLikeSuccess(data);
                }
                // finish runs for each view right after that view's own result callback, not once
                // after the loop.
                finish(v);
            }
        }

        @Override
        public void onFailure(String code, String message) {
            for (LikeView v : targets()) {
                if (v == null) {
                    continue;
                }
                // Every failure name a screen may implement is called, three for like and four for
                // unlike, before finish.
                if (like) {
                    v.onLikeFailed(code, message);
                    v.onLikeFail(code, message);
                    v.onLikeFailure(code, message);
                } else {
                    v.onUnlikeFailed(code, message);
                    v.onUnlikeFail(code, message);
                    v.onCancelLikeFailed(code, message);
                    v.onCancelLikeFailure(code, message);
                }
                finish(v);
            }
        }

        /**
         * Ends the request for one view: onLikeFinish or onUnlikeFinish by direction, then, for a
         * LoadingView, the four end-of-request callbacks in a fixed order.
         */
        void finish(LikeView v) {
            if (like) {
                v.onLikeFinish();
            } else {
                v.onUnlikeFinish();
            }
            if (v instanceof LoadingView) {
                ((LoadingView) v).onRequestEnd();
                ((LoadingView) v).onRequestFinish();
                ((LoadingView) v).onHideLoading();
                ((LoadingView) v).onFinish();
            }
        }
    }
}
