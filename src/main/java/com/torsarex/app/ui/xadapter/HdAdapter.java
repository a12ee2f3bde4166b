/*
 * Binds SList entries, read through BaseAdapter's getList(), into adapter_ll rows. Each row gets
 * two images, a title, author, read count and description. Tapping the row's l_item layout starts
 * AdActivity with the entry's url and name in a Bundle. Separately, the whole row view is wired in
 * onCreateViewHolder to this adapter's onClick, which forwards to an optional external listener.
 */
package com.torsarex.app.ui.xadapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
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
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.ui.xfragment.AdActivity;
import com.torsarex.app.ui.xmodel.SList;
import com.torsarex.app.ui.xmodel.SuitModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HdAdapter extends BaseAdapter<SList, HdAdapter.MyViewHolder> implements View.OnClickListener {


    /**
     * Kept as an Activity because startActivity and both image loaders are called on it during
     * binding.
     */
    Activity mContext;
    /**
     * Stored by the two-argument constructor, but onBindViewHolder reads entries through
     * getList(), not this field.
     */
    private List<SList> mDatas;

    String addrid;



    public HdAdapter(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public HdAdapter(Activity mContext, List<SList> datas) {
        super(mContext);
        this.mContext = mContext;
        this.mDatas = datas;

    }


    /** 利用接口的方式设置回调监听 */

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Lets a caller react to whole-row clicks. It receives the clicked view and the object stored
     * in its tag.
     */
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, SuitModel data);
    }

    // 外部设置的回调函数，调用接口的方式
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView l_img;
        ImageView tu;
        TextView name;
        TextView rname;
        TextView content;
        TextView ydl;
        LinearLayout items;

        public MyViewHolder(View view) {
            super(view);
            l_img = (ImageView) itemView.findViewById(R.id.l_img);
            tu = (ImageView) itemView.findViewById(R.id.l_tu);
           name = (TextView) itemView.findViewById(R.id.l_name);
            rname = (TextView) itemView.findViewById(R.id.re_name);
            content = (TextView) itemView.findViewById(R.id.l_content);
            ydl = (TextView) itemView.findViewById(R.id.l_ydl);
            items = (LinearLayout) itemView.findViewById(R.id.l_item);

        }
    }

    @Override
    public HdAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_ll, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        // One adapter instance listens to every row view, so onClick must work out the item from
        // the view itself (its tag).
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        // RecyclerView的单项点击响应后
        if (mOnItemClickListener != null) {

            // The tag is cast to SuitModel, so anything stored there must be a SuitModel. A null
            // tag passes null to the listener.
            mOnItemClickListener.onItemClick(v, (SuitModel) v.getTag());

        }
    }

    /**
     * TargetApi(16) marks the method for API 16 because ImageView.getMaxWidth, used in the log
     * line, exists only from that level.
     */
    @Override
    @TargetApi(16)
    public void onBindViewHolder(MyViewHolder mHolder, int position) {

        // The position indexes getList() directly, since this adapter has no header offset.
        SList info = getList().get(position);//获取当前条目


        // A null entry binds nothing, so the holder keeps whatever it showed in its previous use.
        if (info != null) {

            // The size log is wrapped so that any exception from it is swallowed and cannot stop
            // binding.
            try {
                Log.e("控件的场合宽",""+mHolder.l_img.getWidth()+"长度==="+mHolder.l_img.getMaxWidth()+"===和宽度"+mHolder.l_img.getHeight());

            }catch (Exception e){
            }



            // Glide shows ixiansheng while loading and ic_launcher if the load fails.
            Glide.with(mContext).load(info.getImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).into(mHolder.l_img);

            // The URL for the second image comes from getTypeName(). fit() waits until the view is
            // measured, then centerInside scales the image to fit without cropping.
            Picasso.with(mContext).load(info.getTypeName()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside()
                    .fit().into(mHolder.tu);

            mHolder.name.setText(info.getName());
            mHolder.rname.setText(info.getAuthor()+"  文");
            mHolder.ydl.setText(info.getRead());
            mHolder.content.setText(info.getDescription());
            // This listener is on the inner l_item layout and is separate from the whole-row
            // listener set in onCreateViewHolder. It is replaced on every bind and captures this
            // row's info.
            mHolder.items.setOnClickListener(new View.OnClickListener() {
                // Recreated on each click, so no extras carry over between clicks.
                public Bundle bundle;
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(mContext, AdActivity.class);
                    bundle = new Bundle();
                    bundle.putString("urls",info.getUrl());
                    bundle.putString("neirong",info.getName());

                    in.putExtras(bundle);
                    mContext.startActivity(in);

                }
            });

        }
    }
}
