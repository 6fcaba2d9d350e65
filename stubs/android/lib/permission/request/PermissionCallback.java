/* Stand-in for the permission library: what a request reports. */
package lib.permission.request;

import java.util.List;

public interface PermissionCallback {

    /** Some or all were granted; allGranted when none was refused. */
    void onGranted(List<String> grantedList, boolean allGranted);

    /** Some were refused; doNotAskAgain when Android will no longer ask for one of them. */
    void onDenied(List<String> deniedList, boolean doNotAskAgain);
}
