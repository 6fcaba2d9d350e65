/*
 * TalentListController passes the same list to both onLoadSuccess and onTalentsLoaded.
 */
package app.view;

import com.zenvero.android.petknow.bean.response.TalentListResponse;
import java.util.List;

/**
 * Receives pages of experts. Each callback does nothing unless the screen overrides it.
 */
public interface PageListView {
    default void onLoadSuccess(List<TalentListResponse> list) {
    }

    default void onLoadFailed(String code, String message) {
    }

    default void onLoadComplete() {
    }

    /**
     * TalentListController passes its filter as status and the page number, as a decimal string,
     * as orderType.
     */
    default void onPageStart(String status, String orderType) {
    }

    default void onPageEnd() {
    }

    default void onTalentsLoaded(List<TalentListResponse> list) {
    }
}
