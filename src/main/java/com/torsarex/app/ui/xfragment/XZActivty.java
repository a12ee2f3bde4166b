/*
 * Runs a payment picker that gets its order from a PriceModel extra and pays it with WeChat or
 * Alipay. getBundleExtras reads the extras, and initViewsAndEvents turns them into the order
 * fields, or closes the screen when there is no order. onClick tells the server which method was
 * chosen through fangshi, then passes the same order fields to the chosen SDK manager. Every
 * payment result comes back to onPayListener, which sets the result code for the caller.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xmodel.PriceModel;
import com.torsarex.pay.OnPayListener;
import com.torsarex.pay.ali.ZfbManager;
import com.torsarex.pay.wx.WXManager;

public class XZActivty extends BaseActivity implements View.OnClickListener{

    private LinearLayout xzzfb, xzwx;
    private View vie;
    public static void actionStart(Context context){
        Intent i = new Intent(context,XZActivty.class);
        context.startActivity(i);
    }
    /**
     * Filled in initViewsAndEvents: name and detail are fixed texts, orderno and orderprice come
     * from the PriceModel extra, and orderId is always 1.
     */
    private String ordername, orderdetail, orderno;
    private int orderId;
    private double orderprice;

    @Override
    public void onClick(View v) {
        // The close view just finishes; each payment row first reports its method through fangshi
        // and then starts the payment without waiting for that reply.
        switch (v.getId()) {
            case R.id.views:
                Log.e("点击了关闭", "点击了关闭");
                finish();
                break;
            case R.id.xzwx:
                fangshi(orderno,"0");
                // WeChat takes the amount as an integer, orderprice times 100 rounded to int, so 12.5
                // becomes 1250.
                double cents =orderprice*100;
                Log.e("微信支付价格","微信支付价格"+cents);
                int wxAmount =(int) Math.round(cents);
                Log.e("微信支付","微信支付----ordername"+ordername+"orderdetail"+orderdetail+"orderno"+orderno+"微信支付"+wxAmount
                        +"mHandler" +mHandler+"onPayListener"+onPayListener.toString()+"设计 " );
                // aa picks the mode given as the last argument: 0 gives 1 and 2 gives 2. Any other
                // value starts no payment, even though fangshi has already reported the method.
                if (aa ==0){
                    WXManager.pay(this, ordername, orderdetail, orderno, wxAmount, orderId, mHandler, onPayListener,1);
                }else if (aa==2){
                    WXManager.pay(this, ordername, orderdetail, orderno, wxAmount, orderId, mHandler, onPayListener,2);
                }
                Log.e("微信支付","微信支付+++"+wxAmount);
                break;
            case R.id.xzzfb:
                fangshi(orderno,"1");
                if (aa ==0){
                    // Alipay gets the price as text built from the double, so 12.5 becomes "12.5"
                    // and 12 becomes "12.0".
                    ZfbManager.pay(this, ordername, orderdetail, orderno, "" + orderprice, orderId, mHandler, onPayListener,1);
                }else if (aa==2){
                    ZfbManager.pay(this, ordername, orderdetail, orderno, "" + orderprice, orderId, mHandler, onPayListener,2);
                }

                Log.e("支付宝支付","支付宝支付----ordername"+ordername+"orderdetail"+orderdetail+"orderno"+orderno+"orderprice"+orderprice
                        +"mHandler" +mHandler+"onPayListener"+onPayListener);
                break;
        }
    }




    /**
     * Tells the server the chosen method for order id, where in is "0" for WeChat and "1" for
     * Alipay; the reply is only logged, so a failure here never blocks the payment.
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
    /**
     * Mode selector read from the "AA" extra; it stays 0 when the extra is missing or is not an
     * integer.
     */
    int aa=0;
    @Override
    protected void getBundleExtras(Bundle extras) {
        Bundle b = getIntent().getExtras();
        // Each extra is read in its own try block, so one missing or wrongly typed extra does not
        // stop the others from being read; a missing "DATAS" leaves data null.
        try {
            data = (PriceModel) this.getIntent().getSerializableExtra("DATAS");
            Log.e("获取 111 信心", "获取信息" + data.getOrderNo());
        } catch (Exception e) {
            Log.e("回去111信息时报", "获取信失败" + e);
        }
        try {
            // The exception raised by null extras, a missing "AA" or non-numeric text resets aa to
            // 0, so "2" gives 2 and "x" gives 0.
            aa = Integer.parseInt(b.getString("AA"));
        } catch (Exception e) {
            aa = 0;
            Log.e("打印信心", "打印信息" + e);
        }
        try {
            dataS = (PriceModel) b.get("DATA");
            Log.e("获取  222信心", "获取信息" + dataS.getOrderNo());
        } catch (Exception e) {
            Log.e("回去22信息时报", "获取信失败" + e);
        }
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
        ordername = "订单商品";
        orderdetail="商品";
        // Without a PriceModel there is no order number or price to pay, so the screen closes
        // before reading them.
        if (data == null) {
            finish();
            return;
        }
        orderno=data.getOrderNo();
        // The price arrives as text, so "12.5" gives 12.5, which onClick later turns into 1250 for
        // WeChat.
        orderprice= Double.parseDouble(data.getPaymentPrice());
        orderId=1;
        Log.e("唯一ID","唯一ID"+orderId);
    }
    /**
     * Result codes for the caller are 200 on success or confirmation and 201 on failure; only
     * success finishes the screen, so after a failure the user can pick a method again.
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
            // Null or empty messages are skipped, so no blank toast appears.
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
}
