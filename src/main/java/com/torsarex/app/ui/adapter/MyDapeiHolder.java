/*
 * Holds one RecyclerView row's image view imageviews and its three text views, fangna_name,
 * fangna_time and fangan_changhe_value, each looked up by id once when the holder is built so
 * binding code can fill them directly.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class MyDapeiHolder extends RecyclerView.ViewHolder {

    public MyDapeiHolder(View itemView) {
        super(itemView);
        imageviews=(ImageView)itemView.findViewById(R.id.imageviews);
        fangna_name=(TextView)itemView.findViewById(R.id.fangna_name);
        fangna_time=(TextView)itemView.findViewById(R.id.fangna_time);
        fangan_changhe_value=(TextView)itemView.findViewById(R.id.fangan_changhe_value);
    }

    TextView fangna_name,fangna_time,fangan_changhe_value;
    ImageView imageviews;
}
