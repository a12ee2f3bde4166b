/*
 * Shows the wardrobe screen as a ViewPager holding one FangAnFragment created with argument 0. The
 * title-bar back icon and back text both close the screen. An optional status extra picks a branch
 * in initRadioBtn, and page changes go through MyPagerChangeListener; both of these only write log
 * lines.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.fragment.FangAnFragment;

import java.util.ArrayList;
import java.util.List;

public class DapeiFanganActivity extends BaseActivity {

    int entrystatus;
    RadioGroup groupOrder;
    ViewPager orderVP;
    View btnTab1;
    View btnTab2;
    ImageView backView;
    TextView back_text;


    /**
     * Starts the screen without a status extra, so entrystatus reads the default -1 and matches no
     * case in initRadioBtn.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DapeiFanganActivity.class);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, int state) {
        Intent intent = new Intent(context, DapeiFanganActivity.class);
        intent.putExtra("status", state);
        context.startActivity(intent);
    }

    List<Fragment> orderFragment = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // -1 marks a launch without a status; 1 and 3 match STATUE_TAB1 and STATUE_TAB2.
        entrystatus = extras.getInt("status",-1);
    }


    public static final int STATUE_TAB1 = 1;
    public static final int STATUE_TAB2 = 3;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dapeifangan;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("我的衣橱", true);
        backView = $(R.id.title_back, onClick);
        back_text = $(R.id.back_text, onClick);
        orderVP = $(R.id.orderVP);
        btnTab1 = $(R.id.tab1);


        // The pager has exactly one page, so the offscreen limit of 3 keeps every page alive.
        orderFragment.add(FangAnFragment.newInstance(0));
        orderVP.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), orderFragment));
        orderVP.addOnPageChangeListener(new MyPagerChangeListener());
        orderVP.setOffscreenPageLimit(3);

        initRadioBtn();


    }


    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_back:
                    finish();
                    break;
                case R.id.back_text:
                    finish();
                    break;

            }
        }
    };

    private void initRadioBtn() {
        switch (entrystatus) {
            // Only STATUE_TAB1 has an effect, a log line; 3 and any other status do nothing.
            case STATUE_TAB1:
                Log.e("第一方法", "走了第一方法");

                break;
            case STATUE_TAB2:

                break;

        }

    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        /**
         * getCount needs the list, so only the two-argument constructor yields a usable adapter.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments != null ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * TabPager 页面切换
     */
    class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only page 0 exists, and selecting it just writes a log line.
            switch (position) {
                case 0:
                    Log.e("第一方法", "0走了第一方法0");
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
