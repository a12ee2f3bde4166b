/*
 * Holds the views of one suit list row: the constructor looks up the image suit_i and the
 * container suit_item inside the row view.
 */
package com.torsarex.app.ui.xfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class MysuitViewHolder extends RecyclerView.ViewHolder {
    ImageView suit_i;

    View item;

    /**
     * Only suit_i and item are assigned in the constructor.
     */
    TextView price;
    TextView caizi;
    TextView yanse;
    TextView pingjia;

    public MysuitViewHolder(View itemView) {

        super(itemView);
        suit_i = (ImageView) itemView.findViewById(R.id.suit_i);

        item= itemView.findViewById(R.id.suit_item);
    }

}
