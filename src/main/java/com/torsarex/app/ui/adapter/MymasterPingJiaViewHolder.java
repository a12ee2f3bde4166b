/*
 * Caches the views of one review row: avatar, name, time text, review text and the clickable item
 * root. Each is looked up once by id in the constructor, so an adapter can fill them on every
 * bind.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class MymasterPingJiaViewHolder  extends RecyclerView.ViewHolder{
    TextView masterIntroduce;
    ImageView masterHeadimg;
    TextView masterName;
    TextView textDataTime;
    TextView masterPingJia;
    View item;
    public MymasterPingJiaViewHolder(View convertView){
        super(convertView);
        masterHeadimg = (ImageView) convertView.findViewById(R.id.img_master_user);
        masterName = (TextView) convertView.findViewById(R.id.master_name);
        textDataTime = (TextView) convertView.findViewById(R.id.master_datatime);
        masterPingJia =(TextView) convertView.findViewById(R.id.pingjia_master);
        item = convertView.findViewById(R.id.pingJiaItem);
    }


}
