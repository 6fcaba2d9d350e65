/*
 * Keeps the main screen's tab selection in step with the pager by passing each newly selected page
 * position straight to selectTab.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.zenvero.android.petknow.ui.activity.MainActivity;

public class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
