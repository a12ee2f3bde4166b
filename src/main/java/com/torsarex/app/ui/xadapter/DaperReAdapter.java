/*
 * RecyclerView adapter for CollocationDetailList entries, each shown as a grid tile with a
 * Picasso-loaded picture, name, price in CNY and occasion. An optional width, kuan, sizes every
 * tile at creation to that width and 1.34 times that height; without it, tiles keep their layout's
 * size. Tapping a tile starts SuitsingleActivity with the entry's id as the productId string
 * extra.
 */
package com.torsarex.app.ui.xadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xfragment.SuitsingleActivity;
import com.torsarex.app.ui.xmodel.CollocationModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DaperReAdapter extends RecyclerView.Adapter<DaperReAdapter.ViewHolder> {

    List<CollocationModel.CollocationDetailList> list;
    private final LayoutInflater mInflater;
    Context mContext;
    private int kuan;

    /**
     * 获取 Context 传来的 列表
     */
    public DaperReAdapter(List<CollocationModel.CollocationDetailList> list, Context context) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.mContext = context;
    }

    /**
     * kuan is the tile width in pixels used by every ViewHolder created afterwards; the
     * two-argument constructor leaves it 0.
     */
    public DaperReAdapter(List<CollocationModel.CollocationDetailList> list, Context context, int kuan) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.mContext = context;
        this.kuan = kuan;
    }

    /**
     * ViewHolder 重写
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageview;
        LinearLayout itemViews;
        TextView property_name, property_name_value, property_name_number_value,
                property_name_tj_value;
        /**
         * 图片进行绑定
         */
        public ViewHolder(View itemView) {
            super(itemView);
            imageview = (ImageView) itemView.findViewById(R.id.imageview);
            itemViews = (LinearLayout) itemView.findViewById(R.id.itemView);
            property_name = (TextView) itemView.findViewById(R.id.property_name);
            property_name_value = (TextView) itemView.findViewById(R.id.property_name_value);
            property_name_number_value = (TextView) itemView.findViewById(R.id.property_name_number_value);
            property_name_tj_value = (TextView) itemView.findViewById(R.id.property_name_tj_value);
            // Height follows a fixed 1.34 ratio, so a kuan of 300 gives a 300 by 402 tile; a kuan
            // of 0 or less skips setLayoutParams, and the inflated size stays.
            try {
                //加载 图片  行  列 的 比例
                int width = kuan;
                int smallWidth = (int) (kuan * 0.90);
                int height = (int) (kuan * 1.34);
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width, height);
                rl.addRule(RelativeLayout.ALIGN_LEFT);
                rl.setMargins(0, 0, 0, 0);
                if (kuan > 0) itemViews.setLayoutParams(rl);
            } catch (Exception e) {
                Log.e("changkuang", kuan + "cuowu ");
            }
        }
    }

    /**
     * 重写 ViewHolder 方法
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView adds the view itself.
        final View view = mInflater.inflate(R.layout.adapter_dapeidetails_griditem, viewGroup, false);
        Log.e("添加 布局", "添加布局");
        ViewHolder myViewHolder = new ViewHolder(view);
        return myViewHolder;
    }


    /**
     * 显示  文字 imageView
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final CollocationModel.CollocationDetailList content = list.get(i);
        // centerCrop with fit fills the ImageView's measured bounds and crops the overflow, with a
        // placeholder while loading and the launcher icon on error.
        Picasso.with(mContext).load(content.getImg())
                .placeholder(R.drawable.ixiansheng)  //加载的图片
                .error(R.drawable.ic_launcher)   //加载失败
                .centerCrop()
                .fit()
                .into(viewHolder.imageview);
        // Prefixing "" shows a null name as the text "null"; the price is followed by three spaces
        // and CNY, so 199 becomes "199   CNY".
        viewHolder.property_name_value.setText("" + content.getName());
        viewHolder.property_name_number_value.setText(content.getPrice() + "   CNY");
        viewHolder.property_name_tj_value.setText(content.getOccasion());
        final ArrayList<String> picList = new ArrayList<>();
        picList.add(content.getImg());
        // Each bind sets a new listener capturing this entry, so recycled holders open the product
        // they currently display.
        viewHolder.itemViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content.getId();
                Intent intent = new Intent(mContext, SuitsingleActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("productId",""+content.getId());
                Log.e("搭配 详情跳转四级携带的","跳转四级携带的唯一Id"+content.getId());
                //跳转传值
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
            }
        });
        viewHolder.itemViews.setBackgroundResource(R.drawable.bg_view_clickble_gray);
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw, which is caught, so the adapter reports 0 items instead
        // of crashing.
        int num = 0;
        try {
            num = list.size();
        } catch (Exception e) {
        }
        return num;
    }

    private Bundle bundle;
}
