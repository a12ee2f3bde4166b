/*
 * One buyer show post: the poster's name and avatar, the text, the comment time, and images packed
 * into one string.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 买家秀
 * imageArray 形如 "[a,b]"
 */
public class MaijiaxiuContent implements Serializable {
    private String username;
    private String userImageUrl;
    private String content;
    private String commentsTime;
    /**
     * A single bracketed string, so callers must split it themselves to get each image.
     */
    private String imageArray;

    public String getUsername() {
        return username;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCommentsTime() {
        return commentsTime;
    }

    public String getImageArray() {
        return imageArray;
    }
}
