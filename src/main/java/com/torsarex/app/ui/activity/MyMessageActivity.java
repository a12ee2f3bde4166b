/*
 * Shows a two-tab message center in which a radio group and a ViewPager stay in step: checking a
 * tab moves the pager, and swiping the pager checks the matching tab. initViewsAndEvents binds the
 * title bar and the two radio buttons and sets their texts. It then calls initRadioBtn to attach
 * the group listener, and initValue to build the fragment list and the pager. Page 0 is the
 * system-message fragment and page 1 the user's own messages, matching the rdoTroduce and rdoInfo
 * buttons.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.fragment.MyMessageFragment;
import com.torsarex.app.ui.fragment.SysMessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息   消息中心
 */

public class MyMessageActivity extends BaseActivity {
	RadioGroup rdobtn;
	RadioButton rdoTroduce, rdoPingjia;
	ViewPager vpMaster;

	/**
	 * Page list that FragAdapter holds by reference; its order fixes which tab index shows which
	 * fragment.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();


	/**
	 * Starts the screen with no extras, which is why getBundleExtras has nothing to read.
	 */
	public static void actionStart(Context context) {
		Intent i = new Intent(context, MyMessageActivity.class);
		context.startActivity(i);
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_wodexiaoxi;
	}

	@Override
	protected void initViewsAndEvents() {
		initTitleBar("消息中心",
		             true);
		rdoTroduce = $(R.id.rdoTroduce);
		rdobtn = $(R.id.radioGropMaster);
		rdoTroduce = $(R.id.rdoTroduce);
		rdoPingjia = $(R.id.rdoInfo);
		rdoTroduce.setText(R.string.xitongxiaoxi);
		rdoPingjia.setText(R.string.wodexiaoxi);

		// The listener attached here reads vpMaster only when a tab's checked state changes, and
		// by then initValue has assigned it.
		initRadioBtn();
		initValue();

	}

	protected void initValue() {
		SysMessageFragment mif2 = SysMessageFragment.newInstance();
		// The pager holds the system messages and my messages, one page per tab.
		fragments.add(mif2);
		fragments.add(MyMessageFragment.newInstance());
		FragAdapter adapter = new FragAdapter(getSupportFragmentManager(),
		                                      fragments);
		vpMaster = (ViewPager) findViewById(R.id.yuyue_viewpager);
		vpMaster.setAdapter(adapter);
		vpMaster.addOnPageChangeListener(new MyPagerChangeListener());
		// Keeps one page on each side of the current one alive, so with two pages both fragments
		// stay created while swiping.
		vpMaster.setOffscreenPageLimit(1);

	}

	/**
	 * 初始化切换按钮
	 */
	private void initRadioBtn() {

		rdobtn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()

		                                  {

			                                  @Override
			                                  public void onCheckedChanged(RadioGroup group, int checkedId) {
				                                  // Maps the tab id to a page index: rdoTroduce goes
				                                  // to 0 and rdoInfo to 1, and any other id is
				                                  // ignored.
				                                  switch (checkedId) {

					                                  case R.id.rdoTroduce:
						                                  vpMaster
								                                  .setCurrentItem(0);
						                                  break;

					                                  case R.id.rdoInfo:
						                                  vpMaster
								                                  .setCurrentItem(1);

						                                  break;
				                                  }
			                                  }


		                                  }

		);
	}

	class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int index) {
			// Checking the button fires the group listener, which asks the pager for the page it
			// is already showing.
			switch (index) {

				case 0:

					rdoTroduce.setChecked(true);
					break;

				case 1:
					rdoPingjia.setChecked(true);
					break;
			}
		}
	}

	/**
	 * Pager adapter over a list passed in by the caller; the count and each position come straight
	 * from that list, so a position must be below its size.
	 */
	class FragAdapter extends FragmentPagerAdapter {

		private List<Fragment> mFragments;


		public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			mFragments = fragments;

		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}
	}
}
