// Stand-in for the app's payment module's Alipay entry (Alipay can't be reached here).
// Always answers unpaid unless a test has called PayStandIn.setNextPaidForTest(true).
package com.torsarex.pay.ali;

import android.app.Activity;
import android.os.Handler;

import com.torsarex.pay.OnPayListener;
import com.torsarex.pay.PayStandIn;

public class ZfbManager {
    /** priceYuan: the amount in yuan as text; mode: which kind of order is paid. */
    public static void pay(Activity activity, String name, String detail, String orderNo, String priceYuan,
                           int orderId, Handler handler, OnPayListener listener, int mode) {
        PayStandIn.answer(handler, listener);
    }
}
