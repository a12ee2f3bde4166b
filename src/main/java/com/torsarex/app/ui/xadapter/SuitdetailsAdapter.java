/*
 * Shows SuitDetailsModel rows from the base adapter's getList() as an image, a name and a price
 * with the "元" suffix. Tapping a row's suit_item layout opens SuitsingleActivity with the row's id
 * as the string extra "productId". The adapter is also the click listener of each inflated row's
 * root view. That listener forwards the view and its tag, cast to SuitDetailsModel, to a
 * registered OnRecyclerViewItemClickListener.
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
import com.torsarex.app.ui.xmodel.SuitDetailsModel;
import com.torsarex.app.utils.ImageLoaderHelper;

import java.util.List;

public class SuitdetailsAdapter extends BaseAdapter<SuitDetailsModel, SuitdetailsAdapter.MyViewHolder> implements  View.OnClickListener {
    private List<SuitDetailsModel> mDatas;
    Activity mContext;
    String addrid;
    public SuitdetailsAdapter(Activity context) {
        super(context);
        this.mContext = context;
    }
    public SuitdetailsAdapter(Activity context, List<SuitDetailsModel> datas) {
        super(context);

        this.mContext=context;
        this. mDatas=datas;
    }
    // 定义接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , SuitDetailsModel data);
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
        ImageView suitdetails_i;
        TextView suitdetails_t;
        TextView suitdetails_pic;

        public MyViewHolder(View view) {

            super(view);
            suitdetails_i = (ImageView) view.findViewById(R.id.suitdetails_i);
            suitdetails_t = (TextView) view.findViewById(R.id.suitdetails_t);
            suitdetails_pic = (TextView) view.findViewById(R.id.suitdetails_pic);
            item=(LinearLayout)view.findViewById(R.id.suit_item);
        }
    }
    //创建View
    @Override
    public SuitdetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_suitdetails, viewGroup, false);
        MyViewHolder holder = new SuitdetailsAdapter.MyViewHolder(view);
        // Registers this adapter's onClick for taps on the row's root view; it is set once per
        // inflated view, not on every bind.
        view.setOnClickListener(this);
        return holder;
    }

    //绑定数据item
    @Override
    public void onBindViewHolder(final MyViewHolder mHolder, int position) {


        // The row is read from getList(), so that list must have an element at this position.
        final SuitDetailsModel info = getList().get(position);
        mHolder.suitdetails_t.setText(info.getName());
        // The price is joined to the text as it is, with no formatting: a price of 299 shows as
        // "299元".
        mHolder.suitdetails_pic.setText(info.getPrice()+"元");
        ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, info.getImg(), mHolder.suitdetails_i);
        // The listener is replaced on every bind so that it always carries the id of the row now
        // shown in this recycled holder.
        mHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,SuitsingleActivity.class);
                Bundle bundle=new Bundle();
                // ""+ makes the id a decimal string, so the extra is a String.
                bundle.putString("productId",""+info.getId());
                Log.e("三级跳转四级携带的","跳转四级携带的唯一Id"+info.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {

        if (mOnItemClickListener != null) {

            // The tag is cast to SuitDetailsModel, so the row view's tag must be of that type or
            // null; any other type throws ClassCastException.
            mOnItemClickListener.onItemClick(v, (SuitDetailsModel) v.getTag());

        }

    }
}
