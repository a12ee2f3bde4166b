/*
 * Binds each system message's title, creation time and content into rows inflated from
 * item_adapter_message, taking items from getList().
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.SysMessageModel;

public class SysMessageAdapter extends BaseAdapter<SysMessageModel, SysMessageViewHolder> {

    Context mContext;

    public SysMessageAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(SysMessageViewHolder holder, int position) {
        SysMessageModel info = getList().get(position);
        // A null entry leaves the row's views as they were when the holder was last bound.
        if (info != null) {
            SysMessageViewHolder mHolder = (SysMessageViewHolder) holder;
            mHolder.MessageName.setText(info.getTitle());
            mHolder.time.setText(info.getCreatedOn());
            mHolder.content.setText(info.getContent());
        }
    }

    @Override
    public SysMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_message, parent, false);
        SysMessageViewHolder holder = new SysMessageViewHolder(view);
        return holder;
    }
}
