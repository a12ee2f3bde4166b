/*
 * Payment-success screen that shows the details of one order. actionStart passes the order id as
 * the "order" extra, getBundleExtras reads it into orders, and initViewsAndEvents binds the views
 * and, when an id is present, calls loadXD. loadXD asks RequestApi.genDDZT for the order and fills
 * the amount, points used, payment type, creation time and order number when it answers. The two
 * image buttons either open FXActivity with a page address that includes the current user's id, or
 * close this screen and open MainActivity.
 */
package com.torsarex.app.ui.xins;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.xfragment.FXActivity;
import com.torsarex.app.ui.xmodel.DdztModel;

/**
 * 支付成功页面
 */

public class PaysuActivity extends BaseActivity implements View.OnClickListener {
    private ImageView zf_jxgg, zf_hdsy;
    private TextView zf_sfk, zf_syjf, zf_jf, zf_zffs, zf_xdsj, zf_ddbh,cg_jf;
    /**
     * Starts this screen for the given order id, which getBundleExtras later reads back under the
     * same "order" key.
     */
    public static void actionStart(Context context,String order) {
        Intent intent = new Intent(context, PaysuActivity.class);
        intent.putExtra("order",order);//将值传到页面;
        context.startActivity(intent);
    }
   private String orders;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_paysu;
    }
    private Bundle bundles;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Any exception here, such as extras being null, is swallowed and leaves orders null, so
        // initViewsAndEvents skips loading details.
        try {
            orders = extras.getString("order");//获取订单编号
            Log.e("获取订单编号","获取订单编号"+orders);
        }catch (Exception e){

        }
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("支付成功",true);
        // The two-argument lookups pass this activity along with the id; these are the two ids
        // that onClick handles.
        zf_jxgg =$(R.id.zf_jxgg,this);
        zf_hdsy =$(R.id.zf_hdsy,this);
        zf_sfk =$(R.id.zf_sfk);
        zf_syjf =$(R.id.zf_syjf);
        zf_jf =$(R.id.zf_jf);
        zf_zffs =$(R.id.zf_zffs);
        zf_xdsj =$(R.id.zf_xdsj);
        zf_ddbh =$(R.id.zf_ddbh);
        cg_jf=$(R.id.cg_jf);
        // Without an order id there is nothing to request, and the text views keep their layout
        // defaults.
        if(orders!=null){
            loadXD();
        }
        Log.e("支付成功","支付成功"+orders);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.zf_jxgg:
             // Posting to a new Handler delays the launch until the current click handling has
             // returned to the main loop.
             new Handler().post(new Runnable() {
                 @Override
                 public void run() {
                     Intent ins = new Intent(mContext, FXActivity.class);
                     bundles = new Bundle();
                     // The page address goes under the "urls" key and carries the signed-in user's
                     // id from CustomPreferences.
                     bundles.putString("urls","http://admin.shop.example/wechat/gifts/gifts.html?userSource=3&userId="
                             + CustomPreferences.getUserInfo().getId()+"&tipShade=1");
                     ins.putExtras(bundles);
                     startActivity(ins);
                 }
             });

                break;
            case R.id.zf_hdsy:
                // Finishing removes this page from the back stack, so returning from MainActivity
                // does not land here again.
                finish();
                MainActivity.actionStart(this);
                break;
        }
    }


    /**
     * 加载详情
     */
    public void loadXD() {
        // A token failure shows mDialog's token-failure dialog; any other failure is only logged
        // and leaves the views as they were.
        RequestApi.genDDZT(orders, new RequestApi.ResponseMoldel<DdztModel>() {

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("购物车", "购物车失败");
            }

            @Override
            public void onSuccess(DdztModel data) {
                Log.e("购物车", "购物车展示" + data.toString());
                // The amount paid gets a ¥ prefix and the points spent a leading minus, so a pay
                // score of 200 shows as -200; the remaining-points label is set without a value.
                zf_sfk.setText("¥ "+data.getPaymentPrice());
                zf_syjf.setText("剩余积分: ");
                zf_jf.setText("-"+data.getPayScore());
                zf_zffs.setText(data.getPaymentTypeMsg());
                zf_xdsj.setText(data.getCreatedOn());
                zf_ddbh.setText(data.getOrderNo());

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车", "购物车失败" + errorMsg);
            }
        });
    }
}
