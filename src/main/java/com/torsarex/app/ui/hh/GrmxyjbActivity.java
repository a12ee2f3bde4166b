/*
 * Shows one person's monthly performance details for a chosen year as a list. The screen reads the
 * XJID and UNAME extras, looks up the current user's gjid through genGJID, and then requests the
 * monthly rows for gjid, the XJID value and the year taken from the nianfen label. It hands each
 * reply to a new GrmxyjbAdapter. A wheel dialog on l_nian lets the user change the label's year,
 * and its confirm button repeats the same request. Every request therefore reads the same shared
 * state: gjid, sjid and the label text.
 */
package com.torsarex.app.ui.hh;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.GjidModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xfragment.Wheels;
import com.torsarex.app.ui.xmodel.XJinfo;

import java.util.ArrayList;
import java.util.List;

public class GrmxyjbActivity extends BaseActivity {
    private RecyclerView recyclevies;
    private List<RModel> aas;
    private LinearLayout l_nian;
    private TextView nianfen;
    /**
     * Holds the last year string picked on the wheel. onSelected also writes it into nianfen, and
     * nianfen is the value chakan actually reads.
     */
    private String cc;
    /**
     * Set only by a successful genGJID reply. chakan reads whatever it holds at the moment it is
     * called.
     */
    private String gjid;
    private String  sjid;
    private String  uname;
    String ids= CustomPreferences.getUserInfo().getUserDCid();
    public static void actionStart(Context context) {
        Intent i = new Intent(context, GrmxyjbActivity.class);
        context.startActivity(i);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {

        Bundle bundle = this.getIntent().getExtras();
        sjid = bundle.getString("XJID");
        uname= bundle.getString("UNAME");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_grmx;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar(uname+"明细业绩表", true);
        nianfen = $(R.id.nianfen);
        l_nian = $(R.id.l_nian);
        recyclevies = $(R.id.recyclevies);
        // The first data request starts from this lookup's success callback, not directly here,
        // because chakan needs gjid.
        cxgjid();
        l_nian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // These are fixed choices, and each entry begins with the four-digit year that
                // chakan cuts off.
                final List<String> list = new ArrayList<>();
                list.add(0, "2017年");
                list.add(1, "2018年");
                list.add(2, "2019年");
                list.add(3, "2020年");
                View outerView = LayoutInflater.from(mContext).inflate(R.layout.wheel_views, null);
                Wheels wv = (Wheels) outerView.findViewById(R.id.wheel_view_wv);
                wv.setOffset(1);
                wv.setItems(list);
                // Preselects list index 1 and seeds cc to match, so cc is set even if the wheel
                // never moves; nianfen itself changes only in onSelected.
                wv.setSeletion(1);
                cc = list.get(1);
                wv.setOnWheelViewListener(new Wheels.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        Log.e("选哪种", "选择的低级个 " + selectedIndex + ", item: " + item);
                        try {
                            // The listener's index is treated as one past the list position, so
                            // selectedIndex 2 gives list.get(1), which is "2018年". An out-of-range
                            // index is logged by the catch below, and the label keeps its old
                            // year.
                            cc = list.get(selectedIndex - 1);
                            Log.e("获取选中 年份", "选中的年份" + cc);

                            nianfen.setText(cc);


                        } catch (Exception e) {
                            Log.e("错误信息", "错误信息: " + e);
                        }

                    }
                });

                AlertDialog dialog = new AlertDialog.Builder(mContext).setView(outerView)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.e("点击了确定按钮", "点击了确定安妮");
                                // Confirming re-queries with the year now shown in nianfen.
                                // Closing the dialog another way skips the request, even though
                                // the label may already show the new year.
                                chakan();
                            }
                        }).show();
            }
        });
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
                     // Assigned before chakan is called so that the detail request carries the
                     // looked-up gjid.
                     gjid=data.getUserDCid();
                    chakan();

                }catch (Exception e){
                    Log.e("信息出错","信息出错"+e);

                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {


            }
        });
    }
    private void chakan() {
        // Keeps the first four characters of the label, so "2019年" becomes "2019". A label shorter
        // than four characters throws here, before any request is made.
        String nian=nianfen.getText().toString().substring(0,4);

        Log.e("获取时间","获取时间年份"+nian);
        RequestApi.genXJGJSRMX(gjid,sjid, nian, new RequestApi.ResponseMoldel<XJinfo>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }


            @Override
            public void onFailure(int code, String errorMsg) {

                mToast.showMessage("提示错误",1000);
            }

            @Override
            public void onSuccess(XJinfo data) {
                try {
                     // A new adapter is built on every successful reply, so each year's data fully
                     // replaces the previous list.
                     GrmxyjbAdapter adapter = new GrmxyjbAdapter(data.getList(),GrmxyjbActivity.this);
                    if(recyclevies!=null){
                        recyclevies.setLayoutManager(new LinearLayoutManager(GrmxyjbActivity.this));
                        recyclevies.setAdapter(adapter);
                    }

                }catch (Exception e){
                    Log.e("数据出错","数据出错"+e);
                }
            }
        });
    }

    /**
     * Fills aas with twenty identical RModel rows.
     */
    private void ins() {
        aas = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            aas.add(i, new RModel("李先生", "1299.00", "1999.00", "1499.00"));
        }

    }
}
