/*
 * Holds the views of one cart row, found by id once when the holder is made. It covers the check
 * box area, the check box, the picture, the quantity control and two text views. Code that binds
 * rows then sets these fields without searching the layout again.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.AddAndSubView;

class CartViewHolder extends RecyclerView.ViewHolder {
    View linCheckCart;
    CheckBox mCheck;
    ImageView imgCart;
    TextView textDoudaValue;
    TextView textContent;
    TextView textName;
    AddAndSubView addAndSubCart;

    public CartViewHolder(View view) {
        super(view);

        linCheckCart = view.findViewById(R.id.linCheckCart);
        mCheck = (CheckBox) view.findViewById(R.id.checkCart);
        imgCart = (ImageView) view.findViewById(R.id.imgCart);
        // The quantity control is a custom AddAndSubView, so the layout must declare that type at
        // this id or the cast fails.
        addAndSubCart = (AddAndSubView) view.findViewById(R.id.addAndSubCart);
        textContent = (TextView) view.findViewById(R.id.textContent);
        textDoudaValue = (TextView) view.findViewById(R.id.textDoudaValue);


    }
}
