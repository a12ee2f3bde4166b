/*
 * Shows the signed-in user's income summary and links to WithdrawalsActivity, ResultsmxActivity
 * and CkmxActivity. gjid first comes from the SRGJID extra and is then replaced by the value from
 * genGJID. Each beijing call fetches an IcomesModel through genGJSR and fills the TextViews from
 * it. beijing runs from initViewsAndEvents, again after the lookup succeeds, and on every
 * onResume. The click handler forwards gjid and the last withdrawal values as extras.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.GjidModel;
import com.torsarex.app.ui.BaseActivity;

public class IncomeSActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout l_yjmx;
    private LinearLayout l_ckmx;
    private ImageView i_tixian;
    private TextView i_zsr;
    private TextView i_grwc;
    private TextView i_tdwc;
    private TextView i_kysr;
    private TextView i_yjsr;
    private TextView i_tdrs;
    private TextView i_xzrs;
    private TextView i_hzzs;
    private String gjid;
    /**
     * Holds the last canWithdrawNumber received. It is null until the first genGJSR success and is
     * forwarded as CISHU.
     */
    private String cishu;
    /**
     * Holds the last canWithdraw amount received, which is forwarded as TXJE.
     */
    private String txje;

    public static void actionStart(Context context) {
        Intent i = new Intent(context, IncomeSActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        Bundle bundle = getIntent().getExtras();
        gjid = bundle.getString("SRGJID");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settlements;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("我的收入", true);
        // The three views passed together with this are exactly the IDs that onClick handles.
        l_yjmx = $(R.id.l_yjmx, this);
        l_ckmx = $(R.id.l_ckmx, this);
        i_tixian = $(R.id.i_tixian, this);
        i_zsr = $(R.id.i_zsr);
        i_grwc = $(R.id.i_grwc);
        i_tdwc = $(R.id.i_tdwc);
        i_kysr = $(R.id.i_kysr);
        i_yjsr = $(R.id.i_yjsr);
        i_tdrs = $(R.id.i_tdrs);
        i_xzrs = $(R.id.i_xzrs);
        i_hzzs = $(R.id.i_hzzs);
        cxgjid();
        // Requests the summary at once with the extra's gjid; the genGJID reply later triggers a
        // second request with the looked-up id.
        beijing();

    }

    private void cxgjid() {

        Log.e("请求","请求数据请求管家ID"+CustomPreferences.getUserInfo().getId());

        RequestApi.genGJID(CustomPreferences.getUserInfo().getId(),new RequestApi.ResponseMoldel<GjidModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }


            @Override
            public void onSuccess(GjidModel data) {
                try {
                    // Overwrites the extra's value, so later requests and clicks use the looked-up
                    // gjid.
                    gjid=data.getUserDCid();
                    beijing();


                }catch (Exception e){
                    Log.e("信息出错","信息出错"+e);

                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {


            }
        });
    }

    private void beijing() {

        RequestApi.genGJSR(gjid, new RequestApi.ResponseMoldel<IcomesModel>() {


            @Override
            public void onTokenFail() {

            }

            @Override
            public void onSuccess(IcomesModel data) {
                Log.e("获取收入接口","获取收入接口成功"+data);
                // The total is shown without a unit, while the other fields get 元, 人 or 个; for
                // example, canWithdraw "300.00" displays as " 300.00元".
                i_zsr.setText(" "+data.getAfterTaxMoney());

                    i_grwc.setText(" "+data.getSelfAfterTaxMoneys()+"元");

                    i_tdwc.setText(" "+data.getTeamAfterTaxMoneys()+"元");

                    i_kysr.setText(" "+data.getCanWithdraw()+"元");

                    i_yjsr.setText(" "+data.getPredict()+"元");

                    i_tdrs.setText(" "+data.getTeamNumber()+" 人");

                    i_xzrs.setText(" "+data.getCurrentAdd()+" 人");

                    i_hzzs.setText(" "+data.getIboxNumber()+"个");
                    // Stored so that the withdrawal button can forward these values without
                    // another request.
                    cishu=data.getCanWithdrawNumber();
                    txje=data.getCanWithdraw();

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.showMsgDialog(null, errorMsg);


            }


        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {


            // Runs on every resume, so coming back from the withdrawal or detail screens refreshes
            // the figures.
            beijing();

        } catch (Exception e) {

            Log.e("获取信息","获取信息失败"+e);

        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.i_tixian:
        // Pressed before any genGJSR success, this sends CISHU and TXJE as null.
        Intent intent =new Intent(this,WithdrawalsActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("CISHU",cishu);
                bundle.putString("TXJE",txje);
                bundle.putString("SRGJID",gjid);
                intent.putExtras(bundle);

                startActivity(intent);

                break;
            case R.id.l_yjmx:
               // The two detail screens receive only SRGJID.
               Intent intent1 =new Intent(this,ResultsmxActivity.class);
                Bundle bundl1=new Bundle();
                bundl1.putString("SRGJID",gjid);
                intent1.putExtras(bundl1);
                startActivity(intent1);

                break;
            case R.id.l_ckmx:
                Intent intent2 =new Intent(this,CkmxActivity.class);
                Bundle bundl2=new Bundle();
                bundl2.putString("SRGJID",gjid);
                intent2.putExtras(bundl2);
                startActivity(intent2);
                break;
        }
    }
}
