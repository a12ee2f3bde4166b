/*
 * Holds the views of one order row: several text views, four image-view controls (textCancel,
 * textDelete, textPay, textShouhuo), three LinearLayouts, a ListView and a NoScrollGridView. Each
 * is found by id once when the holder is built, so binding code can fill them directly.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xxz.NoScrollGridView;

class MyOrderViewHolder extends RecyclerView.ViewHolder {
    public MyOrderViewHolder(View itemView) {
        super(itemView);
        // Several fields do not match their view's id: textOrderNumber is dd_ddbh, textStatus is
        // dd_ddzt, date is dd_time, heji_price is dd_ddje and gongji is dd_gongji, so search the
        // layout by id when changing them.
        textOrderNumber=(TextView)itemView.findViewById(R.id.dd_ddbh);
        h_price=(TextView)itemView.findViewById(R.id.h_price);
        h_time=(TextView)itemView.findViewById(R.id.h_time);
        textStatus=(TextView)itemView.findViewById(R.id.dd_ddzt);
        date =(TextView)itemView.findViewById(R.id.dd_time);
        heji_price =(TextView)itemView.findViewById(R.id.dd_ddje);
        dd_name=(TextView)itemView.findViewById(R.id.dd_name);
        liuyan=(TextView)itemView.findViewById(R.id.liuyan);
        zhanxian=(LinearLayout)itemView.findViewById(R.id.zhanxian);
        cc=(LinearLayout)itemView.findViewById(R.id.cc);
        shouqi=(LinearLayout)itemView.findViewById(R.id.shouqi);
        gongji=(TextView)itemView.findViewById(R.id.dd_gongji);
        zzxs=(TextView)itemView.findViewById(R.id.zzxs);

        // These four controls are ImageViews, so binding code can give them images and listeners
        // but not text.
        textCancel=(ImageView)itemView.findViewById(R.id.textCancel);
        textDelete=(ImageView)itemView.findViewById(R.id.textDelete);
        textPay=(ImageView)itemView.findViewById(R.id.textPay);
        textShouhuo=(ImageView)itemView.findViewById(R.id.textShouhuo);
        listView=(ListView)itemView.findViewById(R.id.listView);
        // Each cast assumes the layout's view type; a mismatch, such as a plain GridView with id
        // gridview, throws ClassCastException when the holder is built.
        gridview=(NoScrollGridView)itemView.findViewById(R.id.gridview);
    }

    ImageView textShouhuo;
    ImageView textPay;
    ImageView textDelete;
    ImageView textCancel;
    TextView zzxs;
    TextView gongji;
    LinearLayout cc;
    TextView  h_price;//花费
    TextView  h_time;//耗时
    TextView  dd_name;  //量体信息
    LinearLayout zhanxian;
    LinearLayout shouqi;
    TextView  liuyan;
    TextView  shangNum;
    TextView date;//订单创建时间
    TextView textOrderNumber; //订单编号
    TextView textStatus;    //订单状态
    TextView heji_price; //合计
    ListView listView;
    NoScrollGridView gridview;
}
