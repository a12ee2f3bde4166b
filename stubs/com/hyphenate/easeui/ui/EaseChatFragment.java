// Stand-in for the EaseUI chat UI kit's chat page (the library isn't served; its chat service
// can't be reached here). A working single chat: message list and input; sending appends the
// message to the conversation kept by the chat client (EMClient) and shows it. The "常用语"
// button is left to the page that extends this one.
// Arguments: "chatType" (int, 1 = single chat), "userId" (the peer's chat name).
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    public static final int CHATTYPE_SINGLE = 1;

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected ListView listView;
    protected EditText inputView;
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        // The chat type is read but never used, so every chat runs as a single chat with userId;
        // the real EaseChatFragment also handles group and chat-room conversations.
        chatType = fragmentArgs.getInt("chatType", CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString("userId");
        View view = inflater.inflate(R.layout.stubs_ease_chat, container, false);
        listView = (ListView) view.findViewById(R.id.stubs_chat_list);
        inputView = (EditText) view.findViewById(R.id.stubs_chat_input);
        listView.setAdapter(adapter);
        view.findViewById(R.id.stubs_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString().trim();
                if (text.length() > 0) {
                    sendTextMessage(text);
                }
            }
        });
        refresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Sends a text to the peer: kept in the conversation and shown. Needs a logged-in client. */
    protected void sendTextMessage(String content) {
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.stubs_chat_offline, Toast.LENGTH_SHORT).show();
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
        if (inputView != null) inputView.setText("");
        refresh();
    }

    /** Shows the conversation's messages again, scrolled to the newest. */
    protected void refresh() {
        adapter.messages = EMClient.getInstance().chatManager().getConversation(toChatUsername).getAllMessages();
        adapter.notifyDataSetChanged();
        if (listView != null && adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    /** Leaves the chat page. */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private class MessageAdapter extends BaseAdapter {
        List<EMMessage> messages = new ArrayList<EMMessage>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.stubs_ease_chat_row, parent, false);
            EMMessage message = getItem(position);
            boolean mine = !TextUtils.equals(message.getFrom(), toChatUsername);
            ImageView left = (ImageView) row.findViewById(R.id.stubs_chat_avatar_left);
            ImageView right = (ImageView) row.findViewById(R.id.stubs_chat_avatar_right);
            TextView text = (TextView) row.findViewById(R.id.stubs_chat_text);
            // Every row shows only the message text, unlike the real EaseChatFragment, whose rows
            // also show image, voice, location and file messages.
            text.setText(message.getText());
            text.setGravity(mine ? android.view.Gravity.END : android.view.Gravity.START);
            left.setVisibility(mine ? View.INVISIBLE : View.VISIBLE);
            right.setVisibility(mine ? View.VISIBLE : View.INVISIBLE);
            ImageView avatar = mine ? right : left;
            EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
            EaseUser user = provider == null ? null : provider.getUser(message.getFrom());
            if (user != null && user.getAvatar() != null) {
                Glide.with(parent.getContext()).load(user.getAvatar()).into(avatar);
            }
            return row;
        }
    }
}
