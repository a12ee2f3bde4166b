/*
 * Caches the views of one shopping-cart row. These are the check box area, product image, delete
 * icon, quantity stepper, name, colour and size text, original and current price, and coupon
 * amount and name. Binding code can then fill them without repeated lookups. The class and its
 * fields are package-private, so only adapters in this package can use it.
 */
package com.torsarex.app.ui.xadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.AddAndSubView;

class GouWuCheHolder extends RecyclerView.ViewHolder {
    TextView textDoudaValue;
    LinearLayout linCheckCart;//左边的选择框
    CheckBox mCheck;//购物车选择
    ImageView imgCart;//购物车图片
    ImageView shanchu;//删除
    AddAndSubView addAndSubCart;//加减商品数量的控件
    TextView english_name;//购物车名称
    TextView textContent;//颜色尺寸

    TextView sc_yprice;//原价
    TextView price_value;//现价
    TextView aa;//优惠券的金额
    TextView sc_name;//优惠券的名字
    /**
     * An outer layout of the row, looked up by id zong.
     */
    LinearLayout zong;
    LinearLayout gwcc;//购物车产品的布局


    public GouWuCheHolder(View view) {
        super(view);


        // Every view is found once at construction. A missing id in the layout leaves that field
        // null.
        linCheckCart = (LinearLayout) view.findViewById(R.id.linCheckCart);
        zong= (LinearLayout) view.findViewById(R.id.zong);
        mCheck = (CheckBox) view.findViewById(R.id.checkCart);
        imgCart = (ImageView) view.findViewById(R.id.imgCart);

        shanchu = (ImageView) view.findViewById(R.id.shanchu);

        // The custom stepper control from the widgets package, cast like the platform views.
        addAndSubCart = (AddAndSubView) view.findViewById(R.id.addAndSubCart);

        english_name = (TextView) view.findViewById(R.id.english_name);
        textContent = (TextView) view.findViewById(R.id.textContent);

        sc_yprice= (TextView) view.findViewById(R.id.sc_yprice);//原价
        price_value= (TextView) view.findViewById(R.id.price_value);//现价
        aa= (TextView) view.findViewById(R.id.aa);//优惠券的金额
        sc_name= (TextView) view.findViewById(R.id.sc_name);//优惠券的名字

        // The field name differs from the layout id: gwcc is looked up with R.id.ccc.
        gwcc= (LinearLayout) view.findViewById(R.id.ccc);

    }
}
