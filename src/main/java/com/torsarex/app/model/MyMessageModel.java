/*
 * A message with title, creation time and content, all read-only; SysMessageModel reuses it
 * unchanged.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * @功能描述 我的消息
 */
public class MyMessageModel implements Serializable {
    private String title;
    private String createdOn;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getContent() {
        return content;
    }
}
