/*
 * Reads the app's own versionName from PackageManager, turning both a missing name and a failed
 * package lookup into an empty string so callers never get null.
 */
package com.torsarex.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class APKVersionCodeUtils {

    /** 版本名（manifest 的 versionName），取不到时为 "" */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
