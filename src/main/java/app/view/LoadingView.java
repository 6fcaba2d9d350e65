/*
 * Start and end signals for a request, under many names. FollowView and BlogContentView extend
 * this interface, so their screens receive these signals too. A screen changes its loading state
 * only through the names it overrides; the rest stay empty.
 */
package app.view;

/**
 * Told when a request starts and ends. Each callback does nothing unless the screen overrides it.
 */
public interface LoadingView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showContent() {
    }

    default void showEmpty() {
    }

    default void onLoadBegin() {
    }

    default void onLoadFinished() {
    }

    default void onDismissDialog() {
    }

    default void onLoadEnd() {
    }

    default void onReady() {
    }

    default void onShowLoading() {
    }

    default void onHideLoading() {
    }

    default void onBlogDetailFinish() {
    }

    default void onRecordFinish() {
    }

    default void onAddCommentFinish() {
    }

    default void onLoadingDone() {
    }

    default void onRequestStart() {
    }

    default void onRequestFinish() {
    }

    default void onRequestEnd() {
    }

    default void onFinish() {
    }
}
