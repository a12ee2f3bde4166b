/*
 * Holds the subviews of one shopping cart row (item_shopcart_list) so the adapter can bind them
 * without searching again. linCheckCart is the tap target that toggles selection, while mCheck
 * only shows the state. gwcc, looked up as R.id.ccc, is the size row that the adapter hides when
 * the size is "-1".
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.AddAndSubView;

class GouWuCheHolder extends RecyclerView.ViewHolder {
    CheckBox mCheck;
    ImageView imgCart;
    TextView english_name;
    TextView chinise_name;
    AddAndSubView addAndSubCart;
    TextView textContent;
    TextView textDoudaValue;
View linCheckCart;
    LinearLayout gwcc;
    public GouWuCheHolder(View view) {
        super(view);
        linCheckCart = view.findViewById(R.id.linCheckCart);
        mCheck = (CheckBox) view.findViewById(R.id.checkCart);
        imgCart = (ImageView) view.findViewById(R.id.imgCart);
        addAndSubCart = (AddAndSubView) view.findViewById(R.id.addAndSubCart);
        english_name = (TextView) view.findViewById(R.id.english_name);
        chinise_name = (TextView) view.findViewById(R.id.chinise_name);
        textContent = (TextView) view.findViewById(R.id.textContent);
        textDoudaValue = (TextView) view.findViewById(R.id.textDoudaValue);
        gwcc=(LinearLayout)view.findViewById(R.id.ccc);
    }
}
