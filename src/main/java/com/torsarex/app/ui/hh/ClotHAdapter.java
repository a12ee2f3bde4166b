/*
 * Shows a row of TzxqModel items in which the one at selectedPos is drawn large. That row hides
 * the small image xiao and shows the l_da container with the first thumbnail in da, while other
 * rows show only xiao. A tap notifies the old and new selected positions so both rows rebind and
 * swap their large and small forms, then passes the view and position to the listener. selectedPos
 * starts at 0, so the first item is large until another is tapped.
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
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.GlideRoundTransform;
import com.torsarex.app.ui.xmodel.TzxqModel;

import java.util.List;

public class ClotHAdapter  extends  RecyclerView.Adapter<ClotHAdapter.ViewHolder> {
    private List<TzxqModel> model;
    Context mContext;
    private Bundle bundle;
    private OnItemClickListener mOnItemClickListener = null; // 点击事件
    private int selectedPos = 0;
    private int touchSlop;
    private LayoutInflater mInflater;

    public ClotHAdapter(List<TzxqModel> model, Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.model = model;
        this.mContext = mContext;
    }
    // 创建ViewHolder
    @Override
    public ClotHAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.activity_st, viewGroup, false);
        Log.e("添加 布局","添加布局");
        ClotHAdapter.ViewHolder viewHolder = new ClotHAdapter.ViewHolder(view);
        return viewHolder;
    }


    // 绑定ViewHolder
    @Override
    public void onBindViewHolder(ClotHAdapter.ViewHolder holder, final int position) {
        holder.itemView.setSelected(selectedPos == position); // 标记选中状态
        Log.e("MainShowModel", "suit 11111111111111++=" + model.get(position));


        TzxqModel info = model.get(position);
        // A null entry skips all image and click setup, and only the selected flag above is
        // applied.
        if (info!= null){
            // An empty or null thumb list makes get(0) throw. The catch ends the bind there, so no
            // click listener is attached on that pass.
            try{
                // 选中项显示大图，其余项显示小图
                if (selectedPos == position) {
                    holder.xiao.setVisibility(View.GONE);
                    holder.l_da.setVisibility(View.VISIBLE);

                    Glide.with(mContext)
                            .load(info.getThumb().get(0))
                            .placeholder(R.drawable.ixiansheng)
                            .error(R.drawable.ixiansheng)
                            .transform(new GlideRoundTransform(mContext, 10))
                            .into(holder.da);
                } else {
                    holder.xiao.setVisibility(View.VISIBLE);
                    holder.l_da.setVisibility(View.GONE);
                }


                // The first thumbnail goes into xiao on every bind, even while the row is selected
                // and xiao is hidden, so the small form already holds its image when selection
                // moves away.
                Glide.with(mContext)
                        .load(info.getThumb().get(0))
                        .placeholder(R.drawable.ixiansheng)
                        .error(R.drawable.ixiansheng)
                        .transform(new GlideRoundTransform(mContext, 10))
                        .into(holder.xiao);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int nextPosition = position + 2;
                        // The old position is notified before selectedPos changes and the new one
                        // after. For example, tapping 3 while 0 is selected rebinds 0 as small and
                        // 3 as large.
                        notifyItemChanged(selectedPos);
                        selectedPos = position;
                        notifyItemChanged(selectedPos);
                        // The listener is called without a null check, so setOnItemClickListener
                        // must be called before any row is tapped.
                        mOnItemClickListener.onItemClicks( v, position);
                    }
                });

            }catch (Exception e){

            }
        }
    }

    /**
     * 设置item 点击事件
     */
    public void setOnItemClickListener(Context context, final OnItemClickListener listener) {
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
        ImageView xiao,da;
        LinearLayout l_da;


        public ViewHolder(final View itemView) {
            super(itemView);

            xiao = itemView.findViewById(R.id.xiao);
            da =  itemView.findViewById(R.id.da);

            l_da = itemView.findViewById(R.id.l_da);
        }

    }

    @Override
    public int getItemCount() {
        return model.size();
    }
}
