/*
 * Holds the views of one adapter_yuyue row for YuYueLiebiaoAdapter. The constructor looks each
 * view up by id once, so binding can reuse the references. Only the six views the adapter binds
 * are looked up.
 */
package com.torsarex.app.ui.xadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class YuYueViewHolder extends RecyclerView.ViewHolder {
    View item;
    TextView yuName;
    TextView yuTime;
    TextView dianming;
    ImageView headimg;
    ImageView pinglun_y;
    ImageView textTouSu;
    TextView pinglun_yi;
    ImageView tousus;



    public YuYueViewHolder(View view) {
        super(view);
        yuName=(TextView) view.findViewById(R.id.name_y);
        dianming=(TextView) view.findViewById(R.id.dianming);
        yuTime=(TextView) view.findViewById(R.id.time_y);
        headimg=(ImageView) view.findViewById(R.id.img_y);
        pinglun_y=(ImageView) view.findViewById(R.id.pinglun_y);
        pinglun_yi=(TextView) view.findViewById(R.id.pinglun_yi);
    }
}
