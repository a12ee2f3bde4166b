/*
 * Page of Lists product entries, with paging fields from PageBaseInfo.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 按类型的商品列表
 */
public class ListInfo extends PageBaseInfo implements Serializable {
    private List<Lists> list;

    public List<Lists> getList() {
        return list;
    }
}
