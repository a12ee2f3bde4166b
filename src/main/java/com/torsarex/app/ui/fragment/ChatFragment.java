package com.torsarex.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * 聊天页面: the chat page with one peer (argument "userId"). When the chat is opened about an
 * outfit plan or product ("XiaoXi" its link, "Names" its name, "Price" its price), that item is
 * put into the input box, ready to send to the stylist.
 */
public class ChatFragment extends EaseChatFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        String link = fragmentArgs.getString("XiaoXi");
        if (link != null && savedInstanceState == null) {
            inputView.setText(fragmentArgs.getString("Names") + " ￥" + fragmentArgs.getString("Price") + " " + link);
        }
        return view;
    }
}
