/*
 * Shows each OrderList.Order as an item_order row with the product image, name, size, price, order
 * number and creation time. Tapping a row opens QDActivity with that order number. The price shown
 * is the VIP price or the sale price, depending on the flag passed to the constructor. ViewHolder
 * finds the row's views once, so onBindViewHolder only has to set values.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.OrderList;
import com.torsarex.app.ui.xf.QDActivity;

/**
 * 订单列表
 */
public class OrderListAdapter extends
        BaseAdapter<OrderList.Order, OrderListAdapter.ViewHolder> {
    /**
     * Fixed at construction, so switching the price type needs a new adapter.
     */
    private boolean mVip;

    public OrderListAdapter(Context context, boolean isVip) {
        super(context);
        mVip = isVip;
    }

    @Override
    public OrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
            int i) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params and leaves it to RecyclerView to add the row.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_order, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderListAdapter.ViewHolder viewHolder, int i) {
        OrderList.Order order = getList().get(i);
        loadPic(order.getOrderDetail().getThumb(), viewHolder.picIv);
        viewHolder.nameTv.setText(order.getOrderDetail().getProductName());
        viewHolder.attrTv.setText(order.getOrderDetail().getProductSize());
        // The chosen price is substituted into the price_format string resource.
        String price = String.format(mContext.getString(R.string.price_format),
                mVip ? order.getOrderDetail().getVipPrice() : order.getOrderDetail().getSalePrice());
        viewHolder.priceTv.setText(price);
        viewHolder.orderSnTv.setText("订单编号:" + order.getOrderNo());
        viewHolder.dateTv.setText("下单时间:" + order.getCreatedOn());
        // Captured in a final local, as the anonymous listener requires, so each bind's listener
        // carries the order number from that bind.
        final String orderNo = order.getOrderNo();
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QDActivity.actionStart(mContext, orderNo);
            }
        });
    }

    /**
     * The same drawable is shown while loading and when loading fails. centerCrop fills the
     * ImageView and crops any overflow.
     */
    private void loadPic(String imgUrl, final ImageView imageView) {
        Glide.with(mContext).load(imgUrl)
                .centerCrop()
                .placeholder(R.drawable.xiangqing)
                .error(R.drawable.xiangqing)
                .into(imageView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView picIv;
        private TextView nameTv, attrTv, priceTv, orderSnTv, dateTv, stateTv;

        public ViewHolder(View itemView) {
            super(itemView);
            picIv = (ImageView) itemView.findViewById(R.id.pic_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            attrTv = (TextView) itemView.findViewById(R.id.attr_tv);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);
            orderSnTv = (TextView) itemView.findViewById(R.id.orderSn_tv);
            dateTv = (TextView) itemView.findViewById(R.id.date_tv);
            stateTv = (TextView) itemView.findViewById(R.id.state_tv);
        }
    }
}
