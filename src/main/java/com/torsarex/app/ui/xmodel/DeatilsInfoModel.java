/*
 * One review: its text, its creation time as a string, and the author as a User object that may be
 * null.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.model.User;
import java.io.Serializable;

/**
 * 体验店的一条评论
 */
public class DeatilsInfoModel implements Serializable {
    private String content;
    private String createdOn;
    private User user;

    public String getContent() {
        return content;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public User getUser() {
        return user;
    }
}
