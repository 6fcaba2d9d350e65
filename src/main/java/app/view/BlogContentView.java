/*
 * Extends LoadingView and LikeView, so a blog screen receives loading signals and like results
 * through the same object as the blog and comment callbacks.
 */
package app.view;

import com.zenvero.android.petknow.bean.response.MyBlogResponse;

/**
 * Receives a blog, its new comments, reads and likes on its comments. Each callback does nothing unless the screen overrides it.
 */
public interface BlogContentView extends LoadingView, LikeView {
    default void onCommentSuccess(Object data) {
    }

    default void onCommentFailed(String code, String message) {
    }

    default void onNoopSuccess(Object data) {
    }

    default void bindBlog(MyBlogResponse myBlogResponse) {
    }

    default void onAddCommentFail(String code, String message) {
    }

    default void onAddCommentSuccess(Object data) {
    }

    default void onBlogDetailFail(String code, String message) {
    }

    default void onRecordFail(String code, String message) {
    }

    default void onRecordSuccess(Object data) {
    }

    /**
     * Both this method and bindBlog take a MyBlogResponse. A screen must override the one its
     * presenter calls, because the other stays empty.
     */
    default void onBlogDetailSuccess(MyBlogResponse response) {
    }
}
