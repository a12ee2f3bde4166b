/*
 * Adds a list of MyMessageModel entries to PageBaseInfo; the setter stores the caller's own list,
 * so later edits to it show through the getter.
 */
package com.torsarex.app.model;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

public class ListMyMessage extends PageBaseInfo implements Serializable {
    List<MyMessageModel> userMessageList;

    public List<MyMessageModel> getUserMessageList() {
        return userMessageList;
    }

    public void setUserMessageList(List<MyMessageModel> userMessageList) {
        this.userMessageList = userMessageList;
    }
}
