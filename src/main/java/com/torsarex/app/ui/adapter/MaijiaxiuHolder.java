/*
 * Holds the views of one RecyclerView row with an avatar, four photo slots, a name, a time and a
 * description, each looked up once when the holder is built.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class MaijiaxiuHolder extends RecyclerView.ViewHolder {
    public MaijiaxiuHolder(View itemView) {
        // super must run first because it stores itemView, which the lookups below search using
        // the same ids that MaijiaxiuFragmentAdapter's rows use.
        super(itemView);
        majia_icon=(ImageView) itemView.findViewById(R.id.majia_icon);
        xiuimage1=(ImageView)itemView.findViewById(R.id.xiuimage1);
        xiuimage2=(ImageView)itemView.findViewById(R.id.xiuimage2);
        xiuimage3=(ImageView)itemView.findViewById(R.id.xiuimage3);
        xiuimage4=(ImageView)itemView.findViewById(R.id.xiuimage4);
        maijia_name=(TextView)itemView.findViewById(R.id.maijia_name);
        time=(TextView)itemView.findViewById(R.id.time);
        maijia_miaoshu=(TextView)itemView.findViewById(R.id.maijia_miaoshu);
    }

    ImageView xiuimage4;
    ImageView xiuimage3;
    ImageView xiuimage2;
    ImageView xiuimage1;
    ImageView majia_icon;
    TextView maijia_name;
    TextView time;
    TextView maijia_miaoshu;

}
