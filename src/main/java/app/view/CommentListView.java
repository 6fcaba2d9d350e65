/*
 * Two sets of callbacks cover the comment list: one uses onCommentsLoaded and
 * onLoadCommentsFailed, the other uses the onCommentList names plus a finish signal. Only the
 * methods a screen overrides do anything.
 */
package app.view;

import com.zenvero.android.petknow.bean.response.BlogCommentResponse;
import java.util.List;

/**
 * Receives a blog's comment list pages. Each callback does nothing unless the screen overrides it.
 */
public interface CommentListView {
    default void onCommentsLoaded(List<BlogCommentResponse> comments) {
    }

    default void onLoadCommentsFailed(String code, String message) {
    }

    default void onCommentListFail(String code, String message) {
    }

    default void onCommentListSuccess(List<BlogCommentResponse> replies) {
    }

    default void onCommentListFinish() {
    }
}
