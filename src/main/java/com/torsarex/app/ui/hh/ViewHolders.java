package com.torsarex.app.ui.hh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xf.MyImageView;

/**
 * Same lookups as ViewHolderR but without r_gxsr. incomeExpectText and imageView stay null.
 */
class ViewHolders extends RecyclerView.ViewHolder {
    TextView name ;
    TextView incomeText;
    TextView countText;
    TextView incomeExpectText;
    MyImageView imageView;
    LinearLayout rowLayout;
    public ViewHolders(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.r_name);
        incomeText = (TextView) itemView.findViewById(R.id.r_sr);
        countText = (TextView) itemView.findViewById(R.id.r_gs);
        rowLayout=(LinearLayout)itemView.findViewById(R.id.lls);

    }
}
