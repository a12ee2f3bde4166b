/*
 * Holds the five image views of one adapter_style row. They are looked up once when the row is
 * inflated, so StyleAdapter can switch their visibility and load images into them on every
 * binding.
 */
package com.torsarex.app.ui.xadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.torsarex.app.gentleman.R;

class StyleViewHolder extends RecyclerView.ViewHolder {
    ImageView imageview1;
    ImageView imageview2;
    ImageView imageview4;
    ImageView imageview6;
    ImageView imageview7;
    public StyleViewHolder(View view) {
        super(view);
        // The digit in each field name matches its view id: 1 for style_yi, and 2, 4, 6 and 7 for
        // the matching style_yi_N ids.
        imageview1 = (ImageView) view.findViewById(R.id.style_yi);
        imageview2 = (ImageView) view.findViewById(R.id.style_yi_2);
        imageview4 = (ImageView) view.findViewById(R.id.style_yi_4);
        imageview6 = (ImageView) view.findViewById(R.id.style_yi_6);
        imageview7 = (ImageView) view.findViewById(R.id.style_yi_7);
    }
}
