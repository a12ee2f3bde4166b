/*
 * Wraps the buyer show list; buyerShowList is null if the field was never filled.
 */
package com.torsarex.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 买家秀列表
 */
public class MaijiaxiuInfoModel implements Serializable {
    private List<MaijiaxiuContent> buyerShowList;

    public List<MaijiaxiuContent> getBuyerShowList() {
        return buyerShowList;
    }
}
