/*
 * Stand-in for the permission library, which no registry serves: it asks Android for the
 * permissions not yet granted, through a headless fragment that receives the answer, and reports
 * the granted and the denied ones to the callback.
 */
package lib.permission.request;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {

    public final List<String> permissions = new ArrayList<>();
    private final Activity activity;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? granted : asked).add(permission);
        }
        if (asked.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.asked = asked.toArray(new String[0]);
        fragment.granted = granted;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "permission-request").commitAllowingStateLoss();
    }

    /** Asks once it is attached, reports the answer, then removes itself. */
    public static class RequestFragment extends Fragment {

        String[] asked;
        List<String> granted;
        PermissionCallback callback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (asked != null) {
                requestPermissions(asked, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (int i = 0; i < permissions.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    doNotAskAgain |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, doNotAskAgain);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
