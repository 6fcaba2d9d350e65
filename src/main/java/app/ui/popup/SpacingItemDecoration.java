/*
 * Adds spacing around grid items so every column keeps the same width, with or without an outer
 * border.
 */
package app.ui.popup;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;    //间距
    public boolean includeEdge;    //是否含有边界
    public int spanCount;    //列数

    public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Column comes from the adapter position, e.g. position 4 with 3 columns is column 1.
        int column = parent.getChildAdapterPosition(view) % spanCount; // item column
        outRect.top = 0;
        outRect.bottom = 0;
        outRect.left = 0;
        outRect.right = 0;
        int position = parent.getChildAdapterPosition(view);
        if (includeEdge) {
            // With edges, spanCount 3 and spacing 30 give left/right of 30/10, 20/20 and 10/30 for
            // columns 0 to 2, so every column loses 40 px in total.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap; each item's bottom gap separates it from the next
            // row.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges, spanCount 3 and spacing 30 give left/right of 0/20, 10/10 and 20/0,
            // so every column loses 20 px and the outer sides stay flush.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Rows after the first get a top gap, so there is none above the first row or below
            // the last.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
