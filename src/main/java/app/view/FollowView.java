package app.view;

/**
 * Receives follow and unfollow results. Each callback does nothing unless the screen overrides it.
 */
public interface FollowView extends LoadingView {
    default void onFollowSuccess(Object data1) {
    }

    default void onFollowFailed(String code, String msg) {
    }

    default void onUnfollowSuccess(Object data1) {
    }

    default void onUnfollowFail(String error_code, String error_msg) {
    }

    default void onFollowFail(String error_code, String error_msg) {
    }

    default void onUnfollowFinish() {
    }

    default void onFollowFinish() {
    }

    default void onFollowError(String errorCode, String msg) {
    }

    default void onFollowFinished() {
    }

    default void onUnfollowError(String errorCode, String msg) {
    }

    default void onUnfollowFinished() {
    }

    default void onFollowFailedWithMessage(String errorCode, String errorMessage) {
    }

    default void onFollowStart() {
    }

    default void onFollowFailure(String errorCode, String message) {
    }

    default void onUnfollowStart() {
    }

    default void onUnfollowFailure(String errorCode, String message) {
    }
}
