/*
 * Shows a count passed in by the caller and, from either of two image buttons, asks the server for
 * a price quote on one fixed product entry at the stored user address, then opens XZActivty with
 * the returned PriceModel. getBundleExtras fills cishus and userAddressId before initView writes
 * cishus into the count label. Each successful quote also copies the order name, detail, number
 * and price into fields declared near the end of the class, beside onPayListener, which reports
 * 200 or 201 through setResult. fangshi sends a number and type for the payment method, and
 * onActivityResult reacts only to request code 22.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.roundimage.RoundedImageView;
import com.torsarex.app.ui.xmodel.PriceModel;
import com.torsarex.pay.OnPayListener;

import java.util.HashMap;

public class RePayActivity extends BaseActivity implements View.OnClickListener{
    /**
     * 启动RePayActivity
     *
     * @param context
     */
    public static void actionStart(Context context) {
        // No extras are added here, so CISHU and userAddressId are only present when a caller
        // builds its own Intent.
        Intent i = new Intent(context, RePayActivity.class);
        context.startActivity(i);
    }

    private ImageView title_back;
    private RoundedImageView img_per;
    private TextView t_laigehezi, t_cishu, t_xuding;
    private LinearLayout l_hzfy;
    private ImageView i_dghzs, i_dghz, i_hzsx;
    private ImageView tjdzs;

    final int REQUESTCODE_ADREESS = 7777;
    int index = 0;
    private String cishus;
    /**
     * Starts as "" so genPrice gets an empty string, not null, when the extra cannot be read.
     */
    private String userAddressId = "";
    private String zfzt="1";
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads from getIntent() rather than the extras parameter; if the bundle is null the
        // getString call throws, the catch logs it, and cishus stays null while userAddressId
        // keeps "".
        Bundle extras1 = getIntent().getExtras();
        try {
            cishus = extras1.getString("CISHU");
            userAddressId = extras1.getString("userAddressId", "");

        } catch (Exception e) {
            Log.e("回去111信息时报", "获取信失败"+e);
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_repay;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    private void initView() {
        t_cishu = $(R.id.t_cishu);
        // The views found with this as a second argument are exactly the ids onClick switches on.
        title_back = $(R.id.title_back, this);
        i_dghzs = $(R.id.i_dghzs, this);
        i_dghz = $(R.id.i_dghz, this);
        // String concatenation turns a missing count into "null 次".
        t_cishu.setText(cishus+" 次");


    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.i_dghzs:
                hezis();
                break;
            case R.id.i_dghz:
                hezi();
                break;


            default:
                break;
        }
    }

    private void hezis() {
        Log.e("打印盒子信息", "打印盒子信息------");
        HashMap<String, String> productMap = new HashMap<>();
        // One-entry map keyed "713" with value "0"; hezi builds the same request keyed "700".
        productMap.put("713", "0");

        Log.e("打印盒子信息", "打印盒子信息" + productMap.entrySet().toString());
        // Sends the logged-in user's id and the address id from the extras; the callback below
        // runs when the server answers.
        RequestApi.genPrice(CustomPreferences.getUserInfo().getId(), userAddressId, productMap, new RequestApi.ResponseMoldel<PriceModel>() {
            @Override
            public void onTokenFail() {
                // A token failure shows the dialog, while an ordinary failure only closes it and
                // logs, with no message to the user.
                mDialog.showTokenFailDialog();
                Log.e("失败暑", "失败");

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.closeDialog();
                Log.e("失败防暑", "失败" + errorMsg);

            }

            @Override
            public void onSuccess(PriceModel data) {
                Log.e("支付--------", "盒子列表" + data.toString());
                ordername="订单商品";
                orderdetail="商品";
                orderno = data.getOrderNo();
                // getPaymentPrice must be a decimal string, for example "12.50" gives 12.5;
                // anything else makes parseDouble throw inside this callback.
                orderprice = Double.parseDouble(data.getPaymentPrice());

                // Every quote sets the same orderId, 1, whatever order number came back.
                orderId = 1;
                Log.e("唯一ID", "唯一ID" + orderId);


                    Intent intent = new Intent(RePayActivity.this, XZActivty.class);

                    Bundle bundles = new Bundle();
                    // The same PriceModel goes into the intent twice, under "DATA" through the
                    // bundle and under "DATAS" through putExtra, along with "AA" set to "2", so
                    // XZActivty can read it by either key.
                    bundles.putSerializable("DATA", data);
                    bundles.putString("AA","2");
                    intent.putExtras(bundles);
                Log.e("传递信息","差滴信222息"+data.toString());
                    intent.putExtra("DATAS", data);
                    startActivity(intent);





            }




        });
    }

    private void hezi() {
        Log.e("打印盒子信息", "打印盒子信息------");
        HashMap<String, String> productMap = new HashMap<>();
        productMap.put("700", "0");

        Log.e("打印盒子信息", "打印盒子信息" + productMap.entrySet().toString());
        RequestApi.genPrice(CustomPreferences.getUserInfo().getId(), userAddressId, productMap, new RequestApi.ResponseMoldel<PriceModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("失败暑", "失败");

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.closeDialog();
                // Unlike hezis, this failure path shows a toast; for example errorMsg "timeout"
                // with code 500 shows "timeoutcode500" for 1000 ms.
                mToast.showMessage(errorMsg+"code"+code, 1000);
                Log.e("失败防暑", "失败" + errorMsg);

            }

            @Override
            public void onSuccess(PriceModel data) {
                Log.e("支付--------", "盒子列表" + data.toString());
                ordername="订单商品";
                orderdetail="商品";
                orderno = data.getOrderNo();
                orderprice = Double.parseDouble(data.getPaymentPrice());

                orderId = 1;
                Log.e("唯一ID", "唯一ID" + orderId);


                Intent intent = new Intent(RePayActivity.this, XZActivty.class);

                Bundle bundles = new Bundle();
                bundles.putSerializable("DATA", data);
                bundles.putString("AA","2");
                intent.putExtras(bundles);
                Log.e("传递信息","差滴信222息"+data.toString());
                intent.putExtra("DATAS", data);
                startActivity(intent);





            }




        });
    }

    /**
     * 获取支付方式
     */
    public void fangshi(String bh,String type) {

        // Passes bh and type through unchanged; success only logs, so no field of this activity
        // changes.
        RequestApi.genSZZFFS(bh,type, new RequestApi.ResponseMoldel<Object>() {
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
                Log.e("huifu支付方式失败", errorMsg );
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode)
        {
            case 22:
            {
                Log.e("选择的", requestCode+"选择的"+resultCode);
                // -1 is the value of Activity.RESULT_OK.
                if (resultCode == -1)
                {
                    data.getStringExtra("zhifu");


                }
                break;
            }

            default:
                break;
        }
    }
    /**
     * Written by the quote callbacks in hezis and hezi just before XZActivty is started.
     */
    private String ordername;
    private String orderdetail;
    private String orderno;
    private double orderprice;
    private int orderId;
    /**
     * onSuccess and onConfirmedIn both record 200 and onFail records 201; setResult only sets what
     * a caller receives once this activity finishes.
     */
    OnPayListener onPayListener=new OnPayListener() {

        @Override
        public void onSuccess() {
            Log.e("支付", "支付成功ConfirmOrdeerActivity");
            setResult(200);
            Log.e("支付成功回调订单方法","订单支付成功 回调方法");
        }

        @Override
        public void onFail(String msg) {
            Log.e("支付", "支付失败-ConfirmOrdeerActivity--" + msg);
            // A null or empty failure message skips the toast but still records 201.
            if(msg!=null&&!msg.equals("")){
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
