/*
 * Holds the views of one address row: name, phone and address text, the choice and default icons,
 * and the edit, set-default and delete controls plus a small tip view. The constructor resolves
 * each view once by id from the inflated row, so an adapter can bind data and attach click
 * handlers without further lookups.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class MyViewHolder extends RecyclerView.ViewHolder {
    TextView usernameTv;
    TextView phonenumTv;
    TextView addrTv;
    View item;
    ImageView imgChoise;
    ImageView imgDef;
    TextView defaultaddr;
    TextView tvDefaultAddr;
    View addrEdit;
    View addrDefault;
    View addrDel;
    View smalltip;
    /**
     * Any id absent from the layout leaves its field null.
     */
    public MyViewHolder(View convertView) {
        super(convertView);
        usernameTv = (TextView) convertView.findViewById(R.id.username);
        phonenumTv = (TextView) convertView.findViewById(R.id.phonenum);
        defaultaddr = (TextView) convertView.findViewById(R.id.default_addr);
        addrTv = (TextView) convertView.findViewById(R.id.addr);
        imgChoise = (ImageView) convertView.findViewById(R.id.choiceadd);
        item = convertView.findViewById(R.id.addr_main);
        tvDefaultAddr = (TextView) convertView.findViewById(R.id.default_addr);
        addrDefault = convertView.findViewById(R.id.address_default);
        addrDel = convertView.findViewById(R.id.address_del);
        addrEdit = convertView.findViewById(R.id.address_edit);
        smalltip = convertView.findViewById(R.id.address_small_tip);
        imgDef = (ImageView) convertView.findViewById(R.id.img_def);
    }
}
