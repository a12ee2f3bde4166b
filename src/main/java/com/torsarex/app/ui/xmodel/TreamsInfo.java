/*
 * Carries one page of TreamsModel entries on top of PageBaseInfo; the list stays null until
 * filled.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 下级贡献列表
 */
public class TreamsInfo extends PageBaseInfo implements Serializable {
    private List<TreamsModel> list;

    public List<TreamsModel> getList() {
        return list;
    }
}
