// Stand-in for the app's payment module's listener (WeChat Pay / Alipay can't be reached here).
package com.torsarex.pay;

public interface OnPayListener {
    void onSuccess();

    void onFail(String errorInfo);

    /** Paid, the payment service still confirming. */
    void onConfirmedIn();
}
