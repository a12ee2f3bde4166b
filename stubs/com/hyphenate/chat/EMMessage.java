// Stand-in for the Hyphenate chat SDK message (the real service can't be reached here).
package com.hyphenate.chat;

/** A text message from the logged-in user to a peer. */
public class EMMessage {
    private final String from;
    private final String to;
    private final String text;
    private final long time;

    private EMMessage(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.text = text;
        this.time = System.currentTimeMillis();
    }

    public static EMMessage createTxtSendMessage(String text, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, text);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    public long getMsgTime() {
        return time;
    }
}
