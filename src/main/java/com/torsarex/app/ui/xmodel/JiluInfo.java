/*
 * Page of deduction-record entries, with paging fields from PageBaseInfo.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 扣税记录列表
 */
public class JiluInfo extends PageBaseInfo implements Serializable {
    private List<JiluModel> list;

    public List<JiluModel> getList() {
        return list;
    }
}
