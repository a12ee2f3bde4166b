/*
 * Runs a payment picker like XZActivty, but it requests its order from the server through hezi
 * instead of reading extras. Until that reply sets orderno and orderprice, both payment rows
 * ignore taps. A tap reports the method through fangshi and then starts a mode-3 payment through
 * the WeChat or Alipay manager. onPayListener turns the outcome into result code 200 or 201 for
 * the caller.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xmodel.PriceModel;
import com.torsarex.pay.OnPayListener;
import com.torsarex.pay.ali.ZfbManager;
import com.torsarex.pay.wx.WXManager;

import java.util.HashMap;

public class XZPAYActivty extends BaseActivity implements View.OnClickListener{

    private LinearLayout xzzfb, xzwx;
    private View vie;
    public static void actionStart(Context context){
        Intent i = new Intent(context,XZPAYActivty.class);
        context.startActivity(i);
    }
    private String ordername, orderdetail, orderno;
    private int orderId;
    private double orderprice;

    @Override
    public void onClick(View v) {
        // The close view finishes; each payment row checks that the order has arrived, reports the
        // method and then pays.
        switch (v.getId()) {
            case R.id.views:
                Log.e("点击了关闭", "点击了关闭");
                finish();
                break;
            case R.id.xzwx:
                // Until hezi's reply arrives, orderno is null and orderprice is 0.0, so a tap
                // before then does nothing.
                if (orderno == null) break;
                fangshi(orderno,"0");
                double cents =orderprice*100;
                Log.e("微信支付价格","微信支付价格"+cents);
                // Rounded to whole units, so 12.5 becomes 1250.
                int wxAmount =(int) Math.round(cents);
                Log.e("微信支付","微信支付----ordername"+ordername+"orderdetail"+orderdetail+"orderno"+orderno+"微信支付"+wxAmount
                        +"mHandler" +mHandler+"onPayListener"+onPayListener.toString()+"设计 " );
                // aa is never assigned in this class, so at its initial 0 this branch always runs
                // with mode 3.
                if (aa ==0){
                    WXManager.pay(this, ordername, orderdetail, orderno, wxAmount, orderId, mHandler, onPayListener,3);
                }
                Log.e("微信支付","微信支付+++"+wxAmount);
                break;
            case R.id.xzzfb:
                if (orderno == null) break;
                fangshi(orderno,"1");
                if (aa ==0){
                    // The price is passed as text built from the double, so 12.5 becomes "12.5".
                    ZfbManager.pay(this, ordername, orderdetail, orderno, "" + orderprice, orderId, mHandler, onPayListener,3);
                }
                Log.e("支付宝支付","支付宝支付----ordername"+ordername+"orderdetail"+orderdetail+"orderno"+orderno+"orderprice"+orderprice
                        +"mHandler" +mHandler+"onPayListener"+onPayListener);
                break;
        }
    }




    /**
     * Reports the chosen method ("0" for WeChat, "1" for Alipay) for order id; the reply is only
     * logged, so payment goes ahead whatever happens.
     */
    public void fangshi(String id,String in) {//0微信, 1支付宝
        RequestApi.genSZZFFS(id, in, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                Log.d("huifu", "tokenFail");
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("获取支付 方式","获取支付方式成功");
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("huifu支付方式失败", errorMsg);
            }

        });
    }




    private PriceModel data;
    private PriceModel dataS;
    int aa=0;
    /**
     * Reads no extras; the order comes from hezi instead.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        Bundle b = getIntent().getExtras();

    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.xz_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        xzzfb = $(R.id.xzzfb,this);
        xzwx = $(R.id.xzwx,this);
        vie = $(R.id.views,this);
        // Starts the price request; its callback fills orderno and orderprice later, while the
        // fixed name, detail and orderId below are set at once.
        hezi();
        ordername = "订单商品";
        orderdetail="商品";
        orderId=1;
        Log.e("唯一ID","唯一ID"+orderId);
    }
    /**
     * Success or confirmation gives result 200 and failure gives 201; only success closes the
     * screen, so the user can try another method after a failure.
     */
    OnPayListener onPayListener = new OnPayListener() {
        @Override
        public void onSuccess() {
            Log.e("支付", "支付成功ConfirmOrdeerActivity");
            setResult(200);
            Log.e("支付成功回调订单方法", "订单支付成功 回调方法");
            finish();
        }

        @Override
        public void onFail(String msg) {
            Log.e("支付", "支付失败-ConfirmOrdeerActivity--" + msg);
            if (msg != null && !msg.equals("")) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
            setResult(201);
        }

        @Override
        public void onConfirmedIn() {
            Log.e("支付", "支付失败-ConfirmOrdeer");
            setResult(200);
        }
    };
    /**
     * Asks the server to price an order for the current user, with an empty second argument and a
     * product map holding the single entry "902" mapped to "0". On success, the returned order
     * number and price become the order the buttons pay.
     */
    private void hezi() {

        Log.e("打印盒子信息","打印盒子信息------");
        HashMap<String,String> productMap =new HashMap<String, String>();
        productMap.put("902","0");
        Log.e("打印盒子信息","打印盒子信息"+productMap.entrySet().toString());
        RequestApi.genPrice(CustomPreferences.getUserInfo().getId(),"",productMap, new RequestApi.ResponseMoldel<PriceModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("失败暑", "失败");
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Closes the dialog and shows the error with its code appended, so "timeout" with
                // 500 reads "timeoutcode500"; orderno stays null, so the buttons keep doing
                // nothing.
                mDialog.closeDialog();
                mToast.showMessage(errorMsg+"code"+code, 1000);
                Log.e("失败防暑", "失败"+errorMsg);
            }

            @Override
            public void onSuccess(PriceModel data) {
                Log.e("支付--------", "盒子列表"+data.toString());
                ordername = "订单商品";
                orderdetail="商品";
                orderno=data.getOrderNo();
                // The price arrives as text, so "12.5" gives 12.5 and later 1250 for WeChat.
                orderprice= Double.parseDouble(data.getPaymentPrice());
                orderId=1;
                Log.e("唯一ID","唯一ID"+orderId);
            }
        });
    }
}
