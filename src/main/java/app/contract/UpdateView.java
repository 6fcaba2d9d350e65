/*
 * AppPresenter.checkVersion calls onVersionUpdate only on success; failures never reach this
 * interface.
 */
package app.contract;

import com.zenvero.android.petknow.bean.response.VersionUpdateResponse;

/**
 * Receives the version check. Each callback does nothing unless the screen overrides it.
 */
public interface UpdateView {
    default void onVersionUpdate(VersionUpdateResponse result) {
    }
}
