/*
 * Shows a message as a short-duration toast in the given context.
 */
package com.torsarex.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 简单提示
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
