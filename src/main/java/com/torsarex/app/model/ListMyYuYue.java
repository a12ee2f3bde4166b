/*
 * Adds a list of SubscribeListModel entries to PageBaseInfo; the list is null until
 * setSubscribeList runs, so callers must check before iterating.
 */
package com.torsarex.app.model;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

public class ListMyYuYue extends PageBaseInfo implements Serializable{
    List<SubscribeListModel> subscribeList;

    public List<SubscribeListModel> getSubscribeList() {
        return subscribeList;
    }

    public void setSubscribeList(List<SubscribeListModel> subscribeList) {
        this.subscribeList = subscribeList;
    }
}
