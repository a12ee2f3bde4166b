/*
 * Shows a payment confirmation page with an estimated delivery date 15 days after today. A plan
 * panel l_zong is toggled by l_hzfy. Tapping the backdrop view or either plan option hides it, and
 * the confirm button opens COrderActivity. The field expanded records whether the panel is open,
 * so the next l_hzfy tap knows whether to open or close it.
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

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xfragment.COrderActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CtcActivity extends BaseActivity implements View.OnClickListener{

    private ImageView i_qn;
    private ImageView i_dc;
    private LinearLayout l_hzfy;
    private TextView qr_zhifu;
    private View view;
    private LinearLayout l_zong;
    private ImageView i_hzsx;
    private TextView yjshsj;

    public CtcActivity() {
    }

    public static void actionStart(Context context) {
        Intent i = new Intent(context, CtcActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cvc;
    }

    @Override
    protected void initViewsAndEvents() {
        view = $(R.id.view, this);
        i_qn = $(R.id.i_qn,this);
        i_dc = $(R.id.i_dc,this);
        l_hzfy = $(R.id.l_hzfy,this);
        qr_zhifu = $(R.id.qr_zhifu,this);
        l_zong= $(R.id.l_zong);

        i_hzsx= $(R.id.i_hzsx);
        yjshsj= $(R.id.yjshsj);

        shijian();
    }

    private void shijian() {
        // riqi, today's date, is only logged; the screen shows the date 15 days ahead.
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String riqi = simpleDateFormat.format(curDate);

        // 15*24*60*60*1000 = 1,296,000,000 ms, which stays within int range before it is added to
        // the long current time.
        Date cu = new Date(System.currentTimeMillis()+15*24*60*60*1000);//15天后
        String riqis = simpleDateFormat.format(cu);
        Log.e("获取年月日",riqis+"获取年月日"+riqi);
        yjshsj.setText("预计收获时间 : "+riqis);
    }

        /**
         * 0 means collapsed and 1 means expanded. Starting at 0 makes the first l_hzfy tap open
         * the panel with the nfwx icon.
         */
        int expanded =0;//为了展开折叠判断

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l_hzfy:
                if (expanded == 0) {
                    l_zong.setVisibility(View.VISIBLE);
                    i_hzsx.setImageResource(R.drawable.nfwx);
                    expanded = 1;
                } else {
                    l_zong.setVisibility(View.GONE);
                    i_hzsx.setImageResource(R.drawable.nfws);
                    expanded = 0;
                }
                break;

            case R.id.view:
                Log.e("点击了空白的隐藏页面","点急");
                l_zong.setVisibility(View.GONE);
                break;

            case R.id.i_qn:
                // Each plan option only shows a toast and collapses the panel, resetting the icon
                // and expanded. No choice is stored.
                mToast.showMessage("点击了全年 99元",1000);
                l_zong.setVisibility(View.GONE);
                i_hzsx.setImageResource(R.drawable.nfws);
                expanded=0;
                break;
            case R.id.i_dc:
                mToast.showMessage("点击了单次29.9元",1000);
                l_zong.setVisibility(View.GONE);
                i_hzsx.setImageResource(R.drawable.nfws);
                expanded=0;
                break;
            case R.id.qr_zhifu:
                // Opens the order page; nothing from this screen is passed along.
                COrderActivity.actionStart(mContext);
                break;
        }
    }


}
