/*
 * Shows two tabs of appointments, each a WodeYuYueFragment created with a status constant. A radio
 * group, a ViewPager and two indicator views are kept in step. Checking a tab moves the pager,
 * shows that tab's indicator and hides the other one. Swiping the pager checks the matching tab
 * and moves the indicator the same way. initViewsAndEvents binds the views, attaches the group
 * listener, and then builds the pager in initValue.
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
import com.torsarex.app.ui.fragment.WodeYuYueFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约
 */

public class MyYuYueActivity extends BaseActivity {


	RadioGroup rdobtn;
	RadioButton rdoTroduce, rdoPingjia;
	ViewPager vpMaster;

	/**
	 * Fixed order: index 0 holds the STATUE_RUNNING fragment and index 1 the STATUE_COMPLETED one,
	 * matching the rdoTroduce and rdoInfo tabs.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	private View yue_1;
	private View yue_2;

	public static void actionStart(Context context) {
		Intent i = new Intent(context, MyYuYueActivity.class);
		context.startActivity(i);
	}

	/**
	 * Status values passed to WodeYuYueFragment.newInstance, one for each page.
	 */
	public final static int STATUE_RUNNING = 1;
	public final static int STATUE_COMPLETED = 2;

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_wodeyuyue;
	}

	@Override
	protected void initViewsAndEvents() {
		initTitleBar("我的预约", true);
		rdoTroduce = $(R.id.rdoTroduce);
		rdobtn = $(R.id.radioGropMaster);
		rdoTroduce = $(R.id.rdoTroduce);
		// Indicators under the two tabs; both listeners make one visible and the other invisible
		// together.
		yue_1 = $(R.id.yue_1);
		yue_2 = $(R.id.yue_2);
		rdoPingjia = $(R.id.rdoInfo);

		initRadioBtn();
		initValue();
	}

	protected void initValue() {
		fragments.add(WodeYuYueFragment.newInstance(STATUE_RUNNING));
		fragments.add(WodeYuYueFragment.newInstance(STATUE_COMPLETED));

		FragAdapter adapter = new FragAdapter(getSupportFragmentManager(),
		                                      fragments);
		vpMaster = (ViewPager) findViewById(R.id.yuyue_viewpager);
		vpMaster.setAdapter(adapter);
		vpMaster.addOnPageChangeListener(new MyPagerChangeListener());
		// Keeps the neighbouring page alive, so both status fragments stay created while swiping
		// between them.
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
				                                  switch (checkedId) {

					                                  case R.id.rdoTroduce:
						                                  yue_1.setVisibility(View.VISIBLE);
						                                  // INVISIBLE rather than GONE keeps the hidden
						                                  // indicator's space in the layout.
						                                  yue_2.setVisibility(View.INVISIBLE);
						                                  vpMaster
								                                  .setCurrentItem(0);
						                                  break;

					                                  case R.id.rdoInfo:
						                                  yue_2.setVisibility(View.VISIBLE);
						                                  yue_1.setVisibility(View.INVISIBLE);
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
			// Both this listener and the radio listener set the indicators, so they end up right
			// whichever side starts the change. The setChecked call below also fires the radio
			// listener, which makes the same visibility change again.
			switch (index) {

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
	}

	/**
	 * List-backed pager adapter like the one in the message center; positions index straight into
	 * the fragment list.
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
