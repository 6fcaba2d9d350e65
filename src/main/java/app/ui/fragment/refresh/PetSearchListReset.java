/*
 * Reruns the PetSearchListFragment blog search from the start, setting page to 1 before
 * searchBlogs so the first page is fetched.
 */
package app.ui.fragment.refresh;

import com.zenvero.android.petknow.ui.fragment.home.PetSearchListFragment;

public class PetSearchListReset implements Runnable {
    public final PetSearchListFragment fragment;

    public PetSearchListReset(PetSearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.page = 1;
        fragment.searchBlogs();
    }
}
