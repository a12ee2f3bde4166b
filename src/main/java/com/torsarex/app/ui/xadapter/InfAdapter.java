/*
 * Binds InfModel entries, read through getList(), into adapter_infulence rows. Each row shows the
 * account number in the time field, the user name, a VIP badge picked from the status, and the
 * avatar loaded with Glide. Whole-row clicks go to this adapter's onClick, which forwards the row
 * view and its tag to an optional listener.
 */
package com.torsarex.app.ui.xadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.ui.widgets.roundimage.RoundedImageView;
import com.torsarex.app.ui.xmodel.InfModel;
import com.torsarex.app.ui.xmodel.SuitModel;

import java.util.List;

public class InfAdapter extends BaseAdapter<InfModel, InfAdapter.MyViewHolder> implements View.OnClickListener {


    Activity mContext;
    /**
     * Stored by the two-argument constructor; binding reads entries through getList() instead.
     */
    private List<InfModel> mDatas;

    String addrid;


    public InfAdapter(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public InfAdapter(Activity mContext, List<InfModel> datas) {
        super(mContext);
        this.mContext = mContext;
        this.mDatas = datas;

    }


    /** 利用接口的方式设置回调监听 */

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, SuitModel data);
    }

    // 外部设置的回调函数，调用接口的方式
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView time;
        ImageView vip;
        TextView name;
        /**
         * Declared but not looked up in the constructor, so it stays null.
         */
        TextView zfzt;
        public MyViewHolder(View view) {
            super(view);

            image= (RoundedImageView) view.findViewById(R.id.image);
          name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            vip= (ImageView) view.findViewById(R.id.vip);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_infulence, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The adapter is the click listener for every row, so the item must be recovered from the
        // view's tag in onClick.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        // RecyclerView的单项点击响应后
        if (mOnItemClickListener != null) {

            // The tag must hold a SuitModel for the cast to succeed; a null tag passes null.
            mOnItemClickListener.onItemClick(v, (SuitModel) v.getTag());

        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder mHolder, int position) {

        InfModel info = getList().get(position);//获取当前条目


       Log.e("SUIT", "suit ++=" +getList().get(position).toString());
        // The account number is shown in the view held as time.
        mHolder.time.setText(info.getAccountNo());
        mHolder.name.setText(info.getUserName());

        // Only status 0 gets viph. Any other value, such as 1 or -1, gets vipl.
        if(info.getVipStatus()==0){
            mHolder.vip.setImageResource(R.drawable.viph);
        }else {
            mHolder.vip.setImageResource(R.drawable.vipl);
        }

        // SOURCE caches the original downloaded data on disk. dontAnimate skips Glide's fade, so
        // the drawable goes straight into the RoundedImageView.
        Glide.with(mContext).load(info.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher)
                .dontAnimate().into(mHolder.image);


    }
}
