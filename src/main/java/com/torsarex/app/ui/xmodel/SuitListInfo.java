/*
 * Holds one page of the suit list response: the suits and a title, plus paging data inherited from
 * PageBaseInfo. SuitA passes getSuitList() and getPageCount() from it to its list helper.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

public class SuitListInfo extends PageBaseInfo implements Serializable {
    private List<SuitModel> suitList;
    private String title;

    public SuitListInfo() {
    }


    public SuitListInfo( List<SuitModel> suitList, String title) {
        this.suitList = suitList;
        this.title = title;
    }

    public List<SuitModel> getSuitList() {
        return suitList;
    }

    public void setSuitList(List<SuitModel> suitList) {

        this.suitList = suitList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
