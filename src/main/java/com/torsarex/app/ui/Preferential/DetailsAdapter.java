/*
 * Binds DetailsModel rows to the adapter_details item layout and offers an optional item-click
 * callback. Rows are read from the base class's getList(). Each item view gets this adapter as its
 * click listener, and onClick passes the view and its tag to the registered listener when one is
 * set.
 */
package com.torsarex.app.ui.Preferential;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.ui.xmodel.DetailsModel;
import com.torsarex.app.ui.xmodel.SuitModel;

import java.util.ArrayList;
import java.util.List;

public class DetailsAdapter extends BaseAdapter<DetailsModel,DetailsAdapter.MyViewHolder>
        implements View.OnClickListener {
    private ArrayList<DetailsModel> lists;
    Activity mContext;
    String addrid;

    /**
     * DetailsActivity uses this constructor, and mDatas stays unset.
     */
    public DetailsAdapter(Activity mContext){
        super(mContext);
        this.mContext = mContext;

    }

    public DetailsAdapter(Activity context, List<DetailsModel> mData) {
        super(context);
        this.mContext = context;
        this.mDatas = mData;

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    /**
     * This stays null until setOnItemClickListener is called. While it is null, onClick does
     * nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private List<DetailsModel> mDatas;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view  = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_details, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        // This single adapter instance handles clicks for every row, and the clicked view is
        // passed through so its tag identifies the row.
        view.setOnClickListener(this);
        return holder;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , SuitModel data);
    }



    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(SuitModel) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder mHolder,final int position) {
        // position indexes the base class's current list, so it must stay below that list's size.
        DetailsModel info=getList().get(position);

        Log.e("SUIT","suit ++="+getList().get(position).toString());

        mHolder.ddlx.setText(info.getNumber());

        // The text comes out as "(订单号：" plus the value, then a space and a closing parenthesis.
        mHolder.dingdanhao.setText("(订单号：" + info.getTimes()+" )");

        mHolder.time.setText(info.getTime());
        mHolder.times.setText(info.getDingdanhao());

        mHolder.number.setText(info.getName());
        // The colour is set on every bind, so each recycled view shows #666666.
        mHolder.number.setTextColor(Color.parseColor("#666666"));

    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView ddlx, dingdanhao,time,times,number;

        public MyViewHolder(View view) {

            super(view);
            // The five views are found once per holder and reused on every bind. The field number
            // is bound to the dd_number id.
            ddlx = (TextView) view.findViewById(R.id.ddlx);
            dingdanhao = (TextView) view.findViewById(R.id.dingdanhao);
            time = (TextView) view.findViewById(R.id.time);
            times = (TextView) view.findViewById(R.id.times);
            number = (TextView) view.findViewById(R.id.dd_number);

        }
    }


}
