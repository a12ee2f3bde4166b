// Stand-in for the Hyphenate chat SDK chat manager (the real service can't be reached here).
// Keeps the conversations of the local chat client in memory.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();

    /** Conversations live in memory already; nothing to load. */
    public void loadAllConversations() {
    }

    /** The conversation with the given peer, created when there is none yet. */
    public synchronized EMConversation getConversation(String peer) {
        EMConversation c = conversations.get(peer);
        if (c == null) {
            c = new EMConversation(peer);
            conversations.put(peer, c);
        }
        return c;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversations);
    }

    /** Appends the message to the conversation with its receiver. */
    public void sendMessage(EMMessage message) {
        // Nothing is sent, unlike Hyphenate, which delivers the message to its chat server.
        getConversation(message.getTo()).add(message);
    }

    synchronized void clear() {
        conversations.clear();
    }
}
