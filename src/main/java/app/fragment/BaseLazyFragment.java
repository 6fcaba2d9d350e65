/*
 * onResume and setUserVisibleHint both run one guarded check, because either may come last. The
 * first time all conditions agree, loadData runs, and it never runs again for this instance.
 */
package app.fragment;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base for the app's fragments: loadData() runs once, the first time the fragment is visible
 * with its view created (in a ViewPager, when its page is shown), and a progress dialog like
 * BaseActivity's.
 */
public abstract class BaseLazyFragment extends Fragment {

    public ProgressDialog progressDialog;
    private boolean loaded;

    public abstract void loadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created from the attached context, so showProgress cannot be used before onAttach.
        progressDialog = new ProgressDialog(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnceVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadOnceVisible();
    }

    private void loadOnceVisible() {
        // In a ViewPager, an off-screen page resumes with a false hint and loads nothing; a later
        // setUserVisibleHint(true) then passes all four checks. Outside a ViewPager the hint is
        // true by default, so the first resume loads.
        if (!loaded && getUserVisibleHint() && isResumed() && getView() != null) {
            loaded = true;
            loadData();
        }
    }

    /**
     * Spinner the user cannot dismiss.
     */
    public void showProgress(String content) {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(content);
        progressDialog.show();
    }
}
