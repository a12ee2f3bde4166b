/*
 * Opens a chat with one peer on top of EaseChatFragment. When the arguments carry "XiaoXi", the
 * input box is filled once with the item's name, price and link. The phrases button opens
 * UsefulExpressionsActivity for a result, and the phrase that comes back replaces the input text.
 */
package com.torsarex.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.UsefulExpressionsActivity;
import com.torsarex.app.gentleman.R;

/**
 * 聊天页面: the chat page with one peer (argument "userId"). When the chat is opened about an
 * outfit plan or product ("XiaoXi" its link, "Names" its name, "Price" its price), that item is
 * put into the input box, ready to send to the stylist. 常用语 opens UsefulExpressionsActivity;
 * the phrase picked there is put into the input box.
 */
public class ChatFragment extends EaseChatFragment {
    /**
     * Identifies the phrase picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_USEFUL = 0x51;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        String link = fragmentArgs.getString("XiaoXi");
        // The prefill runs only on first creation; after a restore savedInstanceState is non-null,
        // so text the user has typed is not overwritten.
        if (link != null && savedInstanceState == null) {
            // With "Names" set to Shirt, "Price" to 199 and link L, the input becomes "Shirt ￥199
            // L".
            inputView.setText(fragmentArgs.getString("Names") + " ￥" + fragmentArgs.getString("Price") + " " + link);
        }
        view.findViewById(R.id.stubs_chat_phrases).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), UsefulExpressionsActivity.class), REQUEST_CODE_USEFUL);
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first lets the parent handle its own request codes.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_USEFUL && resultCode == Activity.RESULT_OK) {
            // The phrase replaces the whole input text rather than being inserted at the cursor.
            inputView.setText(data.getStringExtra("data"));
        }
    }
}
