/*
 * ArticlePresenter.loadBlog reports failures through onShowError and AppPresenter.reportRead
 * through onIgnoredError; a screen must override one to react to it.
 */
package app.core.android.main.view;

/**
 * Receives request errors. Each callback does nothing unless the screen overrides it.
 */
public interface ErrorView {
    default void onRequestError(String code, String message) {
    }

    default void onShowError(String code, String message) {
    }

    default void onIgnoredError(String code, String message) {
    }
}
