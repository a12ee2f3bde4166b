/*
 * Caches the views of one tax row (name, r_sr, r_gs, r_gxsr and the lls row layout), looked up
 * once when the holder is built; imageView is never assigned and stays null.
 */
package com.torsarex.app.ui.hh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xf.MyImageView;

class ViewHolderR extends RecyclerView.ViewHolder {
    TextView name;
    TextView r_sr;
    TextView r_gs;
    TextView r_gxsr;
    MyImageView imageView;
    LinearLayout lls;
    public ViewHolderR(View itemView) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.r_name);
        r_sr = (TextView) itemView.findViewById(R.id.r_sr);
        r_gs = (TextView) itemView.findViewById(R.id.r_gs);
        r_gxsr = (TextView) itemView.findViewById(R.id.r_gxsr);
        lls=(LinearLayout) itemView.findViewById(R.id.lls);
    }
}
