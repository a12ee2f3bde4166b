/*
 * Caches the views of one coupon card so MyUserCouponAdapter can restyle them on each bind without
 * repeated lookups. The constructor resolves every field once by id from the inflated
 * adapter_myusercoupon_list row. The four line views act as the card's frame and are recoloured as
 * borders, and img carries the used or expired badge. The fields are package-private, so the
 * adapter reads and writes them directly.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class MyUserCouponHolder extends RecyclerView.ViewHolder {
     TextView toplayout_left_text;                //左上角文字
     TextView toplayout_right_text;                //右上角文字

     LinearLayout linearlayout;         //整个优惠卷

     TextView lefttop_typedetail;                      //类型描述

     TextView coupon_date_text_value;                     //优惠卷有效期

     TextView coupon_name;                                          //优惠卷名称
     TextView coupon_tongyong;                                     //优惠卷通用信息

     ImageView img;                                         //优惠卷已用/失效图片

     View top_line;                                 //上边框线
     View down_line;                                 //下边框线
     View left_line;                                 //左边框线
     View right_line;                                 //右边框线

     /**
      * Label beside the expiry value; the adapter recolours both together for type 2 coupons.
      */
     TextView  coupon_date_text;

    /**
     * An id missing from the inflated layout leaves its field null, because findViewById returns
     * null. The casts require each id to be the declared widget type.
     */
    public MyUserCouponHolder(View convertView) {
        super(convertView);
        linearlayout=(LinearLayout)convertView.findViewById(R.id.linearlayout);
        toplayout_left_text=(TextView)convertView.findViewById(R.id.toplayout_left_text);
        toplayout_right_text=(TextView)convertView.findViewById(R.id.toplayout_right_text);
        lefttop_typedetail=(TextView)convertView.findViewById(R.id.lefttop_typedetail);
        coupon_date_text_value=(TextView)convertView.findViewById(R.id.coupon_date_text_value);
        img=(ImageView)convertView.findViewById(R.id.img);
        coupon_name=(TextView)convertView.findViewById(R.id.coupon_name);
        coupon_tongyong=(TextView)convertView.findViewById(R.id.coupon_tongyong);
        top_line=convertView.findViewById(R.id.top_line);
        down_line=convertView.findViewById(R.id.down_line);
        left_line=convertView.findViewById(R.id.left_line);
        right_line=convertView.findViewById(R.id.right_line);

        coupon_date_text=(TextView)convertView.findViewById(R.id.coupon_date_text);


    }
}
