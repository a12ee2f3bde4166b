// Billing stand-in shared by the payment module's stand-ins (WXManager, ZfbManager): WeChat Pay
// and Alipay can't be reached here. Every payment answers unpaid (onFail) through the listener
// the caller passes; only a test's own call to setNextPaidForTest(true) makes the next payment
// (one) answer paid (onSuccess).
package com.torsarex.pay;

import android.os.Handler;
import android.os.Looper;

public class PayStandIn {
    /** What onFail receives when a payment is not made. */
    public static final String NOT_PAID = "支付未完成";

    private static boolean nextPaid;

    /** For tests only: the next payment answers paid (true) or unpaid (false). */
    public static synchronized void setNextPaidForTest(boolean paid) {
        nextPaid = paid;
    }

    private static synchronized boolean takePaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }

    /** Used by WXManager and ZfbManager: answers through the caller's handler (main thread when none). */
    public static void answer(Handler handler, final OnPayListener listener) {
        final boolean paid = takePaid();
        Handler h = handler != null ? handler : new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (paid) {
                    listener.onSuccess();
                } else {
                    listener.onFail(NOT_PAID);
                }
            }
        });
    }
}
