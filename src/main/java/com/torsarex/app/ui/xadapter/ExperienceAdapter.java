/*
 * Binds ExperencelModel store entries to MymasterViewHolder rows: name, distance in km, company
 * address, description and a picture via ImageLoaderHelper, and a row tap opens
 * ExperencelDetailsActivity for the entry's id. Data comes from the base adapter's getList;
 * setChosedAddrId stores an address id and asks the base to refresh through dataSetChange.
 */
package com.torsarex.app.ui.xadapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xf.ExperencelDetailsActivity;
import com.torsarex.app.ui.xmodel.ExperencelModel;
import com.torsarex.app.utils.ImageLoaderHelper;

/**
 * 体验店
 */
public class ExperienceAdapter extends com.torsarex.app.ui.adapter.BaseAdapter<ExperencelModel, MymasterViewHolder> {
    Activity mContext;
    String addrid;
    public ExperienceAdapter(Activity context) {
        super(context);
        Log.e("走了","走了ExperienceAdapter");
        this.mContext = context;
    }

    public void setChosedAddrId(String addrid){
        this.addrid = addrid;
        dataSetChange();
    }
    @Override
    public void onBindViewHolder(MymasterViewHolder holder, int position) {
        final ExperencelModel info=(ExperencelModel) getList().get(position);
        Log.e("体验店列表","体验店列表" + info.toString());
        final MymasterViewHolder mHolder = (MymasterViewHolder) holder;
        // Binding happens only for a non-null entry; distance gets a km suffix, so 2.5 becomes
        // "2.5km".
        if (info != null) { mHolder.masterName.setText(info.getName());
            mHolder.textDistance.setText(info.getDistance()+"km");
            /**
             *  公司地址
             */
            mHolder.masterArea.setText(info.getCompanyAddress());
            /**
              *介绍
             */
            mHolder.masterIntroduce.setText(info.getDescription());
            Log.e("体验店详情","体验店详情++++++++++++" +info.getDescription());
            /**
             * 图片
             */
            ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext,info.getImg()
                    , mHolder.masterHeadimg);
            /**
             * 跳转携带数据
             */
            Log.e("照转liebiao携带ID-adapter ","跳转携带id"+info.getId());
            // The listener captures this entry, so each rebind points the tap at the row's current
            // store id.
            mHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("照转携带ID-adapter ","跳转携带id"+info.getId());
                    ExperencelDetailsActivity.actionStart(mContext,info.getId());
                }
            });
        }
    }

    @Override
    public MymasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the stored Activity with attachToRoot false, as RecyclerView attaches rows
        // itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_adapter_experience, parent, false);
        Log.e("Views","Views");
        MymasterViewHolder cHoler = new MymasterViewHolder(view);
        return cHoler;
    }
}
