/*
 * Binds a list of image URL strings to RecyclerView rows inflated from activity_s, loading each
 * string into the row's i_xqt image with Glide. The ixiansheng drawable serves as both placeholder
 * and error image. No transform is applied, and any exception thrown while starting the load is
 * caught and dropped, which leaves the row's image as it was.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;

import java.util.List;

public class CVsAdapter extends RecyclerView.Adapter<CVsAdapter.ViewHolder> {
    private List<String> model;
    Context mContext;
    private Bundle bundle;
    private OnItemClickListener mOnItemClickListener = null; // 点击事件
    private int selectedPos = 0;
    private int touchSlop;
    private LayoutInflater mInflater;

    /**
     * Keeps the list by reference, so the row count is its size at each getItemCount call.
     */
    public CVsAdapter(List<String> model, Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.model = model;
        this.mContext = mContext;
    }
    // 创建ViewHolder
    @Override
    public CVsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.activity_s, viewGroup, false);
        Log.e("添加 布局","添加布局");
        CVsAdapter.ViewHolder viewHolder = new CVsAdapter.ViewHolder(view);
        return viewHolder;
    }


    // 绑定ViewHolder
    @Override
    public void onBindViewHolder(CVsAdapter.ViewHolder holder, final int position) {
        // A null entry is logged as the text null and still passed to Glide, since nothing here
        // calls a method on it.
        String info = model.get(position);
        Log.e("获取列表的图片","获取列表的图片----------------------"+info);
        try{
            Glide.with(mContext)
                    .load(info)
                    .placeholder(R.drawable.ixiansheng)
                    .error(R.drawable.ixiansheng)
                    .into(holder.i_xqt);
        }catch (Exception e){

        }
    }

    /**
     * 设置item 点击事件
     */
    public void setOnItemClickListener(Context context, final OnItemClickListener listener) {
        // Also swaps mContext, which every later bind passes to Glide.with.
        this.mContext = context;
        this.mOnItemClickListener = listener;
    }

    /**
     * 点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClicks(View view, int position);
    }




    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView i_xqt;


        public ViewHolder(final View itemView) {
            super(itemView);

            i_xqt = (ImageView) itemView.findViewById(R.id.i_xqt);
        }

    }

    @Override
    public int getItemCount() {
        return model.size();
    }
}
