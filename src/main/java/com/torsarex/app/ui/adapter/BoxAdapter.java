/*
 * Lists boxes in a RecyclerView, one row each with picture, name, size, price and amount, using
 * the VIP price when the vip flag given at construction is true. The adapter itself listens to
 * every row's remove icon. Each icon's tag holds its bound position, which onClick uses to pass
 * the box and position to the OnClickListener given at construction. Taking the row out of the
 * list is left to the caller through removeItem.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.BoxList;

import java.util.ArrayList;
import java.util.List;

public class BoxAdapter extends RecyclerView.Adapter<BoxAdapter.ViewHolder> implements View.OnClickListener{

    public interface OnClickListener{
        void onRemove(BoxList.Box boxinfo, int position);
    }
    private Context mContext;
    private List<BoxList.Box> mData = new ArrayList<>();
    private boolean mVip;
    private OnClickListener mListener;

    public BoxAdapter(Context context, boolean vip, OnClickListener listener){
        mContext = context;
        mVip = vip;
        mListener = listener;
    }

    /**
     * Appends rather than replaces, so each call adds to the rows already shown; null or empty
     * input is ignored with no refresh.
     */
    public void setData(List<BoxList.Box> list){
        if(list == null || list.size() == 0)
            return;
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index; the full refresh rebinds every row, so each remove icon's tag
     * moves to its new position.
     */
    public void removeItem(int pos){
        mData.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_shopcard, viewGroup, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        BoxList.Box item = mData.get(i);
        loadPic(item.getThumb(), viewHolder.picIv);
        viewHolder.nameTv.setText(item.getProductName());
        viewHolder.attrTv.setText(item.getSize());
        // price_format gets the VIP price when mVip is true, else the sale price, each as its
        // String.valueOf text.
        viewHolder.priceTv.setText(String.format(mContext.getString(R.string.price_format), mVip ? String.valueOf(item.getVipPrice()) : String.valueOf(item.getSalePrice())));
        viewHolder.countTv.setText(String.format(mContext.getString(R.string.count_format), item.getAmount()));
        // The row index kept here is what onClick reads back to find the box.
        viewHolder.removeIv.setTag(i);
    }

    /**
     * The same drawable is the placeholder while loading and the image shown on error.
     */
    private void loadPic(String imgUrl, ImageView imgIv) {
        Glide.with(mContext)
                .load(imgUrl)
                .centerCrop()
                .placeholder(R.drawable.xiangqing)
                .error(R.drawable.xiangqing)
                .into(imgIv);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remove_iv:
                // The tag is the Integer set in onBindViewHolder, unboxed here.
                int pos = (int) view.getTag();
                mListener.onRemove(mData.get(pos), pos);
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView stateIv;
        ImageView picIv;
        TextView nameTv;
        TextView countTv;
        TextView attrTv;
        TextView priceTv;
        ImageView removeIv;

        public ViewHolder(View view){
            super(view);
            stateIv = (ImageView) view.findViewById(R.id.state_iv);
            picIv = (ImageView) view.findViewById(R.id.pic_iv);
            nameTv = (TextView) view.findViewById(R.id.name_tv);
            countTv = (TextView) view.findViewById(R.id.count_tv);
            attrTv = (TextView) view.findViewById(R.id.attr_tv);
            priceTv = (TextView) view.findViewById(R.id.price_tv);
            removeIv = (ImageView) view.findViewById(R.id.remove_iv);

            // All holders share the adapter as listener, so onClick tells rows apart only by the
            // view tag.
            removeIv.setOnClickListener(BoxAdapter.this);

            // The state icon is hidden on every row.
            stateIv.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picIv.getLayoutParams();
            // Sets a 10dp left margin on the picture; the cast needs the picture's parent to be a
            // LinearLayout.
            params.leftMargin = dp2px(mContext, 10);
        }
    }

    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest, e.g. 10dp at density 1.5 gives 15.5,
        // cast to 15, and at density 2.75 gives 28.0, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
