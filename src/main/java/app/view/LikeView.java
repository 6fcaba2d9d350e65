/*
 * Like and unlike results arrive under several parallel names: Fail, Failed, Failure, Error, and a
 * cancel-like form for unlike. Every default is empty, so a screen must override the exact name
 * its presenter calls, or the result goes unseen.
 */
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

    default void onLikeFail(String code, String message) {
    }

    default void onUnlikeFail(String code, String message) {
    }

    default void onUnlikeFinish() {
    }

    default void onLikeFinish() {
    }

    default void onLikeFailure(String code, String message) {
    }

    default void onCancelLikeSuccess(Object data) {
    }

    default void onCancelLikeFailure(String code, String message) {
    }

    default void onLikeError(String code, String message) {
    }

    /**
     * onLikeRequestComplete takes no arguments, so it does not say which request ended.
     */
    default void onLikeRequestComplete() {
    }

    default void onCancelLikeFailed(String code, String message) {
    }
}
