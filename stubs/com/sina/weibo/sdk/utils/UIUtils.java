// Stand-in for the Weibo SDK's UI helper (the SDK isn't served); only the size conversion.
package com.sina.weibo.sdk.utils;

import android.content.Context;

public class UIUtils {
    /** dp to pixels on this device. */
    public static int dip2px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
