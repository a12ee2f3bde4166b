/*
 * Binds PingJiaModel entries into item_adapter_master_assess rows with the user's name, the update
 * time, the content and the user's avatar; tapping a row shows a toast with its position.
 */
package com.torsarex.app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.PingJiaModel;
import com.torsarex.app.utils.ValidateUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MasterPingJiaAdapter extends BaseAdapter<PingJiaModel,MymasterPingJiaViewHolder> {
    Activity mContext;
    String addrid;


    public  MasterPingJiaAdapter(Activity context) {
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
    public void onBindViewHolder(MymasterPingJiaViewHolder holder, final int position) {
        final PingJiaModel info= getList().get(position);
        if(info!=null){
            final MymasterPingJiaViewHolder mHolder=holder;
            // getUser must be non-null here; a null user throws NullPointerException.
            mHolder.masterName.setText(info.getUser().getUserName());
            mHolder.textDataTime.setText(info.getUpdatedOn());
            mHolder.masterPingJia.setText(info.getContent());
            // The avatar is loaded only for a non-empty URL; otherwise any pending load is
            // cancelled and the image view is cleared.
            if(!ValidateUtil.isEmpty(info.getUser().getImageUrl()))
            ImageLoader.getInstance().displayImage(info.getUser().getImageUrl(),mHolder.masterHeadimg);
            else {
                // Cancelling keeps a load started for this holder's previous entry from finishing
                // later and putting another user's picture on this row.
                ImageLoader.getInstance().cancelDisplayTask(mHolder.masterHeadimg);
                mHolder.masterHeadimg.setImageDrawable(null);
            }
            // The position is captured when the row is bound, so the toast reports the position
            // from that bind.
            mHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext,"点击"+position,1000).show();
                }
            });

        }
    }

    @Override
    public MymasterPingJiaViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        LayoutInflater inflater=LayoutInflater.from(mContext);
        // The row is inflated against the parent without being attached, so it takes the parent's
        // layout params and the list attaches it itself.
        View view=inflater.inflate(R.layout.item_adapter_master_assess, arg0,false);
        MymasterPingJiaViewHolder holder=new MymasterPingJiaViewHolder(view);
        return holder;
    }
}
