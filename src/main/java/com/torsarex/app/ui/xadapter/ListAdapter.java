/*
 * Binds Lists products, read through getList(), into adapter_suit rows. Each row gets the name,
 * brief, a price prefixed with ¥, and an image loaded by Picasso. Tapping the row's suit_item
 * layout starts SuitsingleActivity with the product id as a String extra. Separately, whole-row
 * clicks go to this adapter's onClick and on to an optional external listener with the view's tag.
 */
package com.torsarex.app.ui.xadapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.ui.xfragment.SuitsingleActivity;
import com.torsarex.app.ui.xmodel.Lists;
import com.torsarex.app.ui.xmodel.SuitModel;
import com.torsarex.app.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ListAdapter extends BaseAdapter<Lists, ListAdapter.MyViewHolder> implements View.OnClickListener {


    Activity mContext;
    /**
     * Stored by the List constructor only; binding reads getList() instead.
     */
    private List<Lists> mDatas;

    String addrid;

    /**
     * Set only by the (Activity, String) constructor and not read elsewhere in this class.
     */
    private String type;



    public ListAdapter(Activity mContext,String typeName) {
        super(mContext);
        this.mContext = mContext;
        this.type = typeName;
    }

    public ListAdapter(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public ListAdapter(Activity mContext, List<Lists> datas) {
        super(mContext);
        this.mContext = mContext;
        this.mDatas = datas;

    }


    /** 利用接口的方式设置回调监听 */

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, SuitModel data);
    }

    // 外部设置的回调函数，调用接口的方式
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView suit_i;
       TextView pingjia;
        TextView caizi;
        TextView price;
        /**
         * Declared but not looked up in the constructor, so it stays null.
         */
        TextView yanse;
        LinearLayout item;
        public MyViewHolder(View view) {
            super(view);
            suit_i = (ImageView) view.findViewById(R.id.suit_i);
            pingjia = (TextView) view.findViewById(R.id.suit_pinpai);
            caizi = (TextView) view.findViewById(R.id.suit_cz);
            price = (TextView) view.findViewById(R.id.suit_price);
            item = (LinearLayout) view.findViewById(R.id.suit_item);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_suit, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The adapter listens to every row view, so onClick recovers the item from the view's tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        // RecyclerView的单项点击响应后
        if (mOnItemClickListener != null) {

            // The tag must hold a SuitModel for the cast to succeed; a null tag passes null.
            mOnItemClickListener.onItemClick(v, (SuitModel) v.getTag());

        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder mHolder, int position) {

        Lists info = getList().get(position);//获取当前条目


       Log.e("SUIT", "suit ++=" +getList().get(position).toString());
        mHolder.pingjia.setText(info.getName());
        mHolder.caizi.setText(info.getBrief());

        // The price is turned into a String by concatenation before StringUtils.jiadh. A price of
        // 199 is passed as "199", and ¥ is put before the result.
        mHolder.price.setText("¥"+ StringUtils.jiadh(""+info.getPrice()));
        // fit() defers the load until the view has a size, and centerInside scales down without
        // cropping.
        Picasso.with(mContext).load(info.getImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside()
                .fit().into(mHolder.suit_i);


        // Replaced on each bind and captures this row's info, so a recycled row opens the product
        // it currently shows.
        mHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SuitsingleActivity.class);
                Bundle bundle = new Bundle();
                // Concatenating "" stores the id as a String extra. An id of 42 becomes "42".
                bundle.putString("productId", info.getId()+"");
                Log.e("二级跳转 三级","二级跳转三级++++++"+ info.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });

    }
}
