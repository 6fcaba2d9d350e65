/*
 * Extends LoadingView, so a follow screen also gets the start and end signals. Follow and unfollow
 * each have several failure and finish callbacks under different names. The presenter decides
 * which one is called, and any the screen leaves alone stay silent.
 */
package app.view;

/**
 * Receives follow and unfollow results. Each callback does nothing unless the screen overrides it.
 */
public interface FollowView extends LoadingView {
    default void onFollowSuccess(Object data) {
    }

    default void onFollowFailed(String code, String message) {
    }

    default void onUnfollowSuccess(Object data) {
    }

    default void onUnfollowFail(String code, String message) {
    }

    default void onFollowFail(String code, String message) {
    }

    default void onUnfollowFinish() {
    }

    default void onFollowFinish() {
    }

    default void onFollowError(String code, String message) {
    }

    default void onFollowFinished() {
    }

    default void onUnfollowError(String code, String message) {
    }

    default void onUnfollowFinished() {
    }

    default void onUnfollowFailedWithMessage(String code, String message) {
    }

    /**
     * onFollowStart and onUnfollowStart are the only start signals here that are specific to
     * follow and unfollow.
     */
    default void onFollowStart() {
    }

    default void onFollowFailure(String code, String message) {
    }

    default void onUnfollowStart() {
    }

    default void onUnfollowFailure(String code, String message) {
    }
}
