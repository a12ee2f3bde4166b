/*
 * Shows a list of image address strings from the base adapter's getList(), one image per row.
 * Tapping an image opens PhotoPagerActivity with the whole list as "photos", the tapped row's
 * position as "current_item" and "show_delete" set to false. The adapter is also the click
 * listener of each row's root view. That listener forwards the view and its tag, cast to
 * SuitSingleModel, to a registered listener.
 */
package com.torsarex.app.ui.xadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.ui.xmodel.SuitSingleModel;
import com.torsarex.app.utils.ImageLoaderHelper;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

import java.util.ArrayList;

public class SuitsingleAdapter extends BaseAdapter<String, SuitsingleAdapter.MyViewHolder> implements View.OnClickListener {
    Activity mContext;
    String addrid;
    /**
     * A new list is made on every bind and holds only that row's string, so afterwards it holds
     * the most recently bound one.
     */
    private ArrayList<String> imgList;
    public SuitsingleAdapter(Activity context) {
        super(context);
        this.mContext = context;
    }

    // 定义接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , SuitSingleModel data);
    }

    // 定义接口变量
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Passing null clears the listener, after which onClick does nothing.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout item;
        ImageView suitsingle;


        public MyViewHolder(View view) {

            super(view);
            suitsingle= (ImageView) view.findViewById(R.id.suitsingle_i);


        }
    }
    //创建View
    @Override
    public SuitsingleAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_suitsingle, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    //绑定数据item
    @Override
    public void onBindViewHolder(final MyViewHolder mHolder, int position) {
        Log.e("TAG","数组----------------------"+getList().toString());
        // Each list element is the string handed to ImageLoaderHelper for this row.
        String info= getList().get(position);
        Log.e("TAG","数组--------------------"+(getList().get(position)).toString());
        imgList = new ArrayList<>();
        ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, info.toString(), mHolder.suitsingle);

        // The position exists, so getList() has at least one element and get(0) is in range;
        // get(1) is read only when the size is above 1.
        Log.e("第一张图SuitsingleAdapter","第一张图SuitsingleAdapter"+(getList().get(0)).toString());
        if (getList().size() > 1) {
            Log.e("第一张图SuitsingleAdapter","第二张图SuitsingleAdapter"+(getList().get(1)).toString());
        }
        imgList.add(info.toString());
        Log.e("点击放大","dianji fangda ++++++++"+info.toString());
        mHolder.suitsingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击放大","dianji fangda +++++--------------------+++");
               final Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                // getAdapterPosition is read at tap time, not at bind time, so it follows the
                // holder's current place in the adapter.
                intent.putExtra("current_item",mHolder.getAdapterPosition());
                // The cast needs getList() to return an ArrayList; any other List type throws
                // ClassCastException on tap.
                intent.putStringArrayListExtra("photos", (ArrayList<String>) getList());
                Log.e("放大。。。","msg------------"+getList());
                intent.putExtra("show_delete", false);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public void onClick(View v) {

        if (mOnItemClickListener != null) {

            // The tag must be a SuitSingleModel or null for this cast to succeed, even though the
            // rows themselves are strings.
            mOnItemClickListener.onItemClick(v, (SuitSingleModel) v.getTag());

        }

    }

}
