package com.torsarex.app.ui.hh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xf.MyImageView;

/**
 * Row holder for adapter_tax-style views. Unlike ViewHolders it also looks up r_gxsr. imageView is
 * never assigned. A field stays null when the layout lacks its id.
 */
class ViewHolderR extends RecyclerView.ViewHolder {
    TextView name;
    TextView incomeText;
    TextView countText;
    TextView incomeExpectText;
    MyImageView imageView;
    LinearLayout rowLayout;
    public ViewHolderR(View itemView) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.r_name);
        incomeText = (TextView) itemView.findViewById(R.id.r_sr);
        countText = (TextView) itemView.findViewById(R.id.r_gs);
        incomeExpectText = (TextView) itemView.findViewById(R.id.r_gxsr);
        rowLayout=(LinearLayout) itemView.findViewById(R.id.lls);
    }
}
