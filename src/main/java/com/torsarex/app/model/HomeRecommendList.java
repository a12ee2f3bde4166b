/*
 * Adds the recommended product list to the paging fields from PageBaseInfo; list is null until
 * filled.
 */
package com.torsarex.app.model;

import com.torsarex.app.ui.adapter.PageBaseInfo;
import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 首页推荐商品列表
 */
public class HomeRecommendList extends PageBaseInfo implements Serializable {
    private List<HomeRecommend> list;

    public List<HomeRecommend> getList() {
        return list;
    }
}
