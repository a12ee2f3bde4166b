/*
 * Caches a tax row's name, r_sr, r_gs and lls views on construction; unlike ViewHolderR it skips
 * r_gxsr, and incomeExpectText and imageView stay null.
 */
package com.torsarex.app.ui.hh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xf.MyImageView;

class ViewHolders extends RecyclerView.ViewHolder {
    TextView name ;
    TextView r_sr;
    TextView r_gs;
    TextView incomeExpectText;
    MyImageView imageView;
    LinearLayout lls;
    public ViewHolders(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.r_name);
        r_sr = (TextView) itemView.findViewById(R.id.r_sr);
        r_gs = (TextView) itemView.findViewById(R.id.r_gs);
        lls=(LinearLayout)itemView.findViewById(R.id.lls);

    }
}
