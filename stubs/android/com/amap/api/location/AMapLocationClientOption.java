/*
 * Stand-in for the location SDK: the client's options. Android's last known fix has no modes,
 * timeouts or caches to set, so these are taken and ignored.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    /**
     * The AMap enum also has Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean once) {
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setHttpTimeOut(long millis) {
    }

    public void setLocationCacheEnable(boolean enable) {
    }
}
