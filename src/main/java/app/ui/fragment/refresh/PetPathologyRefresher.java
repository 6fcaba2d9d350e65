/*
 * Runnable that reloads the PetPathologyFragment list through loadList each time it runs, keeping
 * no page state of its own.
 */
package app.ui.fragment.refresh;

import com.zenvero.android.petknow.ui.fragment.home.PetPathologyFragment;

public class PetPathologyRefresher implements Runnable {
    public final PetPathologyFragment fragment;

    public PetPathologyRefresher(PetPathologyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadList();
    }
}
