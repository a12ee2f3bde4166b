// Stand-in for the AMap location SDK's location fix (the SDK isn't served and loads native code).
package com.amap.api.location;

/** A location fix; error code 0 means it holds a position, any other code that there is none. */
public class AMapLocation {
    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String address;

    AMapLocation(int errorCode, double latitude, double longitude, String address) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
