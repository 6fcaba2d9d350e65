/*
 * Two no-op callbacks for a profile lookup: one takes the loaded UserResponse, the other the
 * failure's code and message.
 */
package app.main.client.core.view;

import com.zenvero.android.petknow.bean.response.UserResponse;

/**
 * Receives another user's profile. Each callback does nothing unless the screen overrides it.
 */
public interface UserView {
    default void onUserLoaded(UserResponse user) {
    }

    default void onUserError(String code, String message) {
    }
}
