/*
 * Rebuilds the hot-search tag area of the activity in controller.searchView from a list of search
 * words. Each entry is inflated into its own tag view, which is marked selected with a hot icon
 * when flagged hot. It is then added to flHot with shared margins and given a click listener bound
 * to that entry. A null list leaves the current tags as they are, and on failure and start the
 * callback only checks that the view is set.
 */
package app.mvp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.callback.ResponseCallback;
import app.util.AppUtils;
import app.ui.listeners.blog.SearchHotClickListener;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.SearchHotListResponse;
import com.zenvero.android.petknow.ui.activity.home.SearchInfoActivity;

import java.util.List;
import java.util.Objects;

public class SearchHotObserver extends ResponseCallback {

    public final AppPresenter controller;

    public SearchHotObserver(AppPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object o) {
        List responses = (List) o;
        SearchInfoActivity activity = (SearchInfoActivity) controller.searchView;
        Objects.requireNonNull(activity);
        // Returning here keeps the previous tags, because removeAllViews runs only after this
        // check. An empty list instead clears the area and adds nothing.
        if (responses == null) {
            return;
        }
        // 热搜标签
        activity.flHot.removeAllViews();
        // This is built once before the loop and passed to every addView call, so all tags share
        // the same size rules and gaps.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // 右、下间距 8dp
        lp.setMargins(0, 0, AppUtils.dpToPx(activity.context, 8.0F), AppUtils.dpToPx(activity.context, 8.0F)); // right, bottom
        for (int i = 0; i < responses.size(); i++) {
            SearchHotListResponse response = (SearchHotListResponse) responses.get(i);

            // With a null parent, the item root's own layout attributes are not applied, so the lp
            // passed to addView decides its size and margins.
            View mRootView = activity.getLayoutInflater().inflate(R.layout.item_search_hot, null);
            TextView tvTag = mRootView.findViewById(R.id.tv_tag);
            LinearLayout llTag = mRootView.findViewById(R.id.ll_tag);
            ImageView ivHot = mRootView.findViewById(R.id.iv_hot);
            tvTag.setText(response.getWord());
            // The selected state is set on both the row and its text, and the icon shows only for
            // hot entries. Non-hot entries get each of these set off explicitly.
            if (response.isHot()) {
                llTag.setSelected(true);
                tvTag.setSelected(true);
                ivHot.setVisibility(View.VISIBLE);
            } else {
                llTag.setSelected(false);
                tvTag.setSelected(false);
                ivHot.setVisibility(View.GONE);
            }
            activity.flHot.addView(mRootView, lp);
            // Each listener holds its own entry, so a click reports the word that this tag shows.
            mRootView.setOnClickListener(new SearchHotClickListener(activity, response));
        }
    }

    @Override
    public void onFailure(String code, String message) {
        Objects.requireNonNull((SearchInfoActivity) controller.searchView);
    }

    @Override
    public void onStart() {
        Objects.requireNonNull((SearchInfoActivity) controller.searchView);
    }
}
