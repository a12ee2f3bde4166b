/*
 * Builds the main screen: a ViewPager of six fragments with a row of text tabs below it, one tab
 * per page. addTab keeps the fragment list and the tab list in the same order, so index i in each
 * refers to the same page. Tapping a tab moves the pager. Moving the pager, by swipe or by tap,
 * recolours the tabs through changeSelectItem.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.fragment.FragAdapter;
import com.torsarex.app.ui.fragment.HDFragment;
import com.torsarex.app.ui.fragment.MainTabHomeFragment;
import com.torsarex.app.ui.fragment.MainTabMyFragment;
import com.torsarex.app.ui.xfragment.HomeFragment;
import com.torsarex.app.ui.xfragment.StyleFragment;
import com.torsarex.app.ui.xfragment.WardrobeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页: 底部标签切换首页、风格、商城、衣橱、我的
 */
public class MainActivity extends BaseActivity {

    private ViewPager mViewPager;
    private LinearLayout linTabs;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();

    /**
     * 回到首页; 退出登录或登录失效后重新打开
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets this be started from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        mViewPager = $(R.id.main_viewpager);
        linTabs = $(R.id.linTabs);
        addTab(HomeFragment.newInstance(), R.string.main_text_tab1);
        addTab(StyleFragment.newInstance(), R.string.main_tab_style);
        addTab(MainTabHomeFragment.newInstance(), R.string.main_text_tab2);
        addTab(HDFragment.newInstance(), R.string.tab_hd);
        addTab(WardrobeFragment.newInstance(), R.string.main_tab_wardrobe);
        addTab(MainTabMyFragment.newInstance(), R.string.main_text_tab3);
        mViewPager.setAdapter(new FragAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps every page's fragment alive instead of letting the
        // pager destroy and rebuild them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeSelectItem(position);
            }
        });
        // The listener only fires on a change of page, so the first page is highlighted by hand
        // here.
        changeSelectItem(0);
    }

    private void addTab(Fragment fragment, int titleRes) {
        // The index is taken before the add, so it equals this fragment's position in the pager.
        final int index = fragments.size();
        fragments.add(fragment);
        TextView tab = new TextView(this);
        tab.setText(titleRes);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false switches pages without the scroll animation.
                mViewPager.setCurrentItem(index, false);
            }
        });
        // Width 0 with weight 1 gives all tabs equal shares of the row.
        linTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
    }

    private void changeSelectItem(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            // Only the tab at position gets the selected colour; every other tab is reset, so
            // exactly one tab stays highlighted.
            tabs.get(i).setTextColor(getResources().getColor(i == position
                    ? R.color.main_more_text_color : R.color.main_tab_text_noselect));
        }
    }
}
