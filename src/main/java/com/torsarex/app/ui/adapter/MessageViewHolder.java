package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

/**
 * Caches the views of one row of my messages: title, time and content.
 */
class MessageViewHolder extends RecyclerView.ViewHolder {
    TextView MessageName;
    TextView time;
    TextView content;

    public MessageViewHolder(View convertView) {
        super(convertView);
        MessageName = (TextView) convertView.findViewById(R.id.message_name);
        time = (TextView) convertView.findViewById(R.id.message_time);
        content = (TextView) convertView.findViewById(R.id.message_content);
    }
}
