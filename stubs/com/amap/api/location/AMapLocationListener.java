// Stand-in for the AMap location SDK's listener (the SDK isn't served and loads native code).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
