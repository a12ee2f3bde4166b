/*
 * Binds MyMessageModel entries from the base adapter's list into item_adapter_message rows showing
 * the title, the creation time and the content.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.MyMessageModel;

public class MyMessageAdapter extends BaseAdapter<MyMessageModel,MessageViewHolder> {
    Context mContext;


    public MyMessageAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, final int position) {
        final MyMessageModel info= getList().get(position);
        // A null entry is skipped, so a recycled holder keeps its previous text.
        if(info!=null){
            final MessageViewHolder mHolder=holder;
            mHolder.MessageName.setText(info.getTitle());
            mHolder.time.setText(info.getCreatedOn());
            mHolder.content.setText(info.getContent());

        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        LayoutInflater inflater=LayoutInflater.from(mContext);
        // The row is inflated against the parent but not attached, so it takes the parent's layout
        // params and the list attaches it.
        View view=inflater.inflate(R.layout.item_adapter_message, arg0,false);
        MessageViewHolder holder=new MessageViewHolder(view);
        return holder;
    }
}
