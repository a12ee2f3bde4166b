/*
 * Two unrelated static helpers: one formats a double as text with two decimals, the other sizes a
 * ListView to the total height of its rows.
 */
package com.torsarex.app.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;

/**
 * 常用工具
 */
public class CommonUtils {

    /** 保留两位小数（四舍五入），如 12.5 → "12.50" */
    public static String formatDouble(double d) {
        // Going through String.valueOf rounds the shortest decimal text of the double, so 2.675
        // becomes 2.68; the exact binary value lies just below 2.675 and would round down to 2.67.
        return new BigDecimal(String.valueOf(d)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 按所有行的高度设置 ListView 高度（放在 ScrollView 里时用） */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        // AT_MOST with the current width lets rows wrap text as they would on screen; before
        // layout the width is 0, so rows are measured without a width limit.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), listView.getWidth() > 0
                ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is created fresh, with no recycled view, only to be measured.
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) return;
        // Dividers sit only between rows, so n rows add n-1 dividers; e.g. three 100 px rows with
        // a 2 px divider give 304 px.
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
