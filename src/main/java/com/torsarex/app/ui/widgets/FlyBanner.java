/*
 * Turns a list of image URLs into BannerViewData items and hands them to BannerPager, which does
 * the paging, dots and auto play.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.torsarex.app.ui.widgets.bannerpager.BannerPager;
import com.torsarex.app.ui.widgets.bannerpager.BannerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 按图片地址列表轮播的轮播图（即 BannerPager）。
 */
public class FlyBanner extends BannerPager {

    public FlyBanner(Context context) {
        super(context);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagesUrl(List<String> urls) {
        List<BannerViewData> data = new ArrayList<>();
        if (urls != null) {
            // The same URL fills both constructor arguments of BannerViewData.
            for (String url : urls) data.add(new BannerViewData(url, url));
        }
        // A null or empty list still goes through setData, which clears the old pages and dots.
        setData(data);
    }
}
