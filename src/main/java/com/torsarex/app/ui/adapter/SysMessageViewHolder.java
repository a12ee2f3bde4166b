/*
 * Uses the message-row holder as it is for system messages.
 */
package com.torsarex.app.ui.adapter;

import android.view.View;

/**
 * 系统消息行（同 MessageViewHolder）。
 */
class SysMessageViewHolder extends MessageViewHolder {

    public SysMessageViewHolder(View itemView) {
        super(itemView);
    }
}
