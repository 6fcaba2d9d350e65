/*
 * Stand-in for the location SDK (com.amap.api.location), which no registry serves: it takes the
 * device's last known fix from Android's LocationManager, names its place with Android's
 * Geocoder where one is present, and reports it to the listener on the main thread.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The option is ignored here. The AMap client applies its mode, one-shot setting, address
     * lookup and timeout.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the last known fix at once and reports it once. The AMap client keeps locating and
     * reporting until stopped, unless it is set to locate once.
     */
    public void startLocation() {
        started = true;
        AMapLocation fix = locate();
        handler.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(fix);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation fix = new AMapLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER}) {
                if (last == null) {
                    last = manager.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            fix.errorCode = 12;
            return fix;
        }
        if (last == null) {
            fix.errorCode = 4;
            return fix;
        }
        fix.latitude = last.getLatitude();
        fix.longitude = last.getLongitude();
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(fix.latitude, fix.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    fix.province = orEmpty(a.getAdminArea());
                    fix.city = orEmpty(a.getLocality());
                    fix.district = orEmpty(a.getSubLocality());
                    fix.address = orEmpty(a.getAddressLine(0));
                    fix.aoiName = orEmpty(a.getFeatureName());
                }
            } catch (Exception ignored) {
            }
        }
        return fix;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
