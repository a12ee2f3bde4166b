/*
 * Adds a list of SysMessageModel entries to PageBaseInfo; the getter and setter pass the list
 * reference straight through without copying.
 */
package com.torsarex.app.model;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息列表实体
 */
public class ListSysMessage extends PageBaseInfo implements Serializable {
    List<SysMessageModel> pageList;

    public List<SysMessageModel> getPageList() {
        return pageList;
    }

    public void setPageList(List<SysMessageModel> pageList) {
        this.pageList = pageList;
    }
}
