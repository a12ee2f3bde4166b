/*
 * A data holder for one page of TxjlModel entries plus a lostWithdraw value, with paging fields
 * coming from PageBaseInfo.
 */
package com.torsarex.app.ui.hh;

import com.torsarex.app.ui.adapter.PageBaseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 提现记录列表；lostWithdraw 为累计提现
 */
public class TxjlInfo extends PageBaseInfo implements Serializable {
    /**
     * Kept as the String it arrives as; no number parsing happens here.
     */
    private String lostWithdraw;
    /**
     * Can be null when the source had no list, so callers should check before iterating.
     */
    private List<TxjlModel> list;

    public String getLostWithdraw() {
        return lostWithdraw;
    }

    public List<TxjlModel> getList() {
        return list;
    }
}
