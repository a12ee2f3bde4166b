/*
 * Caches one row's head image, name, distance, area and introduction views, plus the row's
 * clickable container. Each is looked up by id once in the constructor, so an adapter in this
 * package can bind and wire them without searching again.
 */
package com.torsarex.app.ui.xadapter;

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
    /**
     * Kept as a plain View, so no cast is needed and any view type can carry the master_item id.
     */
    View item;
    public MymasterViewHolder(View view) {
        super(view);
        masterHeadimg = (ImageView) view.findViewById(R.id.master_headimg);
        masterName = (TextView) view.findViewById(R.id.master_serach_name);
        textDistance = (TextView) view.findViewById(R.id.text_distance);
        masterArea = (TextView) view.findViewById(R.id.master_area);
        masterIntroduce = (TextView) view.findViewById(R.id.master_introduce);
        // A missing master_item id in the inflated layout leaves this field null.
        item= view.findViewById(R.id.master_item);



    }
}
