/*
 * Binds LBTModel.LModel entries to carousel rows, loading each entry's image with Glide into
 * l_img. Only the two-argument constructor sets the inflater and the list, so an adapter built
 * with the context alone has neither when onCreateViewHolder or getItemCount runs. Binding logs
 * the image view's size, sets the image and attaches a click listener to the row container.
 */
package com.torsarex.app.ui.xins;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xmodel.LBTModel;

import java.util.List;

/**
 * 主推轮播图 对象
 */

public class StlAdapter extends RecyclerView.Adapter<StlAdapter.ViewHolder> {
    private  LayoutInflater mInflater;
        private List<LBTModel.LModel> model;
    Context mContext;
    /**
     * Stores only the context; mInflater and model stay null.
     */
    public StlAdapter (Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Builds the inflater from the context once so every created row reuses it.
     */
    public StlAdapter(List<LBTModel.LModel> model,Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.model = model;
        this.mContext = mContext;
    }
    @Override
    public StlAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = mInflater.inflate(R.layout.adapter_ll, viewGroup, false);
        Log.e("添加 布局", "添加布局");
        StlAdapter.ViewHolder viewHolder = new StlAdapter.ViewHolder(v);
        return viewHolder;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(StlAdapter.ViewHolder holder, int i) {
        Log.e("MainShowModel", "suit 11111111111111++=" + String.valueOf(model.get(i)));
        final LBTModel.LModel info = model.get(i);
        if (info != null) {
            final ViewHolder mHolder = holder;
            // The size log is wrapped so any exception while reading the view's dimensions is
            // ignored; on a holder that has not been laid out yet, getWidth and getHeight return
            // 0.
            try {

                    Log.e("控件的场合宽", mHolder.l_img.getWidth() + "长度===" + mHolder.l_img.getMaxWidth() + "===和宽度" + mHolder
                            .l_img.getHeight());


            }catch(Exception e){
            }
            // Glide shows ixiansheng while the image loads and ic_launcher if loading fails, and
            // cancels any earlier load into the same recycled view.
            Glide.with(mContext)
                    .load(info.getImg())
                    .placeholder(R.drawable.ixiansheng)
                    .error(R.drawable.ic_launcher)
                    .into(mHolder.l_img);
            mHolder.items.setOnClickListener(new View.OnClickListener() {
                public Bundle bundle;

                @Override
                public void onClick(View v) {



                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return model.size();
    }


    /**
     * Looks up every view of the row layout by id once per created row; binding uses l_img and the
     * l_item container.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView l_img,tu;
        TextView name,rname,content,ydl;
        LinearLayout items;
        public ViewHolder(View itemView) {
            super(itemView);
            l_img = (ImageView) itemView.findViewById(R.id.l_img);
            tu = (ImageView) itemView.findViewById(R.id.l_tu);
            name = (TextView) itemView.findViewById(R.id.l_name);
            rname = (TextView) itemView.findViewById(R.id.re_name);
            content = (TextView) itemView.findViewById(R.id.l_content);
            ydl = (TextView) itemView.findViewById(R.id.l_ydl);
            items = (LinearLayout) itemView.findViewById(R.id.l_item);
        }
    }

}
