/*
 * Backs a list of HzyfInfo entries with adapter_infulence rows. onCreateViewHolder inflates the
 * row and onBindViewHolder reads the entry at the position. Binding logs the entry's name and
 * price and builds a one-element list with its image, without setting any holder view. Because
 * getItemViewType returns the position itself, every row has its own view type. getSelectList
 * hands out the selection list held by this adapter.
 */
package com.torsarex.app.ui.xadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.roundimage.RoundedImageView;
import com.torsarex.app.ui.xmodel.CollocationModel;
import com.torsarex.app.ui.xmodel.HzyfModel;

import java.util.ArrayList;
import java.util.List;

public class InfluenceAdapter extends RecyclerView.Adapter<InfluenceAdapter.ViewHolder> {
    /**
     * Returned by getSelectList. Nothing in this class adds to it.
     */
    private List<HzyfModel.HzyfInfo> mSelectLists = new ArrayList<>();//选中的商品

    private Bundle bundle;
    /**
     * Created once from the context in each constructor and reused for every row.
     */
    private final LayoutInflater mInflater;//获取layoutinflater

    List<HzyfModel.HzyfInfo> lists;
    private List<CollocationModel.CollocationDetailList> mSelectList = new ArrayList<>();//选中的商品
    /**
     * Set only by the three-argument constructor. The two-argument constructor leaves it at 0.
     */
    private int zfzt;
    Context mContext;

    public InfluenceAdapter(List<HzyfModel.HzyfInfo> lists, int zt, Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.lists=lists;
        this.mContext=mContext;
        this.zfzt=zt;
    }
    public InfluenceAdapter(List<HzyfModel.HzyfInfo> lists, Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.lists=lists;
        this.mContext=mContext;

    }


    @Override
    public InfluenceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        //实例化布局
            View view = mInflater.inflate(R.layout.adapter_infulence, parent, false);
        Log.e("添加 布局","添加布局");
        //实例化viewholder
            InfluenceAdapter.ViewHolder viewHolder = new InfluenceAdapter.ViewHolder(view);
            return viewHolder;


    }

    @Override
    public void onBindViewHolder(final InfluenceAdapter.ViewHolder holder,  int position) {
        Log.e("打印数量", "打印商品数量会" + position);
        Log.e("打印数量", "打印商品数量会" + "---------------------"+lists.get(position).getProductName());
        // Fetched by position with no offset, so position must be below lists.size().
        HzyfModel.HzyfInfo data=lists.get(position);
        Log.e("列表信息", data.getProductPrice() + "列表信息" + "-----------"+data.getProductName());
        // Holds only this entry's image, one element per bind.
        ArrayList<String> picList = new ArrayList<>();
        picList.add(data.getImg());




    }
    @Override
    public int getItemCount() {
            // Logs the size on every call, and RecyclerView calls this often.
            Log.e("item 的长度", "item 的长度" + lists.size());
            return lists.size();

    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries there are 5 view types, 0 to 4, so a holder is only reused for the same
        // position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {//对应 adapter_infulence 布局
        RoundedImageView image;
        TextView time;
        ImageView vip;
        TextView name;
        /**
         * Declared but not looked up in the constructor, so it stays null.
         */
        TextView zfzt;


        public ViewHolder(View itemView) {
            super(itemView);
            image = (RoundedImageView) itemView.findViewById(R.id.image);

            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            vip = (ImageView) itemView.findViewById(R.id.vip);

        }

    }
    /**
     * Returns the field itself, not a copy, so callers share and can change the adapter's list.
     */
    public List<HzyfModel.HzyfInfo> getSelectList() {
        return mSelectLists;
    }





}
