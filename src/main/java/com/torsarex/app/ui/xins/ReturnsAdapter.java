/*
 * Binds HzyfInfo products to cards showing the image, name, formatted price and sort number. Glide
 * loads each image into the card, with ixiansheng shown while loading and ic_launcher on failure.
 * Views are found once per created holder and only their content is set on each bind.
 */
package com.torsarex.app.ui.xins;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xmodel.HzyfModel;
import com.torsarex.app.utils.StringUtils;

import java.util.List;

/**
 *系列穿搭的选项
 */




public class ReturnsAdapter extends RecyclerView.Adapter<ReturnsAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private List<HzyfModel.HzyfInfo> models;
    Context mContext;

    public  ReturnsAdapter(List<HzyfModel.HzyfInfo> model,Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.models = model;
        this.mContext = mContext;
    }
    @Override
    public ReturnsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = mInflater.inflate(R.layout.adapter_resturns, viewGroup, false);
        Log.e("添加 布局","添加布局");
        ReturnsAdapter.ViewHolder viewHolder = new ReturnsAdapter.ViewHolder(v);
        return viewHolder;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(ReturnsAdapter.ViewHolder holder, int i) {
        Log.e("MainShowModel", "suit 11111111111111++=" + models.get(i));
        HzyfModel.HzyfInfo info = models.get(i);
        // Null entries skip all binding, so a recycled holder keeps the previous row's image and
        // text.
        if (info != null) {
            final ReturnsAdapter.ViewHolder mHolder = holder;
            // Glide cancels any earlier load into this recycled ImageView before starting the new
            // one, so a fast scroll does not leave another row's image behind.
            Glide.with(mContext) .load(info.getImg())
                    .placeholder(R.drawable.ixiansheng)
                    .error(R.drawable.ic_launcher)
                    .into(mHolder.img);
            mHolder.name.setText(info.getProductName());
            // The price with "  CNY" appended goes through StringUtils.jiadh before the ¥ prefix
            // is added; for a price of 1200, jiadh receives "1200  CNY".
            mHolder.price.setText("¥ "+ StringUtils.jiadh(info.getProductPrice()+"  CNY"));
            mHolder.bianhao.setText("№   "+info.getProductSort());

        }
    }



    @Override
    public int getItemCount() {
        return models.size();
    }


    /**
     * Holds the card's image and its three text views, looked up by id once per created row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView bianhao,name,price;
        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView)itemView.findViewById(R.id.images);
            bianhao = (TextView)itemView.findViewById(R.id.xinbiaohao);
            name = (TextView)itemView.findViewById(R.id.xin_name);
            price = (TextView)itemView.findViewById(R.id.xin_price);

        }
    }
}
