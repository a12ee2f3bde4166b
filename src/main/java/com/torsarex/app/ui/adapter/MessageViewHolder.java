/*
 * Holds the three TextViews of one message row, found once when the holder is created.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

/**
 * 消息行（item_adapter_message）：标题、时间、内容。
 */
class MessageViewHolder extends RecyclerView.ViewHolder {
    TextView MessageName;
    TextView time;
    TextView content;

    public MessageViewHolder(View itemView) {
        super(itemView);
        MessageName = (TextView) itemView.findViewById(R.id.message_name);
        time = (TextView) itemView.findViewById(R.id.message_time);
        content = (TextView) itemView.findViewById(R.id.message_content);
    }
}
