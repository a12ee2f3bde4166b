/*
 * Adds the plan list to the paging fields inherited from PageBaseInfo; methodList is null if never
 * filled.
 */
package com.torsarex.app.model;

import com.torsarex.app.ui.adapter.PageBaseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 搭配方案列表
 */
public class DaPeifanganInfoModel extends PageBaseInfo implements Serializable {
    private List<FangAn> methodList;

    public List<FangAn> getMethodList() {
        return methodList;
    }
}
