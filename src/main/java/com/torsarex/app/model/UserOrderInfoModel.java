/*
 * Adds the order list to the paging fields from PageBaseInfo; orderList stays null until filled,
 * so check it before iterating.
 */
package com.torsarex.app.model;

import com.torsarex.app.ui.adapter.PageBaseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 用户订单列表
 */
public class UserOrderInfoModel extends PageBaseInfo implements Serializable {
    private List<UserOrderContent> orderList;

    public List<UserOrderContent> getOrderList() {
        return orderList;
    }
}
