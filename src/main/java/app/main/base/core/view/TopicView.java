/*
 * Collects the callbacks of AppPresenter's tag-list requests, and each request calls its own
 * subset. loadTypes with a type calls showTypes then onLoadFinished; loadTopics calls
 * onLoadSuccess then onLoadComplete; typeList calls onLoadStarted, then onTypeListLoaded or
 * onLoadFailed.
 */
package app.main.base.core.view;

import com.zenvero.android.petknow.bean.response.TypeListResponse;
import java.util.List;

/**
 * Receives tag (type and topic) lists. Each callback does nothing unless the screen overrides it.
 */
public interface TopicView {
    default void onLoadStarted() {
    }

    default void onTypeListLoaded(List<TypeListResponse> list) {
    }

    default void onLoadFailed(String code, String message) {
    }

    default void showError(String code, String message) {
    }

    default void showTypeList(List<TypeListResponse> typeList) {
    }

    default void hideProgress() {
    }

    default void onLoadComplete() {
    }

    default void onLoadSuccess(List<TypeListResponse> list) {
    }

    default void onLoadFinished() {
    }

    default void showTypes(List<TypeListResponse> listResponses) {
    }
}
