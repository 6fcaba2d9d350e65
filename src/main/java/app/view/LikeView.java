package app.view;

/**
 * Receives like and unlike results. Each callback does nothing unless the screen overrides it.
 */
public interface LikeView {
    default void onLikeSuccess(Object data) {
    }

    default void onLikeFailed(String code, String message) {
    }

    default void onUnlikeSuccess(Object data) {
    }

    default void onUnlikeFailed(String code, String message) {
    }

    default void onLikeFail(String error_code, String error_msg) {
    }

    default void onUnlikeFail(String error_code, String error_msg) {
    }

    default void onUnlikeFinish() {
    }

    default void onLikeFinish() {
    }

    default void onLikeFailure(String code, String message) {
    }

    default void onCancelLikeSuccess(Object result) {
    }

    default void onCancelLikeFailure(String code, String message) {
    }

    default void onLikeError(String type, String msg) {
    }

    default void onLikeRequestComplete() {
    }

    default void onCancelLikeFailed(String errNoStr, String errorMessage) {
    }
}
