/*
 * Points-order screen. Started through actionStart with an order number, it loads that order's
 * products into a list and shows the item count. The confirm button sends a points payment for the
 * same order number. The two requests are independent, so confirm can be pressed before the
 * product list has arrived. Both callbacks route token failures to the shared dialog and other
 * errors to a one-second toast.
 */
package com.torsarex.app.ui.xins;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xadapter.XorderjfAdapter;
import com.torsarex.app.ui.xmodel.SCOrderModel;

/**
 * 积分订单：按订单号查询订单商品（genXDDXQ），用 XorderjfAdapter 列出；确认后用积分支付（genJFZF），成功进入支付成功页。
 */
public class XOrderjfActivity extends BaseActivity {

    /**
     * Read from the "orderNo" extra in getBundleExtras. It is used for the header text, the detail
     * request and the payment request.
     */
    private String orderNo;
    private TextView countTv;
    private RecyclerView recyclerView;

    /**
     * Preferred entry point, because it puts the "orderNo" extra under the key that
     * getBundleExtras reads.
     */
    public static void actionStart(Context context, String orderNo) {
        Intent intent = new Intent(context, XOrderjfActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        orderNo = extras.getString("orderNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.xorderjf_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        // The custom title bar's left button just closes the screen, with no confirmation.
        $(R.id.left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView orderNoTv = $(R.id.order_no_tv);
        orderNoTv.setText("订单编号：" + orderNo);
        countTv = $(R.id.jianshu);
        recyclerView = $(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each tap sends a new payment request, and nothing disables the button while one is in
        // flight.
        $(R.id.queren, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestApi.genJFZF(orderNo, new RequestApi.ResponseMoldel<Object>() {
                    @Override
                    public void onTokenFail() {
                        mDialog.showTokenFailDialog();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // On success the order number is passed on to the success page. This
                        // screen finishes so that back does not return to an already-paid order.
                        PaysuActivity.actionStart(mContext, orderNo);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mToast.showMessage(errorMsg, 1000);
                    }
                });
            }
        });
        // Fetched once when the views are set up. On failure the list stays empty and the count
        // text keeps its layout default.
        RequestApi.genXDDXQ(orderNo, new RequestApi.ResponseMoldel<SCOrderModel>() {
            @Override
            public void onSuccess(SCOrderModel data) {
                // The count is the number of product entries, not the sum of their amounts: three
                // entries show "共(3)件" whatever each amount is.
                countTv.setText("共(" + data.getProductList().size() + ")件");
                // The adapter gets the same list instance that was used for the count.
                recyclerView.setAdapter(new XorderjfAdapter(data.getProductList(), XOrderjfActivity.this));
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mToast.showMessage(errorMsg, 1000);
            }

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }
        });
    }
}
