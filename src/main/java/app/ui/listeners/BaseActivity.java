/*
 * Shared activity base that owns one progress dialog, offers spinner and toast helpers, styles the
 * status bar on creation and reports resume and pause to the Umeng analytics agent. The dialog is
 * built in onCreate, and the show and dismiss helpers test it for null first, so they do nothing
 * when called before that. Every show call reconfigures and reuses that same dialog instance.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    public void showProgress(String content) {
        if (progressDialog != null) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(content);
            progressDialog.show();
        }
    }

    /**
     * Same setup as showProgress, except that the user can dismiss this dialog with the back key.
     */
    public void showCancelableProgress(String content) {
        if (progressDialog != null) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.setMessage(content);
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    public void showToast(CharSequence content){ Toast.makeText(this, content, Toast.LENGTH_SHORT).show();}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is off, hence the two flag changes before it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(2131099703));
        // Requests dark status bar icons, which suit a light bar colour.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the onResume call below so the analytics agent can time each visible
        // session.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
