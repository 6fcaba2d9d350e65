/*
 * Callback interface for the home feed request: its start, a page of blogs, or a failure with the
 * server's code and message.
 */
package app.pet.client.core.view;

import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import java.util.List;

/**
 * Receives the home feed's blog pages. Each callback does nothing unless the screen overrides it.
 */
public interface RequestView {
    default void onBlogListLoaded(List<MyBlogResponse> responses) {
    }

    default void onRequestStart() {
    }

    default void onRequestFailed(String code, String message) {
    }
}
