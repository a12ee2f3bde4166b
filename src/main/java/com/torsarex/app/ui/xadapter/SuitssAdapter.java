/*
 * Shows SuitModel rows from the base adapter's getList() as a main image loaded with Picasso, plus
 * brand, fabric and a price prefixed with "¥". Tapping a row's suit_item layout opens
 * DetailActivity with the row's id as the string extra "suitId". Each inflated root view also
 * forwards clicks to an optional OnRecyclerViewItemClickListener, passing its tag cast to
 * SuitModel.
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
import com.torsarex.app.ui.xfragment.DetailActivity;
import com.torsarex.app.ui.xmodel.SuitModel;
import com.torsarex.app.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SuitssAdapter extends BaseAdapter<SuitModel, SuitssAdapter.MyViewHolder> implements  View.OnClickListener {
    private List<SuitModel> mDatas;
    Activity mContext;
    String addrid;

    public SuitssAdapter(Activity context) {
        super(context);
            this.mContext=context;
    }
    public SuitssAdapter(Activity context, List<SuitModel> datas) {
        super(context);

      this.mContext=context;
       this. mDatas=datas;
    }
    // 定义接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , SuitModel data);
    }

    // 定义接口变量
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Passing null clears the listener, after which onClick does nothing.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout item;
        ImageView suit_i;
        TextView yanse;
        TextView pingjia;
        TextView caizi;
        TextView price;

        public MyViewHolder(View view) {

            super(view);
            suit_i= (ImageView) view.findViewById(R.id.suit_i);
            // pingjia holds the suit_pinpai view and is filled with the brand; caizi is filled
            // with the fabric.
            pingjia= (TextView) view.findViewById(R.id.suit_pinpai);
            caizi= (TextView) view.findViewById(R.id.suit_cz);
            price= (TextView) view.findViewById(R.id.suit_price);
            item=(LinearLayout)view.findViewById(R.id.suit_item);
        }
    }
    //创建View
    @Override
    public SuitssAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_suit, viewGroup, false);
        MyViewHolder holder = new SuitssAdapter.MyViewHolder(view);
        // Set once per inflated view, so the root view's taps always go to this adapter's onClick.
        view.setOnClickListener(this);
        return holder;
    }

    //绑定数据item
    @Override
    public void onBindViewHolder(final MyViewHolder mHolder, int position) {
         // The row is read from getList(), so that list must have an element at this position.
         final   SuitModel info= getList().get(position);
        Log.e("SUIT","suit ++="+((SuitModel)(getList().get(position))).toString());
        mHolder.pingjia.setText(info.getBrand());
        mHolder.caizi.setText(info.getFabric());
        // ""+ turns the price into a string before it is passed to StringUtils.jiadh, and "¥" is
        // put in front of the result.
        mHolder.price.setText("¥"+StringUtils.jiadh(""+info.getPrice()));
        // mainImg, not any other image field, is what loads here. ixiansheng shows while loading
        // and ic_launcher shows on failure.
        Picasso.with(mContext).load(info.getMainImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside().fit().into(mHolder.suit_i);
        // The listener is replaced on every bind so that the recycled holder opens the suit now
        // shown in it.
        mHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,DetailActivity.class);
                Bundle bundle=new Bundle();
                // ""+ makes the id a decimal string, so id 42 is sent as "42".
                bundle.putString("suitId",""+info.getId());
                Log.e("二级跳转 三级","二级跳转三级++++++"+info.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {

        if (mOnItemClickListener != null) {

            // The tag must be a SuitModel or null, or this cast throws ClassCastException.
            mOnItemClickListener.onItemClick(v, (SuitModel) v.getTag());

        }

    }
}
