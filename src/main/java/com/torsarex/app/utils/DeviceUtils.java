/*
 * Reads device identity from android.os.Build and system services: the model and device names, a
 * check of the model against three substrings, and a device id that falls back to a hash of the
 * Wi-Fi MAC address.
 */
package com.torsarex.app.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 手机设备工具类
 * 
 */
public class DeviceUtils {
	/**
	 * Model-name substrings. isOtherDevice checks only X600, X601 and X900.
	 */
	public final static String LETV_MOBILE_DEVICE_X600 = "X600";
	public final static String LETV_MOBILE_DEVICE_X601 = "X601";
	public final static String LETV_MOBILE_DEVICE_X800 = "X800";
	public final static String LETV_MOBILE_DEVICE_X900 = "X900";

	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}
	
	/**
	 * 获取终端系列
	 * @return String
	 */
	public static String getTerminalSeries() {
		return android.os.Build.DEVICE;
	}

	/**
	 * @return 如果获取的机型为空的话返回true
	 */
	public static boolean isOtherDevice() {
		String model = android.os.Build.MODEL;
		// && binds tighter than ||, so this is true when equalsNull holds for the model or when
		// the model contains none of X600, X601 and X900. For example, "X900 Max" gives false and
		// "Pixel" gives true.
		return StringUtils.equalsNull(model)
				|| !model.contains(LETV_MOBILE_DEVICE_X600)
				&& !model.contains(LETV_MOBILE_DEVICE_X601)
				&& !model.contains(LETV_MOBILE_DEVICE_X900);
	}

	public static String getDeviceId(Context context) {
		// A null context yields an empty string rather than an exception.
		if (context == null) {
			return "";
		}

		// 需要使用READ_PHONE_STATE 权限
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String deviceId = telephonyManager.getDeviceId();
		// A null or empty telephony id falls back to the MD5 of the Wi-Fi MAC address. Missing
		// connection info or a blank MAC throws a RuntimeException instead of returning.
		if (deviceId == null || deviceId.length() <= 0) {
			// 使用WIFI使用的使用的MAC地址作为IEMI
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo == null) {
				throw new RuntimeException(
						"getIEMI(Context context):wifiManager.getConnectionInfo() ==> null");
			}
			String macAddress = wifiInfo.getMacAddress();
			if (macAddress == null || "".equals(macAddress.trim())) {
				throw new RuntimeException(
						"getIEMI(Context context):wifiInfo.getMacAddress() ==> null");
			}
			deviceId = MD5Util.MD5(macAddress);
		}
		return deviceId;
	}

}
