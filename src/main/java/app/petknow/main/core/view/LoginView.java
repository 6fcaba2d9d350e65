/*
 * The token arrives as a plain Object, so a screen that overrides the token callback must cast it
 * itself.
 */
package app.petknow.main.core.view;

/**
 * Receives the upload token that AppPresenter.loadUploadToken fetches. Each callback does nothing unless the screen overrides it.
 */
public interface LoginView {
    default void onCodeSent() {
    }

    default void showError(String code, String message) {
    }

    default void saveQiniuToken(Object obj) {
    }
}
