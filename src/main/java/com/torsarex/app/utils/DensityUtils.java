/*
 * Reads screen size and density from the context's DisplayMetrics; results are in physical pixels.
 */
package com.torsarex.app.utils;

import android.content.Context;

/**
 * 屏幕尺寸与 dp 换算
 */
public class DensityUtils {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 7 dp at density 1.5 is
        // 10.5, which becomes 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
