/* Stand-in for the app-update library: the update dialog. */
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UpdateAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean force = intent.getBooleanExtra("force", false);
        // Pressing update here opens the link in a browser, while the update library downloads and
        // installs the package inside the app.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(intent.getStringExtra("title"))
                .setMessage(intent.getStringExtra("content"))
                .setCancelable(!force)
                .setOnDismissListener(d -> finish())
                .setPositiveButton("立即更新", (d, w) -> startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url")))));
        if (!force) {
            builder.setNegativeButton("暂不更新", null);
        }
        AlertDialog dialog = builder.show();
        if (force) {
            // a forced update stays on screen after the download is handed on
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url")))));
        }
    }
}
