/*
 * Writes info-level logs only while the public static FLAG is true, and FLAG starts as true.
 */
package com.torsarex.app.utils;

import android.util.Log;

/**
 * 日志工具类
 * 
 */
public class LogUtils {

	public static boolean FLAG = true;

    public static void showLog(String tag, String msg) {
        if (FLAG) {
            Log.i(tag, msg);
        }
    }
	
}
