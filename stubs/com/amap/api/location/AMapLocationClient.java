// Stand-in for the AMap location SDK's client (the SDK isn't served and loads native code).
// A device stand-in: reports the location given by the system properties app.location.latitude,
// app.location.longitude (decimal degrees) and app.location.address; when latitude or longitude
// is missing or not a number it reports an error (error code ERROR_NO_LOCATION, not 0).
// Fixes arrive on the main thread: the first at once, then every interval until stopLocation
// (only one with setOnceLocation(true)).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Error code of a fix when no location is set. */
    public static final int ERROR_NO_LOCATION = 12;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.onceLocation) {
                started = false;
            } else {
                main.postDelayed(this, Math.max(option.interval, 1000L));
            }
            if (listener != null) listener.onLocationChanged(currentLocation(option.needAddress));
        }
    };

    /**
     * The context is ignored in this stub, unlike the AMap client, which needs it to run its
     * location service.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        main.post(report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation(boolean needAddress) {
        try {
            double lat = Double.parseDouble(System.getProperty("app.location.latitude"));
            double lng = Double.parseDouble(System.getProperty("app.location.longitude"));
            return new AMapLocation(0, lat, lng, needAddress ? System.getProperty("app.location.address") : null);
        } catch (RuntimeException noLocation) {
            return new AMapLocation(ERROR_NO_LOCATION, 0, 0, null);
        }
    }
}
