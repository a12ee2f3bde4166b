/*
 * Shows MydataFragment and ReportFragment as two pages in a ViewPager, with a two-button
 * RadioGroup acting as tabs. Checking a button moves the pager and swaps the two indicator views.
 * Swiping the pager checks the matching button and swaps the indicators the same way, so both
 * controls stay in step. Fragments are created once in initValue and served by index through
 * FragAdapter.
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
import com.torsarex.app.ui.fragment.MydataFragment;
import com.torsarex.app.ui.fragment.ReportFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDataActivity extends BaseActivity {
    RadioButton rdoPingjia,rdoTroduce;
    ViewPager vpMaster;
    View yue_1,yue_2;
    RadioGroup rdobtn;
    List<Fragment> fragments=new ArrayList<Fragment>();
    public static void actionStart(Context context){
        Intent i = new Intent(context,MyDataActivity.class);
        context.startActivity(i);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wodeyuyue;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar(R.string.wodeshuju,true);
        rdoTroduce=$(R.id.rdoTroduce);
        rdobtn=$(R.id.radioGropMaster);
        yue_1=$(R.id.yue_1);
        yue_2=$(R.id.yue_2);
        rdoTroduce= $(R.id.rdoTroduce);
        rdoPingjia=$(R.id.rdoInfo);
        rdoTroduce.setText(R.string.celiangshuju);
        rdoPingjia.setText(R.string.xingxiangbaogao);
        // The radio listener is attached before initValue assigns vpMaster, so no check change may
        // happen between these two calls.
        initRadioBtn();
        initValue();
    }
    protected void initValue(){
        MydataFragment mif = MydataFragment.newInstance();
        ReportFragment mif2 = ReportFragment.newInstance();
        fragments.add(mif);
        fragments.add(mif2);
        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments);
        vpMaster= (ViewPager) findViewById(R.id.yuyue_viewpager);
        vpMaster.setAdapter(adapter);
        vpMaster.addOnPageChangeListener(new MyPagerChangeListener());
        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        vpMaster.setOffscreenPageLimit(1);
    }
    /**
     * viewpage监听 滚动
     */
    class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int i) {
            switch ( i) {
                case 0:
                    yue_1.setVisibility(View.VISIBLE);
                    yue_2.setVisibility(View.INVISIBLE);
                    rdoTroduce.setChecked(true);
                    break;
                case 1:
                    yue_2.setVisibility(View.VISIBLE);
                    yue_1.setVisibility(View.INVISIBLE);
                    rdoPingjia.setChecked(true);
                    break;

            }
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }
    /**
     * radiobtn的选择
     */
    private void initRadioBtn() {
        rdobtn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The indicators are set here as well as in onPageSelected, so whether the user
                // taps or swipes, they end up consistent.
                switch (i){
                    case R.id.rdoTroduce:
                        yue_1.setVisibility(View.VISIBLE);
                        yue_2.setVisibility(View.INVISIBLE);
                        vpMaster.setCurrentItem(0);
                        break;
                    case R.id.rdoInfo:
                        yue_2.setVisibility(View.VISIBLE);
                        yue_1.setVisibility(View.INVISIBLE);
                        vpMaster.setCurrentItem(1);
                        break;
                }
            }
        });
    }
    /**
     * viewPage数据加载
     */
    class FragAdapter extends FragmentPagerAdapter {

        /**
         * Holds the activity's own list rather than a copy, so getCount follows that list's size.
         */
        private List<Fragment> mFragments;

        public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }
        @Override
        public Fragment getItem(int position) {
            // Positions follow the order of adding in initValue: 0 is MydataFragment and 1 is
            // ReportFragment.
            return mFragments.get(position);
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
