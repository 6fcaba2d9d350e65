/*
 * Stand-in for the location SDK: one fix. Error code 0 is a fix; 12 means the location
 * permission is missing, 4 that the device has no fix. Address parts are "" when unknown.
 */
package com.amap.api.location;

/**
 * Unlike the AMap class, which extends android.location.Location, this one extends nothing.
 */
public class AMapLocation {

    int errorCode;
    double latitude;
    double longitude;
    String province = "";
    String city = "";
    String district = "";
    String address = "";
    String aoiName = "";

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getAoiName() {
        return aoiName;
    }
}
