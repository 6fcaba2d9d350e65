/*
 * Restarts the MyAddFragment blog list: page goes back to 1 before fetchBlogs, so the first page
 * is requested again.
 */
package app.ui.fragment.my.listener;

import com.zenvero.android.petknow.ui.fragment.my.MyAddFragment;

public class MyAddReset implements Runnable {
    public final MyAddFragment fragment;

    public MyAddReset(MyAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.page = 1;
        fragment.fetchBlogs();
    }
}
