/*
 * Shows one order's name, number and price and pays it with the method the caller chose: WeChat
 * through WXManager or Alipay through ZfbManager. The order data comes as intent extras from
 * actionStart, which starts this screen for a result. initViewsAndEvents reads the extras, then
 * initView binds the widgets and setData fills them. pay() reports the method to the server
 * through fangshi and hands the order to the payment SDK, whose outcome comes back to
 * onPayListener, which sets the result code. Back and cancel fetch the order detail and move on to
 * MyOrderDetailsActivity.
 */
package com.torsarex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserOrderContent;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.sweetAlert.SweetAlertDialog;
import com.torsarex.app.utils.CommonUtils;
import com.torsarex.pay.OnPayListener;
import com.torsarex.pay.ali.ZfbManager;
import com.torsarex.pay.wx.WXManager;

public class OrderPayActivity extends BaseActivity {
    public static final int PAYMENT_WEIXIN =0;
    public static final int PAYMENT_ZHIFUBAO =1;
    public static final String  EXTRA_ORDER_PAYMENT="EXTRA_ORDER_PAYMENT";
    public static final String EXTRA_ORDER_NAME="EXTRA_ORDER_NAME";
    public static final String EXTRA_ORDER_DETAIL="EXTRA_ORDER_DETAIL";
    public static final String EXTRA_ORDER_NO="EXTRA_ORDER_NO";
    public static final String EXTRA_ORDER_PRICE="EXTRA_ORDER_PRICE";
    public static final String EXTRA_ORDER_ID="EXTRA_ORDER_ID";

    /**
     * Result codes set with setResult for the activity that started this one; both the success and
     * the confirming callbacks report RESULT_CODE_PAY_SUCCESS.
     */
    public static final int RESULT_CODE_PAY_SUCCESS = 200;
    public static final int RESULT_CODE_PAY_FAIL = 201;

    TextView mPayType;
    TextView mOrderName;
    TextView mOrderNo;
    TextView mOrderPrice;
    TextView mPayStatus;
    Button mBtnPay;
    Button mBtnCancel;

    int payment;
    String ordername;
    String orderdetail;
    String orderno;
    int orderId;
    double orderprice;
    SweetAlertDialog dialog;
    ImageView imageBack;

   /**
    * Uses startActivityForResult, so the caller gets back, with requestCode, whatever result code
    * onPayListener set.
    */
   public static void actionStart(Activity context, int requestCode, int payment , String ordername, String orderdetail, String orderno, double orderprice, int orderId){
        Intent intent = new Intent(context,OrderPayActivity.class);
        intent.putExtra(EXTRA_ORDER_PAYMENT,payment);
        intent.putExtra(EXTRA_ORDER_NAME,ordername);
        intent.putExtra(EXTRA_ORDER_DETAIL,orderdetail);
        intent.putExtra(EXTRA_ORDER_NO,orderno);
        intent.putExtra(EXTRA_ORDER_PRICE,orderprice);
        intent.putExtra(EXTRA_ORDER_ID,orderId);
        context.startActivityForResult(intent,requestCode);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_orderpay;
    }

    @Override
    protected void initViewsAndEvents() {
        imageBack=(ImageView)findViewById(R.id.title_back);
        imageBack.setOnClickListener(onClickListener);
        // Without a payment extra, Alipay is assumed; a missing price reads as 0, which the check
        // below turns away.
        payment = getIntent().getIntExtra(EXTRA_ORDER_PAYMENT, PAYMENT_ZHIFUBAO);
        ordername = getIntent().getStringExtra(EXTRA_ORDER_NAME);
        orderdetail = getIntent().getStringExtra(EXTRA_ORDER_DETAIL);
        orderno = getIntent().getStringExtra(EXTRA_ORDER_NO);
        orderprice = getIntent().getDoubleExtra(EXTRA_ORDER_PRICE, 0);
        orderId =getIntent().getIntExtra(EXTRA_ORDER_ID, 0);
        // If either value is missing, the screen closes before initView runs, so the widget fields
        // stay unset and pay() cannot be reached.
        if (orderno==null || orderprice==0){
            Toast.makeText(mContext,"订单号为空或价格为0",Toast.LENGTH_LONG).show();
            finish();
        }else {
            initView();
            setData();
        }

    }

    @Override
    protected void onPause() {
        // Closes the base dialog whenever the screen leaves the foreground.
        super.onPause();
        mDialog.closeDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void initView(){
        mPayType = (TextView)findViewById(R.id.paytype);
        mOrderName = (TextView)findViewById(R.id.ordername);
        mOrderNo = (TextView)findViewById(R.id.orderno);
        mOrderPrice = (TextView)findViewById(R.id.orderprice);
        mPayStatus = (TextView)findViewById(R.id.status);
        mBtnPay =(Button)findViewById(R.id.pay);
        mBtnCancel =(Button)findViewById(R.id.cancel);
        mBtnPay.setOnClickListener(onClickListener);
        mBtnCancel.setOnClickListener(onClickListener);
    }

    public void setData(){
        mOrderNo.setText(orderno);
        mOrderName.setText(ordername);
        String str = getString(R.string.pay_price_prefix);
        // The price goes through CommonUtils.formatDouble and is then put into the
        // pay_price_prefix format string.
        str = String.format(str,CommonUtils.formatDouble(orderprice));
        mOrderPrice.setText(str);

        switch (payment){
            case PAYMENT_WEIXIN:
                mPayType.setText("微信支付");
                break;
            case PAYMENT_ZHIFUBAO:
                mPayType.setText("支付宝");
                break;
        }

    }
    /**
     * Each callback dismisses the progress dialog that pay() creates, so these callbacks rely on
     * pay() having run first.
     */
    OnPayListener onPayListener = new OnPayListener() {
        @Override
        public void onSuccess() {
            dialog.dismiss();
            mBtnPay.setVisibility(View.GONE);
            mPayStatus.setText(R.string.pay_status_success);
            setResult(RESULT_CODE_PAY_SUCCESS);
            finish();
        }

        @Override
        public void onFail(String msg) {
            dialog.dismiss();
            if(msg!=null && !msg.equals(""))
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            mPayStatus.setText(R.string.pay_status_fail);
            setResult(RESULT_CODE_PAY_FAIL);
            OrderActivity.actionStart(mContext, OrderActivity.STATUE_TAB2);
            finish();

        }

        @Override
        public void onConfirmedIn() {
            dialog.dismiss();
            mBtnPay.setVisibility(View.GONE);
            mPayStatus.setText(R.string.pay_status_querenzhong);
            setResult(RESULT_CODE_PAY_SUCCESS);
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                // Back and cancel both open the order detail through loadData instead of returning
                // straight away.
                case R.id.title_back:
                    loadData(orderId);
                    break;
                case R.id.pay:
                    pay();
                    break;
                case R.id.cancel:
                    loadData(orderId);
                    break;
            }
        }
    };
    public void pay(){
        mPayStatus.setText(R.string.pay_status_ing);
        dialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(getString(R.string.sweetaLert_dialog_loading));
        dialog.show();
        int pubprice;

        switch(payment){
            case PAYMENT_WEIXIN:
                // The WeChat path passes the amount as an int in hundredths, so 12.5 becomes 1250.
                double doupubprice = orderprice*100;
                // round to whole cents so binary fractions like 0.29*100 are not truncated
                pubprice=(int)Math.round(doupubprice);
                Log.e("微信支付",orderprice+"微信支付"+doupubprice);
                // The code "0" or "1" sent to the server matches the PAYMENT_WEIXIN or
                // PAYMENT_ZHIFUBAO value. The request runs alongside the payment, and its result
                // is only logged.
                fangshi(orderno,"0");
                WXManager.pay(OrderPayActivity.this,ordername,orderdetail,orderno,pubprice,orderId,mHandler,onPayListener,0);
                break;
            case PAYMENT_ZHIFUBAO:
                fangshi(orderno,"1");
                // Alipay receives the price as the decimal string made by string concatenation;
                // for example, 12.5 becomes "12.5".
                ZfbManager.pay(OrderPayActivity.this,ordername,orderdetail,orderno,orderprice+"",orderId,mHandler,onPayListener,0);
                Log.e("支付宝支付","支付宝支付");
                break;
        }
    }

    public void fangshi(String orno,String fs){
        RequestApi.genSZZFFS(orno, fs, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                Log.d("huifu","tokenFail");
            }

            @Override
            public void onSuccess(Object o) {
                Log.e("获取支付 方式","获取支付方式成功");
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("huifu支付方式失败",errorMsg);
            }
        });
    };

    public void loadData(int mId) {
        RequestApi.getwebgetUserOrder(mId, new RequestApi.ResponseMoldel<UserOrderContent>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            // Nothing happens on failure, so back and cancel leave the user on this screen.
            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void onSuccess(UserOrderContent data) {
                Log.e("订单详情页","订单详情"+data.toString());
                handStoreData(data);
            }
        });
    }

    public void handStoreData(UserOrderContent data) {
        // Opens the detail screen with the fetched order and finishes this one, so pressing back
        // on the detail screen does not return here.
        MyOrderDetailsActivity.actionStart(mContext,data);
        finish();
    }
}
