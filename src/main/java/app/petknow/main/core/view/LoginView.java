package app.petknow.main.core.view;

/**
 * Receives the profile screen's results. Each callback does nothing unless the screen overrides it.
 */
public interface LoginView {
    default void onCodeSent() {
    }

    default void showError(String tag, String msg) {
    }

    default void saveQiniuToken(Object obj) {
    }
}
