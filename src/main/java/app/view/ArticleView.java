/*
 * A publish success comes back as a type string and an id string; a failure carries no detail at
 * all.
 */
package app.view;

import com.zenvero.android.petknow.bean.response.TypeListResponse;
import java.util.List;

/**
 * Receives topics and the publish result. Each callback does nothing unless the screen overrides it.
 */
public interface ArticleView {
    default void showTopicList(List<TypeListResponse> res) {
    }

    default void onPublishSuccess(String type, String id) {
    }

    default void onPublishFailed() {
    }
}
