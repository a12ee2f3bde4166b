/*
 * Wraps one page of SList entries on top of PageBaseInfo; the list is null until filled from
 * outside.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 文章列表
 */
public class SModel extends PageBaseInfo implements Serializable {
    private List<SList> list;

    public List<SList> getList() {
        return list;
    }
}
