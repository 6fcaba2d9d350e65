/*
 * Keeps the banner's dot indicator in step with a ViewPager whose positions can run past the
 * picture count, by folding each scroll position back into the picture list.
 */
package app.ui.fragment.listener;

import androidx.viewpager.widget.ViewPager;

import com.zenvero.android.petknow.ui.fragment.main.HomeFragment;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment fragment;

    public HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Wraps by the picture count (3 pictures, position 7 gives dot 1); pictures must be
        // non-empty, since % 0 throws ArithmeticException.
        int index = position % fragment.pictures.size();
        fragment.dotAdapter.selectedPosition = index;
        fragment.dotAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
