/*
 * AppPresenter.requestToken calls onRequestStart first, then onTokenSuccess or onUploadFailure,
 * and onRequestEnd after either outcome.
 */
package app.contract;

/**
 * Receives upload-token and request results. Each callback does nothing unless the screen overrides it.
 */
public interface UploadView {
    default void onUploadSuccess(String str, String pathKey) {
    }

    default void onUploadFailure(String code, String message) {
    }

    default void onTokenSuccess(Object edit) {
    }

    default void onRequestStart() {
    }

    default void onRequestEnd() {
    }
}
