/*
 * Holds the main activity so it can serve as the home fragment's tab-switch listener.
 */
package app.ui.listeners;

import com.zenvero.android.petknow.ui.activity.MainActivity;
import com.zenvero.android.petknow.ui.fragment.main.HomeFragment;

public class HomeCallback implements HomeFragment.TabSwitchListener {
    public final MainActivity activity;

    public HomeCallback(MainActivity activity) {
        this.activity = activity;
    }
}
