/*
 * Shows a list of image URL strings as RecyclerView rows. Each row inflates the activity_a layout,
 * and Glide loads that row's string into its i_xqt image with a GlideRoundTransform, using the
 * ixiansheng drawable while loading and on error. The adapter keeps the caller's list by
 * reference, so the row count follows later changes to that list once the RecyclerView is
 * notified.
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
import com.torsarex.app.ui.widgets.GlideRoundTransform;

import java.util.List;

public class CVAdapter extends RecyclerView.Adapter<CVAdapter.ViewHolder> {
    private List<String> model;
    Context mContext;
    private Bundle bundle;
    private OnItemClickListener mOnItemClickListener = null; // 点击事件
    private int selectedPos = 0;
    private int touchSlop;
    private LayoutInflater mInflater;

    /**
     * Stores the list as given, without copying it; mContext is also the context every later bind
     * passes to Glide.with.
     */
    public CVAdapter(List<String> model, Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.model = model;
        this.mContext = mContext;
    }
    // 创建ViewHolder
    @Override
    public CVAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.activity_a, viewGroup, false);
        Log.e("添加 布局","添加布局");
        CVAdapter.ViewHolder viewHolder = new CVAdapter.ViewHolder(view);
        return viewHolder;
    }


    // 绑定ViewHolder
    @Override
    public void onBindViewHolder(CVAdapter.ViewHolder holder, final int position) {
        // Calls toString on the entry, so a null entry throws here before any image is requested.
        Log.e("MainShowModel", "suit 11111111111111++=" + model.get(position).toString());
        String info = model.get(position);
        Log.e("获取列表的图片","获取列表的图片"+info);
        // Placeholder and error use the same drawable, so a failed load looks the same as one
        // still in progress.
        Glide.with(mContext)
                .load(info)
                .placeholder(R.drawable.ixiansheng)
                .error(R.drawable.ixiansheng)
                .transform(new GlideRoundTransform(mContext, 10))
                .into(holder.i_xqt);
    }

    /**
     * 设置item 点击事件
     */
    public void setOnItemClickListener(Context context, final OnItemClickListener listener) {
        // Besides storing the listener, this replaces the context that later Glide loads use.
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
