// Stand-in for the app's payment module's WeChat Pay entry (WeChat Pay can't be reached here).
// Always answers unpaid unless a test has called PayStandIn.setNextPaidForTest(true).
package com.torsarex.pay.wx;

import android.app.Activity;
import android.os.Handler;

import com.torsarex.pay.OnPayListener;
import com.torsarex.pay.PayStandIn;

public class WXManager {
    /** priceFen: the amount in fen; mode: which kind of order is paid. */
    public static void pay(Activity activity, String name, String detail, String orderNo, int priceFen,
                           int orderId, Handler handler, OnPayListener listener, int mode) {
        PayStandIn.answer(handler, listener);
    }
}
