/*
 * Shows the user's body measurements. initText sets up the title bar, whose right text opens
 * MyDataActivity, and binds one TextView per measurement; initvalue then requests the data with
 * getMydate. On success the empty-state text is hidden and handleData writes each value through a
 * format string resource; on failure the empty-state text is shown. newTv builds extra striped
 * rows in ll_special, each hidden as soon as it is added.
 */
package com.torsarex.app.ui.xf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.MyDataActivity;
import com.torsarex.app.ui.xmodel.SuJuModel;

/**
 * 我的数据
 */
public class MyDatasActivity extends BaseActivity {
    public static void actionStart(Context context){
        Intent i = new Intent(context, MyDatasActivity.class);
        context.startActivity(i);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_data;
    }
    /**
     * One view per measurement, plus text_empty for the no-data state. initText binds them all,
     * and it must run before initvalue because the callbacks write to them.
     */
    TextView height,weight,jingwei,xiongwei,fuwei,yaowei,tunwei,text_empty,hengdang,xiukou,jiankuan,xiuchang,houyichang,kuchang;
    @Override
    protected void initViewsAndEvents() {
        initText();
        initvalue();
    }

    private void initText() {
        initTitleBar("我的数据", true);
        mTitleBarView.setRightText(getString(R.string.xingxiangbaogao), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDataActivity.actionStart(mContext);
            }
        });
        height=(TextView) $(R.id.height);
        text_empty=(TextView)$(R.id.text_empty);
        weight=(TextView)$(R.id.weight);
        jingwei=(TextView)$(R.id.jingwei);
        xiongwei=(TextView)$(R.id.xiongwei);
        fuwei=(TextView)$(R.id.fuwei);
        yaowei=(TextView)$(R.id.yaowei);
        tunwei=(TextView)$(R.id.tunwei);
        hengdang=(TextView)$(R.id.hengdang);
        xiukou=(TextView)$(R.id.xiukou);
        jiankuan=(TextView)$(R.id.jiankuan);
        xiuchang=(TextView)$(R.id.xiuchang);
        houyichang=(TextView)$(R.id.houyichang);
        kuchang=(TextView)$(R.id.kuchang);

    }

    private void initvalue() {
        RequestApi.getMydate(new RequestApi.ResponseMoldel<SuJuModel>() {
            @Override
            public void onTokenFail() {
                // A token failure only logs; text_empty keeps whatever visibility the layout gave
                // it.
                Log.e("数据", "数据请求失败");
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("数据", code + "数据请求失败"+errorMsg);
             text_empty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(SuJuModel data) {
                // text_empty is hidden before handleData checks for null, so a null body leaves
                // the empty-state text hidden and the fields as laid out.
                text_empty.setVisibility(View.GONE);
               handleData(data);

                Log.e("数据", "数据4444444成功" + data);
            }
        });
    }
    private void handleData(SuJuModel data){
        if (data==null){
            Log.e("请求数据为空", "请求数据未空");
            return;
        }
        // Each getter fills the placeholder in its string resource through String.format, which
        // uses the default locale.
        height.setText(String.format(getResources().getString(R.string.height),data.getHeight()));
        weight.setText(String.format(getResources().getString(R.string.weight), data.getWeight()));
        jingwei.setText(String.format(getResources().getString(R.string.jingwei),data.getLw()));
        xiongwei.setText(String.format(getResources().getString(R.string.xiongwei),data.getXw()));
        fuwei.setText(String.format(getResources().getString(R.string.fuwei),data.getFw()));
        yaowei.setText(String.format(getResources().getString(R.string.yaowei), data.getYw()));//腰围
        tunwei.setText(String.format(getResources().getString(R.string.tunwei),data.getTw()));//tw臀围
        hengdang.setText(String.format(getResources().getString(R.string.hengdang),data.getHd()));//hd
        xiukou.setText(String.format(getResources().getString(R.string.xiukou),data.getXc()));//袖口围
        jiankuan.setText(String.format(getResources().getString(R.string.jiankuan),data.getJk()));//jk肩宽
        xiuchang.setText(String.format(getResources().getString(R.string.xiuchang),data.getXc()));//xc袖长
        houyichang.setText(String.format(getResources().getString(R.string.houyichang),data.getHyc()));//hyc后衣长
        kuchang.setText(String.format(getResources().getString(R.string.kuchang),data.getKc()));//kc裤长
        loaddata(data);//返回数据动态加载
    }
    private void loaddata(SuJuModel info) {

    }
    /**
     * 木有数据不显示的
     *
     *
     * */
    int i=0;
    LinearLayout ll_special;
    LinearLayout ll_textsp;
    /**
     * i counts calls across the activity, so the 2nd, 4th and later even rows get the yellow
     * background, and odd rows keep the default.
     */
    private void newTv(String typename)
    {
        // 添加TextView
        TextView tvView = new TextView(mContext);
        i++;
        if (i%2==0){
            tvView.setBackgroundResource(R.color.item_color_yellow);
        }

        tvView.setText(typename);
        // Padding is 35 pixels on every side.
        tvView.setPadding(35,35,35,35);
        tvView.setGravity(Gravity.CENTER_VERTICAL);
        ll_special.addView(tvView);
        // The row is added and then set to GONE, so it takes no layout space until made visible.
        tvView.setVisibility(View.GONE);


    }

}
