/*
 * Package-level ViewHolder caching a comment row's avatar image plus its name, time and comment
 * text views, looked up once by id so that binding needn't search the view tree again.
 */
package com.torsarex.app.ui.xadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class DetaisViewHolder extends RecyclerView.ViewHolder {

    TextView name,time,pinglun;
    ImageView masterHeadimg;

    public DetaisViewHolder(View view) {
        super(view);
        masterHeadimg= (ImageView) view.findViewById(R.id.img);
        name= (TextView) view.findViewById(R.id.name);
        time= (TextView) view.findViewById(R.id.time);
        pinglun= (TextView) view.findViewById(R.id.pinglun);
    }
}
