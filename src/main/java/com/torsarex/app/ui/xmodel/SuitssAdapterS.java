/*
 * Binds a list of SuitModelS items to rows inflated from adapter_suit. Each row shows four text
 * values from its item and an image loaded by Glide. The adapter registers itself as every row's
 * click listener and forwards clicks with the row view's tag to one optional listener. It reads
 * the caller's list directly, so the item count follows that list.
 */
package com.torsarex.app.ui.xmodel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.adapter.BaseAdapter;

import java.util.List;

public class SuitssAdapterS extends BaseAdapter<SuitModelS, SuitssAdapterS.MyViewHolder> implements View.OnClickListener {
   Activity mContext;
    String  addrid;
    /**
     * Null until setOnItemClickListener is called; row clicks are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * The caller's list reference, not a copy; after it changes, a notify call is needed for the
     * rows to update.
     */
    private List<SuitModelS> mDatas;
    public SuitssAdapterS(Activity context, List<SuitModelS> mDatas) {
        super(context);
        this.mContext= context;
        this.mDatas = mDatas;
    }

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, SuitModel data);
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent with attachToRoot false, so the RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.adapter_suit, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * Passes the clicked row view and its tag, cast to SuitModel, to the listener.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(SuitModel)v.getTag());

        }
    }
    @Override
    public void onBindViewHolder(final MyViewHolder mHolder, int position) {
        mHolder.pingjia.setText(mDatas.get(position).getPinpai());
        mHolder.yanse.setText(mDatas.get(position).getYanse());
        mHolder.caizi.setText(mDatas.get(position).getCaizi());
        mHolder.price.setText(mDatas.get(position).getPrice());
       // Glide's load(Integer) treats the value as a drawable resource id; a failed load shows
       // ic_launcher, and centerCrop fills the image view.
       Glide.with(mContext).load(Integer.valueOf(mDatas.get(position).getPicPhoto())).centerCrop().error(R.drawable.ic_launcher).into(mHolder.suit_i);

    }




    @Override
    public int getItemCount() {
    return mDatas.size();
    }


    /**
     * Finds the row's image and container views by id once per holder, so binding reuses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView caizi;
        TextView price;
        TextView pingjia;
        TextView yanse;
        ImageView suit_i;LinearLayout item;
        public MyViewHolder(View view) {
            super(view);
            suit_i = (ImageView)view. findViewById(R.id.suit_i);
            item = (LinearLayout) view.findViewById(R.id.suit_item);

        }
    }

}
