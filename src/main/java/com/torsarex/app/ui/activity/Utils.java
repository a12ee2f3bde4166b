/*
 * Holds location message ids and URL keys, and turns an AMap location result into display text. A
 * null location gives null, error code 0 gives the address, and any other code gives a fixed
 * failure text.
 */
package com.torsarex.app.ui.activity;

import com.amap.api.location.AMapLocation;

public class Utils {

    public static final int MSG_LOCATION_START = 0;
    public static final int MSG_LOCATION_FINISH = 1;

    public static final int MSG_LOCATION_STOP = 2;

    public static final String KEY_URL = "URL";
    public static final String URL_H5LOCATION = "file:///android_asset/location.html";

    /**
     * 获取定位结果描述
     */
    public synchronized static String getLocationStr(AMapLocation amapLocation) {
        if (null == amapLocation) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if (amapLocation.getErrorCode() == 0) {
            // Appending "" turns a null address into the text "null".
            sb.append(amapLocation.getAddress() + "");
        } else {
            sb.append("定位失败" );
        }
        return sb.toString();
    }

}
