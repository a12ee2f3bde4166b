/*
 * Shows a yearly income breakdown. On start it requests the user's ID through genGJID, then at
 * once requests the year shown in the nianfen label through genGJSRMX and fills a RecyclerView
 * with CkmxAdapter. Tapping the year row opens a dialog with a wheel of four years. Each wheel
 * selection writes the year into nianfen, and the confirm button calls chakan again, which reads
 * the year back from that label. gjid is shared state: it is set from the launch extras and
 * overwritten when the genGJID reply arrives.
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
import com.torsarex.app.ui.xxz.MysGridView;

import java.util.ArrayList;
import java.util.List;

public class CkmxActivity extends BaseActivity {


    private LinearLayout l_nian;
    private TextView nianfen;
    private RecyclerView recyclevies;

    /**
     * Read once when the activity object is constructed, so it reflects the stored user at that
     * moment.
     */
    String  ids = CustomPreferences.getUserInfo().getUserDCid();

    private MysGridView gridViews;


    private List<RModel> aas;

    private String gjid;


    public static void actionStart(Context context) {
        Intent i = new Intent(context, CkmxActivity.class);
        context.startActivity(i);
    }


    /**
     * 读取传入的管家ID
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

       // Reads the ID under key SRGJID; gjid keeps this value until cxgjid's success callback
       // replaces it.
       gjid = getIntent().getExtras().getString("SRGJID");

    }

    /**
     * 返回视图layout的ID
     */
    @Override
    protected int getContentViewLayoutID() {

        return R.layout.activity_trs;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("总收入明细", true);

        nianfen = $(R.id.nianfen);

        l_nian = $(R.id.l_nian);

        recyclevies = $(R.id.recyclevies);

        // chakan is called straight after without waiting for this callback, so the first query
        // uses gjid as it stands when chakan runs.
        cxgjid() ;


        chakan();

        l_nian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                list.add(0,"2017年");
                list.add(1,"2018年");
                list.add(2,"2019年");
                list.add(3,"2020年");


                View ww = LayoutInflater.from(mContext).inflate(R.layout.wheel_views, null); //加载具体的视图布局
                Wheels wv = (Wheels) ww.findViewById(R.id.wheel_view_wv);  //得到我们声明的自定义控件
                wv.setOffset(1);
                wv.setItems(list);
                wv.setSeletion(1);

                // Selection 1 matches cc being set to list.get(1), which is 2018年. This only sets
                // cc; nianfen keeps its current text until the wheel reports a selection.
                cc = list.get(1);

                Log.e("获取年份","获取年费"+cc);


                wv.setOnWheelViewListener(new Wheels.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        Log.e("选哪种","选择的低级个 " + selectedIndex + ", item: " + item);

                        try {
                            // The reported index is treated as one past the list index, so
                            // selectedIndex 3 gives list.get(2), 2019年. An index outside 1 to 4
                            // throws, is only logged, and leaves nianfen unchanged.
                            cc = list.get(selectedIndex-1);
                            Log.e("获取选中 年份","选中的年份"+cc);
                            nianfen.setText(cc);

                        }catch (Exception e){

                            Log.e("错误信息","错误信息: "+ e);

                        }
                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setView(ww)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            //确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.e("点击了确定按钮","点击了确定安妮------");

                                // Reloads using the year text in nianfen, not cc, so the query
                                // follows the last selection the wheel reported.
                                chakan();
                            }
                        }).show();

            }
        });

    }

    private String cc;

    private void cxgjid() {
        Log.e("请求","请求数据请求管家ID"+CustomPreferences.getUserInfo().getId());
        RequestApi.genGJID(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<GjidModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(GjidModel data) {
                try {
                    // Replaces the ID taken from the launch extras, and every later chakan call
                    // sends this value.
                    gjid = data.getUserDCid();

                }catch (Exception e){
                    Log.e("信息出错","信息出错"+e);
                }

            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

    private void chakan(){
      // Takes the first four characters of the label, so 2019年 becomes 2019; the label needs at
      // least four characters or substring throws.
      String nian = nianfen.getText().toString().substring(0,4);
        Log.e("获取时间","获取时间年份"+nian);
        RequestApi.genGJSRMX(gjid,nian, new RequestApi.ResponseMoldel<CkmxInfo>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mToast.showMessage("提示错误",1000);
            }

            @Override
            public void onSuccess(CkmxInfo data) {
                try {
                    // Each successful reply builds a new adapter with a fresh layout manager,
                    // replacing whatever the list showed before.
                    CkmxAdapter adapter = new CkmxAdapter(data.getList(),CkmxActivity.this);
                    if (recyclevies != null){
                        recyclevies.setLayoutManager(new LinearLayoutManager(CkmxActivity.this));
                        recyclevies.setAdapter(adapter);


                    }

                }catch (Exception e){
                    Log.e("数据出错","数据出错"+e);
                }

            }
        });
    }

    private void ins(){

        // Fills aas with 20 identical sample rows at indexes 0 to 19.
        aas = new ArrayList<>();

        for (int i = 0;i<20;i++){
            aas.add(i, new RModel("李先生","1299.00","1999.00","1499.00"));

        }
    }
}
