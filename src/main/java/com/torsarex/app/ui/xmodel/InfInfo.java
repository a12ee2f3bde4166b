/*
 * Page of invited-user entries, with paging fields from PageBaseInfo.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 影响力（邀请的用户）列表
 */
public class InfInfo extends PageBaseInfo implements Serializable {
    private List<InfModel> list;

    public List<InfModel> getList() {
        return list;
    }
}
