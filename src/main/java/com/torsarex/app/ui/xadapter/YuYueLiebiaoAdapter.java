/*
 * Binds subscription records, taken from the base adapter's getList, into adapter_yuyue rows held
 * by YuYueViewHolder. Each row shows the franchisee address, the user's name, avatar and creation
 * time. It also offers a comment button while the record has not been evaluated. Tapping the
 * comment button opens OptionActivity for that subscription, and tapping the avatar opens
 * MasterActivity for that user.
 */
package com.torsarex.app.ui.xadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.SubscribeListModel;
import com.torsarex.app.ui.activity.MasterActivity;
import com.torsarex.app.ui.activity.OptionActivity;
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.utils.DialogUtil;

public class YuYueLiebiaoAdapter extends BaseAdapter<SubscribeListModel, YuYueViewHolder>{
    Context mContext;
    float mScreenHeight;
    float mScreenWidth;
    String addrid;
    int status;
    StringBuffer buffer=new StringBuffer();
    DialogUtil dialogUtil;


    public  YuYueLiebiaoAdapter(Context mContext){
        super(mContext);
        this.mContext=mContext;
    }

    @Override
    public void onBindViewHolder(YuYueViewHolder holder, int position) {

        // A null entry is skipped entirely, so the recycled holder keeps whatever it showed
        // before.
        final SubscribeListModel info=getList().get(position);
        if(null != info){
            // Each bind replaces this field with a new DialogUtil, so only the last bound row's
            // instance is kept.
            dialogUtil = new DialogUtil(mContext);
            YuYueViewHolder mHolder = holder;

            mHolder.dianming.setText(info.getFranchisee().getCompanyAddress());
            mHolder.yuName.setText(info.getQuantityUser().getUserName());
            mHolder.yuTime.setText(info.getCreatedOn());
            Glide.with(mContext)
                    .load(info.getQuantityUser().getImageUrl())
                    .placeholder(R.drawable.ixiansheng)
                    .error(R.drawable.ic_launcher)
                    .dontAnimate()
                    .into(holder.headimg);
            // Any non-zero evaluate value counts as already evaluated: the button hides and the
            // text label shows. The button's listener is set only in the zero case, so a recycled
            // view keeps its earlier listener while it is hidden.
            if(info.getEvaluate() == 0){//未评论
                mHolder.pinglun_y.setVisibility(View.VISIBLE);
                mHolder.pinglun_yi.setVisibility(View.GONE);
                mHolder.pinglun_y.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OptionActivity.actionStart(mContext,info.getSubscribeId(),1);
                    }
                });
            }else {
                mHolder.pinglun_y.setVisibility(View.GONE);
                mHolder.pinglun_yi.setVisibility(View.VISIBLE);
            }


            mHolder.headimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is parsed at tap time, not bind time. parseInt throws
                    // NumberFormatException if the id is not a plain decimal integer.
                    MasterActivity.actionStart(mContext,Integer.parseInt(info.getQuantityUser().getId()));
                }
            });
        }


    }

    @Override
    public YuYueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.adapter_yuyue,parent,false);
        YuYueViewHolder holder=new YuYueViewHolder(view);

        return holder;
    }



}
