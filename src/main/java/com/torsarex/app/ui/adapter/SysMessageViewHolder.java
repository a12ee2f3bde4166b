package com.torsarex.app.ui.adapter;

import android.view.View;

/**
 * A system-message row has the same views as a row of my messages (title, time, content).
 */
class SysMessageViewHolder extends MessageViewHolder {

    public SysMessageViewHolder(View convertView) {
        super(convertView);
    }
}
