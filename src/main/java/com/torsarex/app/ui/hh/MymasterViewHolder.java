/*
 * Caches a list row's views, found by id once in the constructor, so an adapter can set the name,
 * the two amount texts and the row layout's background on each bind without searching the row
 * again.
 */
package com.torsarex.app.ui.hh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xf.MyImageView;

class MymasterViewHolder extends RecyclerView.ViewHolder {
    MyImageView imageView;
    TextView r_gxsr;
    TextView name;
    TextView r_sr,r_gs;
    LinearLayout lls;

    public MymasterViewHolder(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.r_name);
        r_sr = (TextView)itemView.findViewById(R.id.r_sr);
        r_gs = (TextView)itemView.findViewById(R.id.r_gs);
        lls = (LinearLayout)itemView.findViewById(R.id.lls);
    }
}
