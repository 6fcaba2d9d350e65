/* Stand-in for the location SDK (com.amap.api.location), which no registry serves: the fix's receiver. */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
