/*
 * Holds the child views of one coupon row so a RecyclerView adapter can bind them without
 * searching the row again on each bind. The constructor looks up every field by id from the row
 * view once. The fields are package-private, so an adapter in the same package reads them
 * directly.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class UserCouponHolder extends RecyclerView.ViewHolder {

    LinearLayout linearlayout;
    TextView toplayout_left_text;
    TextView toplayout_right_text;
    RelativeLayout uselayout;
    TextView lefttop_typedetail;
    ImageView img;
    View diving_line_color;
    TextView coupon_date_text_value;
    /**
     * itemView must be inflated from a layout that holds these ids; if an id is absent,
     * findViewById returns null and that field stays null without failing here.
     */
    public UserCouponHolder(View itemView) {
        super(itemView);
        linearlayout= (LinearLayout) itemView.findViewById(R.id.linearlayout);
        toplayout_left_text= (TextView) itemView.findViewById(R.id.toplayout_left_text);
        toplayout_right_text= (TextView) itemView.findViewById(R.id.toplayout_right_text);
        lefttop_typedetail= (TextView) itemView.findViewById(R.id.lefttop_typedetail);
        coupon_date_text_value= (TextView) itemView.findViewById(R.id.coupon_date_text_value);
        uselayout= (RelativeLayout) itemView.findViewById(R.id.uselayout);
        img= (ImageView) itemView.findViewById(R.id.img);
        img= (ImageView) itemView.findViewById(R.id.img);
        // No cast is applied, so only View methods such as background or visibility are available
        // on this field.
        diving_line_color=  itemView.findViewById(R.id.diving_line_color);
    }
}
