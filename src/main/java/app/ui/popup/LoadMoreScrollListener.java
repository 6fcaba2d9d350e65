/*
 * Reports when a RecyclerView has come to rest with its last item on screen, so a subclass can
 * load the next page in onReachedEnd. All the work happens in onScrollStateChanged: it records the
 * new state, then, when the state is idle and at least one child exists, asks the current layout
 * manager for the last visible position and compares it with the item count.
 */
package app.ui.popup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView 条目滑动到底部监听
 */

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Last state passed to onScrollStateChanged; it starts at 0, the value of SCROLL_STATE_IDLE.
     */
    public int scrollState = 0;

    // 传入的布局管理器未被使用，滚动时从 RecyclerView 重新获取
    public LoadMoreScrollListener(RecyclerView.LayoutManager layoutManager) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        this.scrollState = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int childCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        //当 childCount 大于0，表示 RecyclerView 有可见条目；
        // 当滚动状态为 SCROLL_STATE_IDLE 时，表示静止状态，即滚动停止；
        // 此时查找最后一个可见的 item position，当其不小于 totalCount - 1 时，
        // 说明 RecyclerView 已经滚动到底部，此时执行加载更多操作即可。
        if (childCount > 0
                && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastPosition;
            if (layoutManager instanceof LinearLayoutManager) {
                lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Staggered grids report one last visible position per span, and the largest is
                // used. For example, with spans ending at 17 and 19 and 20 items, 19 >= 19 fires
                // onReachedEnd.
                int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
                int[] lastPositions = new int[spanCount];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                lastPosition = findMax(lastPositions);
            } else {
                // Any other layout manager is treated as already at the end, so every idle stop
                // with visible children calls onReachedEnd.
                lastPosition = layoutManager.getItemCount() - 1;
            }
            if (lastPosition >= totalCount - 1) {
                onReachedEnd();
            }
        }
    }

    public abstract void onReachedEnd();

    /**
     * Returns Integer.MIN_VALUE for an empty array, which is always below totalCount - 1, so the
     * end check fails.
     */
    private int findMax(int[] lastPositions) {
        int max = Integer.MIN_VALUE;
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
}
