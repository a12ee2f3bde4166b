// Stand-in for the EaseUI chat UI kit's user (the library isn't served).
package com.hyphenate.easeui.domain;

/** A chat user as the chat page shows it: name and avatar (a file path or URL). */
public class EaseUser {
    private final String username;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
