/*
 * Pauses the home banner's auto-scroll while the user drags it and restarts it once the finger
 * lifts.
 */
package app.ui.fragment.listener;

import android.view.MotionEvent;
import android.view.View;

import com.zenvero.android.petknow.ui.fragment.main.HomeFragment;

public class HomeTouchListener implements View.OnTouchListener {
    public final HomeFragment fragment;
    public final HomeFragment.PagerAutoScrollTask autoScrollTask;

    public HomeTouchListener(HomeFragment fragment, HomeFragment.PagerAutoScrollTask autoScrollTask) {
        this.fragment = fragment;
        this.autoScrollTask = autoScrollTask;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Removing the pending task stops automatic page turns for as long as the drag
                // lasts.
                fragment.autoScrollHandler.removeCallbacks(autoScrollTask);
                break;
            case MotionEvent.ACTION_UP:
                // Re-posting with a 3000 ms delay holds the page the user chose before auto-scroll
                // resumes.
                fragment.autoScrollHandler.postDelayed(autoScrollTask, 3000L);
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles the swipe itself.
        return false;
    }
}
