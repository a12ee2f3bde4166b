/*
 * Caches one row's image and three text views, found by id once when the holder is created, so
 * binding code can set them directly. It is package-private and extends RecyclerView.ViewHolder
 * for use by adapters in this package.
 */
package com.torsarex.app.ui.xadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class MyDapeiHolder  extends RecyclerView.ViewHolder {
    ImageView imageviews;
    TextView fangna_name;
    TextView fangna_time;
    TextView fangan_changhe_value;
    public MyDapeiHolder(View view) {
        super(view);
        imageviews= (ImageView) view.findViewById(R.id.imageviews);
        fangna_name = (TextView) view.findViewById(R.id.fangna_name);
        fangna_time = (TextView) view.findViewById(R.id.fangna_time);
        // The field and id spell fangan here but fangna in the two lines above; the id must match
        // the layout exactly.
        fangan_changhe_value = (TextView) view.findViewById(R.id.fangan_changhe_value);



    }
}
