/*
 * Withdrawal form. getBundleExtras reads the remaining request count, the available amount and the
 * owner id from the CISHU, TXJE and SRGJID extras. initViewsAndEvents shows the first two and
 * limits the amount field with CashierInputFilter. cxgjid refreshes the owner id from the server
 * in the background, and whatever value gjid holds at the moment of the tap is passed to
 * TaxActivity or RecordActivity. The withdraw button confirms a non-empty amount, then tixian
 * sends it with genGJTX and opens TxSuccessActivity on success.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.GjidModel;
import com.torsarex.app.ui.BaseActivity;

public class WithdrawalsActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout sk_sm;
    /**
     * 全部提现
     */
    private TextView tx_qbtx;


    private  TextView tx_ckjl;
    /**
     * 提现金额
     */
    private TextView tx_eje;
    /**
     * 提现
     */
    private  TextView tx_tixian;

    /**
     * 剩余次数
     */
    private  TextView tx_jh;
    /**
     * 可用余额:
     */
    private TextView tx_kyye;
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WithdrawalsActivity.class);
        context.startActivity(intent);
    }
    /**
     * Remaining withdrawal count from CISHU, shown only in tx_jh.
     */
    private String shisu;
    /**
     * Available amount from TXJE; shown in tx_kyye and copied into the amount field by the
     * withdraw-all button.
     */
    private String ktxje;
    /**
     * Owner id: first taken from SRGJID, then replaced when cxgjid's reply arrives.
     */
    private String gjid;
    @Override
    protected void getBundleExtras(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        // If the intent has no extras, the exception is logged and all three fields stay null.
        try{
            shisu=extras.getString("CISHU");
            ktxje=extras.getString("TXJE");
            gjid=extras.getString("SRGJID");
        }catch (Exception e){
            Log.e("获取次数失败","获取金额失败"+e);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdrawals;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("提现", true);
        tx_ckjl=(TextView)$(R.id.tx_ckjl,this);
        tx_tixian=(TextView)$(R.id.tx_tixian,this);
        tx_eje=(TextView)$(R.id.tx_eje);
        tx_jh=(TextView)$(R.id.tx_jh);
        tx_kyye=(TextView)$(R.id.tx_kyye);
        sk_sm=(LinearLayout)$(R.id.sk_sm,this);
        tx_qbtx=(TextView)$(R.id.tx_qbtx,this);
        //查询管家ID
        cxgjid();
       InputFilter[] filters = {new CashierInputFilter()};
        tx_eje.setFilters(filters);
        tx_jh.setText("*"+"您本月还可以申请体现"+shisu+"次");
        tx_kyye.setText(ktxje+" 元");
    }
    private void cxgjid(){
        Log.e("请求","请求数据请求管家ID"+CustomPreferences.getUserInfo().getId());
        RequestApi.genGJID(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<GjidModel>() {


            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(GjidModel data) {
                try {
                    gjid = data.getUserDCid();
                }catch (Exception e){
                    Log.e("信息出错","信息出错"+e);}
            }


            @Override
            public void onFailure(int e, String errorMsg) {
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tx_qbtx:
                tx_eje.setText(ktxje);
                break;
            case R.id.sk_sm:
                // Passes the current gjid as SRGJID, the extra that TaxActivity reads for its
                // record requests.
                Intent intent=new Intent(this,TaxActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("SRGJID",gjid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tx_tixian:
                // An empty amount only shows a prompt whose action does nothing; a non-empty one
                // asks for confirmation and hands tixian to the dialog as its action.
                if(tx_eje.getText().toString()!=null&&!tx_eje.getText().toString().equals("")) {
                    mDialog.showConfirmDialog("提现", "您确认提现"+tx_eje.getText().toString()+"元吗?", new Runnable() {
                        @Override
                        public void run() {
                      //处理提现
                            tixian();
                        }
                    });
                } else{ mDialog.showConfirmDialog("提现", "请您输入提现金额。", new Runnable() {
                    @Override
                    public void run() {

                    }
                });}
                break;
            case R.id.tx_ckjl:
                // Hands RecordActivity the same SRGJID extra.
                Intent intent1=new Intent(this,RecordActivity.class);
                Bundle bundl=new Bundle();
                bundl.putString("SRGJID",gjid);
                intent1.putExtras(bundl);
                startActivity(intent1);
                break;
        }
    }
    /**
     * Sends gjid and the amount field's text unchanged. On success it opens TxSuccessActivity, on
     * failure it shows the server's message, and a token failure does nothing.
     */
    private void tixian(){
        //提现

        String cc=tx_eje.getText().toString();
        CustomPreferences.getUserInfo().getUserDCid();
        RequestApi.genGJTX(gjid, cc, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("获取收入接口","获取收入接口成功"+data);
                TxSuccessActivity.actionStart(mContext);

            }
            @Override
            public void onFailure(int e, String errorMsg) {
                mDialog.showMsgDialog(null, errorMsg);
            }

        });
    }

 }
