/*
 * The default bodies let a screen implement only the callbacks it needs; an error arrives as a
 * code and a message string.
 */
package lib.app.main.core.view;

import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import java.util.List;

/**
 * Receives pages of blogs. Each callback does nothing unless the screen overrides it.
 */
public interface BlogListView {
    default void onLoadStart() {
    }

    default void onBlogsLoaded(List<MyBlogResponse> blogList) {
    }

    default void onLoadError(String code, String message) {
    }
}
