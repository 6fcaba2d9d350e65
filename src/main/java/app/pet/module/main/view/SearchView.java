/*
 * Callback set for a search request: the result, the end of loading, and an error carrying its
 * code and message.
 */
package app.pet.module.main.view;

import com.zenvero.android.petknow.bean.response.SearchListResponse;

/**
 * Receives search results. Each callback does nothing unless the screen overrides it.
 */
public interface SearchView {
    default void onSearchResult(SearchListResponse response) {
    }

    default void onLoadEnd() {
    }

    default void onError(String code, String message) {
    }
}
