/*
 * Binds MasterListModel entries from the base adapter's list into item_adapter_master_search rows
 * showing a name, a distance, a service area, an introduction and a head image, and opens
 * MasterActivity for an entry's id when its row is tapped.
 */
package com.torsarex.app.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.MasterListModel;
import com.torsarex.app.ui.activity.MasterActivity;
import com.torsarex.app.utils.ImageLoaderHelper;

public class MasterListAdapter extends BaseAdapter<MasterListModel,MymasterViewHolder> {
    Activity mContext;
    String addrid;


    public  MasterListAdapter(Activity context) {
        super(context);
        mContext=context;
    }
    /**
     * Stores the id and calls dataSetChange so the rows bind again.
     */
    public void setChosedAddrId(String addrid){
        this.addrid=addrid;
        dataSetChange();
    }

    @Override
    public void onBindViewHolder(MymasterViewHolder holder, final int position) {
        final MasterListModel info= getList().get(position);
        // Logs every bind at error level with the entry's user name, or null for a missing entry.
        Log.e("量体师提示","log.e"+(info==null?null:info.getUserName()));
        // A null entry is skipped, leaving a recycled holder with whatever it last showed.
        if(info!=null){
            final MymasterViewHolder mHolder=holder;
            mHolder.masterName.setText(info.getUserName());

            // Appending to "" turns the distance into a string, so setText receives text.
            mHolder.textDistance.setText(info.getDistance()+"");
            mHolder.masterArea.setText(info.getServiceArea());
            mHolder.masterIntroduce.setText(info.getIntroduction());
            ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext,info.getImageUrl(),mHolder.masterHeadimg);
            mHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MasterActivity.actionStart(mContext, info.getId());
                }
            });

        }
    }

    @Override
    public MymasterViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        LayoutInflater inflater=LayoutInflater.from(mContext);
        View view=inflater.inflate(R.layout.item_adapter_master_search, arg0,false);
        MymasterViewHolder holder=new MymasterViewHolder(view);
        return holder;
    }
}
