/*
 * RecyclerView adapter that shows one image per MainShowModel and picks the drawable from the
 * model's type. A click on the whole row reports the row's position to the listener set through
 * setOnItemClickListener. A tap on the image itself opens ClothingActivity with argument 1, using
 * mContext.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.hh.ClothingActivity;
import com.torsarex.app.ui.xmodel.MainShowModel;

import java.util.List;

public class StyAdapter extends RecyclerView.Adapter<StyAdapter.ViewHolder> {
    private LayoutInflater mInflater;

    private List<MainShowModel> model;
    private int touchSlop;
    /**
     * Null until setOnItemClickListener is called; row clicks are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private Bundle bundle;

    /**
     * Context used for inflating and for starting ClothingActivity; setOnItemClickListener
     * replaces it.
     */
    Context mContext;

    public StyAdapter( List<MainShowModel> model,Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.model = model;
        this.mContext=mContext;
    }

    @Override
    public StyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View view = mInflater.inflate(
                R.layout.activity_sty, viewGroup,
                false);
        Log.e("添加 布局","添加布局");
        final ViewHolder viewHolder = new ViewHolder(view);
        // Attached once per created holder, and the position is read at click time, so a recycled
        // row reports its current position. getAdapterPosition returns RecyclerView.NO_POSITION
        // (-1) for a holder that is no longer bound.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The listener receives the adapter position of the tapped row.
                    mOnItemClickListener.onItemClicks(v, viewHolder.getAdapterPosition());
                }
            }
        });
        return viewHolder;
    }
    public interface OnItemClickListener {
        void onItemClicks(View view, int position);
    }

    /**
     * Also swaps in the given context, which the image tap then uses to start ClothingActivity.
     */
    public void setOnItemClickListener(Context context,OnItemClickListener listener) {
        this.mContext=context;
        mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final StyAdapter.ViewHolder holder, final int position) {
        Log.e("MainShowModel", "suit 11111111111111++=" + model.get(position));
        final   MainShowModel   info = model.get(position);
        // A null entry skips binding, leaving the row's views as the last binding set them.
        if (info != null) {
            final ViewHolder mHolder = holder;
            Log.e("代码","" + 1 + info.getId());
            // Types 1, 2, 4, 5, 6 and 7 each pick a drawable; type 3 or any other value sets none,
            // so the image keeps whatever the layout or a previous binding left.
            if (info.getType() == 1){
                mHolder.imageview.setImageResource(R.drawable.ayansu);
            }else if (info.getType() == 2){
                mHolder.imageview.setImageResource(R.drawable.ayiban);
            }else if (info.getType() == 4){
                mHolder.imageview.setImageResource(R.drawable.awanjian);
            }else if (info.getType() == 5){
                mHolder.imageview.setImageResource(R.drawable.awujian);
            }else if (info.getType() == 6){
                mHolder.imageview.setImageResource(R.drawable.adushi);
            }else if (info.getType() == 7){
                mHolder.imageview.setImageResource(R.drawable.ayundong);
            }
            // The image has its own click listener, so a tap on it is consumed there and does not
            // reach the row listener.
            mHolder.imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClothingActivity.actionStart(mContext, 1);
                }
            });

        }
    }



    @Override
    public int getItemCount() {
        // model must be non-null; its size is the row count.
        return model.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageview;

        public ViewHolder(View itemView) {
            super(itemView);
            imageview = (ImageView) itemView.findViewById(R.id.xinimg);

        }

    }


}
