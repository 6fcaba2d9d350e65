/* Stand-in for the permission library, which no registry serves: the location permission group. */
package lib.permission.request;

import android.Manifest;

public final class LocationPermissions {

    public static final String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
