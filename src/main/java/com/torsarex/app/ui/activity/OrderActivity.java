/*
 * Shows three OrderFragment pages in a ViewPager, with a RadioGroup of three tabs and three
 * indicator views, yue_1 to yue_3, kept in step with the current page. Checking a tab moves the
 * pager through the group's listener. Changing the page rechecks the matching tab and shows only
 * its indicator through MyPagerChangeListener, so each control drives the other. The optional
 * status extra picks the starting tab, and the title bar's right text opens OrderListActivity.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {
    /**
     * These are values of the status extra, not page indexes: 1, 3 and 4 select pages 0, 1 and 2
     * in initRadioBtn. OrderPayActivity opens this screen with STATUE_TAB2 after a failed payment.
     */
    public static final int STATUE_TAB1 =1;
    public static final int STATUE_TAB2 =3;
    public static final int STATUE_TAB3 =4;
    ViewPager orderVP;
    List<Fragment> orderFragment = new ArrayList<>();
    RadioGroup groupOrder;
    RadioButton btnTab1;
    RadioButton btnTab2;
    RadioButton btnTab3;

    private View yue_1;
    private View yue_2;
    private View yue_3;
    private View yue_4;

    int entrystatus;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing status reads as -1, which matches no case in initRadioBtn, so the pager starts
        // on page 0 and the indicators keep the visibility the layout gives them.
        entrystatus = extras.getInt("status",-1);
    }
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, OrderActivity.class);
        context.startActivity(intent);
    }

    public static void actionStart(Context context,int status) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("我的订单", true).setRightText("积分订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, OrderListActivity.class)); // the points-mall orders
            }
        });
        orderVP = $(R.id.orderVP);
        groupOrder = $(R.id.ordergroup);
        btnTab1= $(R.id.tab1);
        btnTab2=$(R.id.tab2);
        btnTab3 =$(R.id.tab3);
        yue_1 = $(R.id.yue_1);
        yue_2 = $(R.id.yue_2);
        yue_3 =$(R.id.yue_3);
        // The order of adds fixes the page order: the fragments are built with -1, 0 and 1 for
        // pages 0, 1 and 2, and the index mapping in initRadioBtn and onPageSelected relies on
        // that order.
        orderFragment.add(OrderFragment.newInstance(-1));
        orderFragment.add(OrderFragment.newInstance(0));
        orderFragment.add(OrderFragment.newInstance(1));
        orderVP.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), orderFragment));
        orderVP.addOnPageChangeListener(new MyPagerChangeListener());
        // With three pages, a limit of 3 covers both neighbours of every page, so all three
        // fragments stay alive while swiping.
        orderVP.setOffscreenPageLimit(3);
        // Runs after the adapter is set, so the setCurrentItem triggered by checking the entry tab
        // has pages to move to.
        initRadioBtn();
    }

    private void initRadioBtn() {
        // Checking a radio button moves the pager to its page.
        groupOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than tab1 or tab2 maps to page 2.
                orderVP.setCurrentItem(checkedId == R.id.tab1 ? 0 : checkedId == R.id.tab2 ? 1 : 2);
            }
        });
        // Checking the entry tab's radio button also moves the pager (listener above).
        switch (entrystatus){
            case STATUE_TAB1:
                yue_1.setVisibility(View.VISIBLE);
                yue_2.setVisibility(View.INVISIBLE);
                yue_3.setVisibility(View.INVISIBLE);
                btnTab1.setChecked(true);
                break;
            case STATUE_TAB2:
                yue_2.setVisibility(View.VISIBLE);
                yue_1.setVisibility(View.INVISIBLE);
                yue_3.setVisibility(View.INVISIBLE);
                btnTab2.setChecked(true);
                break;
            case STATUE_TAB3:
                yue_3.setVisibility(View.VISIBLE);
                yue_2.setVisibility(View.INVISIBLE);
                yue_1.setVisibility(View.INVISIBLE);
                btnTab3.setChecked(true);
                break;
        }
    }


    /**
     * Serves fragments from the list it was given; it keeps a reference to the activity's list, so
     * the instances are the ones the activity added.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // With the single-argument constructor the list stays null, and getItem returns null.
            return (fragments != null) ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // CompoundButton ignores setChecked(true) on a button that is already checked, so
            // after a tap no further listener call follows. After a swipe, the check fires
            // onCheckedChanged, which asks for the page already shown.
            switch (position) {
                case 0:
                    yue_1.setVisibility(View.VISIBLE);
                    yue_2.setVisibility(View.INVISIBLE);
                    yue_3.setVisibility(View.INVISIBLE);
                    btnTab1.setChecked(true);

                    break;
                case 1:
                    yue_2.setVisibility(View.VISIBLE);
                    yue_1.setVisibility(View.INVISIBLE);
                    yue_3.setVisibility(View.INVISIBLE);
                    btnTab2.setChecked(true);
                    break;
                case 2:
                    yue_3.setVisibility(View.VISIBLE);
                    yue_2.setVisibility(View.INVISIBLE);
                    yue_1.setVisibility(View.INVISIBLE);
                    btnTab3.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


}
