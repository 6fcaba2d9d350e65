/*
 * Resizes the blog image pager while it is swiped and updates the page counter label, mapping
 * looping positions onto real images with a modulo.
 */
package app.ui.listeners.blog;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.zenvero.android.petknow.ui.activity.home.BlogDetailActivity;

public class BlogPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BlogDetailActivity activity;
    public final int pageCount;
    public final int defaultHeight;

    public BlogPageChangeListener(BlogDetailActivity activity, int pageCount, int defaultHeight) {
        this.activity = activity;
        this.pageCount = pageCount;
        this.defaultHeight = defaultHeight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int currentPos = position % pageCount;
        // Blends the current and next image heights by the swipe offset, using defaultHeight for
        // any image whose height is still 0: heights 600 and 900 at offset 0.5 give 300 plus 450,
        // which is 750.
        int newHeight = (int) ((1 - positionOffset) * (activity.imageHeights[currentPos] == 0 ? defaultHeight : activity.imageHeights[currentPos]));
        // After the last image the next one is the first, which matches the adapter's loop.
        int nextPos = currentPos >= pageCount - 1 ? 0 : currentPos + 1;

        newHeight += (int) (positionOffset * (activity.imageHeights[nextPos] == 0 ? defaultHeight : activity.imageHeights[nextPos]));
        ViewGroup.LayoutParams params = activity.imagePager.getLayoutParams();
        params.height = newHeight;
        activity.imagePager.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {
        int currentPos = position % pageCount;
        // Shows a 1-based index, so position 5 with three images reads 3/3.
        activity.tvPageIndex.setText(
                (currentPos + 1 == 0 ? pageCount : (currentPos + 1)) + "/" + pageCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
