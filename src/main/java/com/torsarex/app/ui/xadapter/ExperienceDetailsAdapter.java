/*
 * Comment list for an experience store's detail page: each DeatilsInfoModel from the base
 * adapter's getList fills a DetaisViewHolder with a creation time and comment text.
 */
package com.torsarex.app.ui.xadapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xmodel.DeatilsInfoModel;

/**
 * 体验店 体验店详情评论列表
 */
public class ExperienceDetailsAdapter extends com.torsarex.app.ui.adapter.BaseAdapter<DeatilsInfoModel, DetaisViewHolder> {
    Activity mContext;
    String addrid;
    public ExperienceDetailsAdapter(Activity context) {
        super(context);
        Log.e("走了","走了EAdapter");
        this.mContext = context;
    }

    /**
     * Stores the id and asks the base adapter to refresh via dataSetChange.
     */
    public void setChosedAddrId(String addrid){
        this.addrid = addrid;
        dataSetChange();
    }
    /**
     * 创建体验店评论列表页ViewHolder
     */
    @Override
    public DetaisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("Viewsssss","Views");
        // Inflated with attachToRoot false so that RecyclerView can attach the row itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_aexper_detaills, parent, false);
        Log.e("View","View" + view.toString());
        DetaisViewHolder cHoler = new DetaisViewHolder(view);
        return cHoler;
    }

    /**
     * 显示体验店评论列表页
     */
    @Override
    public void onBindViewHolder(DetaisViewHolder holder, int position) {
        Log.e("holser","ho----------------lder" + ((DeatilsInfoModel)getList().get(0)).getContent());
        final DetaisViewHolder mHolder = (DetaisViewHolder) holder;
        final DeatilsInfoModel info=(DeatilsInfoModel) getList().get(position);
        Log.e("getUse","get用户信息评论列表++++++++++++++++++++++++++++++++" + getList().toString());
        Log.e("adapter","adapter +详情" + info.toString());
        // The name view gets a fixed literal rather than a field of the entry; time and comment
        // come from getCreatedOn and getContent, one entry per position.
        mHolder.name.setText("王小明");
        mHolder.time.setText(info.getCreatedOn());
        mHolder.pinglun.setText(info.getContent());
    }
}
