/*
 * ArticlePresenter.loadMyBlogs calls onFetchStarted when the request starts, then onBlogsLoaded or
 * onRequestFailed, and nothing follows either outcome.
 */
package app.main.common.base.view;

import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import java.util.List;

/**
 * Receives the user's own blogs. Each callback does nothing unless the screen overrides it.
 */
public interface MyBlogView {
    default void onFetchStarted() {
    }

    default void onRequestFailed(String code, String message) {
    }

    default void onBlogsLoaded(List<MyBlogResponse> blogResponseList) {
    }
}
