/*
 * Implements PermissionCallback for PetCircleListFragment, using its locationClient and
 * showProgress. onGranted acts only when allGranted is true, so a partial grant is treated like a
 * refusal. The location client is started before the progress dialog appears.
 */
package app.fragment.callback;

import com.zenvero.android.petknow.ui.fragment.circle.PetCircleListFragment;

import java.util.List;

import lib.permission.request.PermissionCallback;

/**
 * The retry button's location permission request: once granted, the fix is taken as the button
 * does when the permission is already there; refused, the retry button stays.
 */
public class LocationPermissionCallback implements PermissionCallback {

    public final PetCircleListFragment fragment;

    public LocationPermissionCallback(PetCircleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(List<String> grantedList, boolean allGranted) {
        if (allGranted) {
            fragment.locationClient.startLocation();
            fragment.showProgress("定位中，请稍等...");
        }
    }

    /**
     * Denial leaves the fragment as it is, whether or not asking again is still allowed.
     */
    @Override
    public void onDenied(List<String> deniedList, boolean doNotAskAgain) {
    }
}
