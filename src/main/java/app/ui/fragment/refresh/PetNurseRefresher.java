/*
 * Runnable that reloads the PetNurseFragment list by calling its loadList each time it runs.
 */
package app.ui.fragment.refresh;

import com.zenvero.android.petknow.ui.fragment.home.PetNurseFragment;

public class PetNurseRefresher implements Runnable {
    public final PetNurseFragment fragment;

    public PetNurseRefresher(PetNurseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadList();
    }
}
