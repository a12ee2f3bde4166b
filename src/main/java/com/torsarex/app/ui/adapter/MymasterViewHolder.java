/*
 * Caches the views of one master search row: head image, name, distance, area, introduction text
 * and the clickable item root. The constructor looks each one up once by id from the inflated row,
 * so binding only sets content.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class MymasterViewHolder extends RecyclerView.ViewHolder {
    ImageView masterHeadimg;
    TextView masterName;
    TextView textDistance;
    TextView masterArea;
    TextView masterIntroduce;
    View item;
    public MymasterViewHolder(View convertView){
        super(convertView);
        masterHeadimg = (ImageView) convertView.findViewById(R.id.master_headimg);
        masterName = (TextView) convertView.findViewById(R.id.master_serach_name);
        textDistance = (TextView) convertView.findViewById(R.id.text_distance);
        masterArea =(TextView) convertView.findViewById(R.id.master_area);
        masterIntroduce = (TextView) convertView.findViewById(R.id.master_introduce);
        item = convertView.findViewById(R.id.master_item);
    }

}
