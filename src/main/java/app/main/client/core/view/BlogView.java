/*
 * ArticlePresenter.getBlogs calls onBlogsLoaded or onBlogsError on this view, then onLoadingDone
 * after either outcome.
 */
package app.main.client.core.view;

import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import java.util.List;

/**
 * Receives a user's blogs. Each callback does nothing unless the screen overrides it.
 */
public interface BlogView {
    default void onBlogsLoaded(List<MyBlogResponse> blogResponses) {
    }

    default void onBlogsError(String code, String message) {
    }

    default void onLoadingDone() {
    }

    default void onLoadEnd() {
    }
}
