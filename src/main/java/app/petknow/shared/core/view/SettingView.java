/*
 * A version check ends in one of three ways: a VersionUpdateResponse, a failure with code and
 * message, or an error carrying no detail.
 */
package app.petknow.shared.core.view;

import com.zenvero.android.petknow.bean.response.VersionUpdateResponse;

/**
 * Receives the version check. Each callback does nothing unless the screen overrides it.
 */
public interface SettingView {
    default void onVersionChecked(VersionUpdateResponse response) {
    }

    default void onVersionCheckFailed(String code, String message) {
    }

    default void onVersionCheckError() {
    }
}
