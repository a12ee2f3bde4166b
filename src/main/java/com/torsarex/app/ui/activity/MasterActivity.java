/*
 * Shows one master's (量体师) profile, looked up by the id passed through actionStart, and lets the
 * user book a measurement, call the listed number or open the linked store. initViewsAndEvents
 * binds the views and starts the getMaster request. Its success callback stores the model and
 * franchisee id, then calls handleData, which fills the header and builds a two-page ViewPager of
 * introduction and reviews. The radio group and the pager listener keep each other and the two
 * underline views yue_1 and yue_2 in step. Booking passes the loaded masterModel on, so it relies
 * on that load having finished.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.MasterModel;
import com.torsarex.app.model.TimeData;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.fragment.MasterIntroduceFragment;
import com.torsarex.app.ui.fragment.MasterPingjiaFragment;
import com.torsarex.app.ui.xf.ExperencelDetailsActivity;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.torsarex.app.utils.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/** 量体师
 * 
 *
 */
public class MasterActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set only in the getMaster success callback, so it stays null until then; getServiceTime
	 * hands it to the booking screen.
	 */
	MasterModel masterModel;
	TextView masterPhone;
	TextView masterName;
	TextView masterAddr;

	ImageView headImg;
	View yue_1,yue_2;
	/**
	 * Read from the "masterId" extra; getInt yields 0 when that extra is absent.
	 */
	int masterId;
	/**
	 * Franchisee id copied from the loaded model; the dpdz click opens the store with it, so it is
	 * null before the load succeeds.
	 */
	String ids;
	Button btnYuYue;
	LinearLayout dpdz,dpdh;//店铺地址 店铺电话
	/**
	 * The FragAdapter reads this same list object; handleData appends the introduction and then
	 * the reviews, fixing them at positions 0 and 1, which the tab and page-change code rely on.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Stores the id under "masterId", the key getBundleExtras reads back.
	 */
	public static void actionStart(Context mContext,int userId){
		Intent intent = new Intent(mContext, MasterActivity.class);
		intent.putExtra("masterId", userId);
		mContext.startActivity(intent);
	}
	
	LinearLayout linTitleShopCart;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_yuyue://预约量体


			// Without stored user info the booking stops here; confirming the dialog opens the
			// login screen instead.
			if (CustomPreferences.getUserInfo() == null) {
				mDialog.showConfirmDialog(null,"您没有登陆", new Runnable() {
					@Override
					public void run() {
						XLoginActivity.actionStart(mContext,-1);
						return;
					}
				});
				return;
			}

				getServiceTime();

			break;


		case R.id.dpdh://打电话
		// Taken from the text handleData put into the phone view, so once loaded it is the
		// master's account number.
		String number=masterPhone.getText().toString();

			mDialog.showConfirmDialog(null,"确认拨打电话"+number, new Runnable() {
				@Override
				public void run() {
					// Seven characters or fewer dial nothing after confirming: "1234567" is
					// ignored, while "12345678" starts a direct call via ACTION_CALL.
					if(number.length()>7){
						Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));//uri为你要拨打的电话号码
						startActivity(intent);

					}



				}
			});


			break;
		case R.id.dpdz:
			// A failure to launch the store screen is only logged, so the click then has no
			// visible effect.
			try {
				ExperencelDetailsActivity.actionStart(mContext,ids);
			}catch (Exception e){
				Log.e("体验店详情", "体验店详情");
			}

			break;
			
		}
	}

	/**
	 * The server time is fetched first; success closes the loading dialog and opens the booking
	 * screen with the master model and that time, while failure swaps the loader for the error
	 * message.
	 */
	private void getServiceTime() {
		mDialog.showLoadingDialog();

		RequestApi.generateServiceTime(new RequestApi.ResponseMoldel<TimeData>() {
			@Override
			public void onTokenFail() {

			}

			@Override
			public void onFailure(int code, String errorMsg) {
				mDialog.showMsgDialog(null, errorMsg);
			}

			@Override
			public void onSuccess(TimeData data) {

				mDialog.closeDialog();
				ServiceTimeSelectActivity.actionStart(mContext, masterModel,data.getSystemTime());

			}
		});
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		masterId = extras.getInt("masterId");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_master;
	}

	@Override
	protected void initViewsAndEvents() {
		initTitleBar(R.string.quanlityuser, true);
		// Only logs the screen size; the values are not kept.
		inin();
		masterName = $(R.id.master_name);
		masterPhone = $(R.id.master_phone);
		yue_1 = $(R.id.yue_1);
		yue_2 = $(R.id.yue_2);
		masterAddr = $(R.id.master_addr,this);
		rdoTroduce = $(R.id.rdoTroduce);
		initMaster();
		headImg = $(R.id.master_head_img);
		rdobtn = $(R.id.radioGropMaster);
		rdoTroduce = $(R.id.rdoTroduce);
		rdoPingjia = $(R.id.rdoInfo);
		// The two-argument $ with this is used for the three views whose ids onClick switches on.
		btnYuYue=$(R.id.btn_yuyue,this);
		dpdz=$(R.id.dpdz,this);
		dpdh=$(R.id.dpdh,this);
		linTitleShopCart=$( R.id.linTitleShopCart );
		// Tabs can be tapped before the pager exists, which is why the listener checks vpMaster
		// for null.
		initRadioBtn();
	}

	public void inin(){
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;     // 屏幕宽度（像素）
		int height = metric.heightPixels;   // 屏幕高度（像素）
		Log.e("动态获取宽高", "动态获取宽高"+width);
		Log.e("动态获取宽高", "动态获取宽高"+height);
	}

	 

	/**
	 * The franchisee id and model are saved before handleData so the click handlers can use them;
	 * a token failure shows the token dialog instead.
	 */
	private void initMaster() {
		mDialog.showLoadingDialog();
		RequestApi.getMaster(masterId,
				new RequestApi.ResponseMoldel<MasterModel>() {
					@Override
					public void onTokenFail() {
						mDialog.showTokenFailDialog();
					}

					@Override
					public void onFailure(int code, String errorMsg) {
						mDialog.showMsgDialog(null, errorMsg);
					}

					@Override
					public void onSuccess(MasterModel data) {
						Log.e("量体师","量体师222--------------------------"+data);
						ids=data.getFranchiseeId();
						mDialog.closeDialog();
						masterModel = data;
						handleData(data);
					}
				});
	}

	RadioGroup rdobtn;
	RadioButton rdoTroduce;
	RadioButton rdoPingjia;
	ViewPager vpMaster;

	/**
	 * Concatenating with "" turns a null franchisee name into the text "null" rather than
	 * throwing.
	 */
	protected void handleData(MasterModel data) {
		ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext,data.getImageUrl(),headImg);
		masterName.setText(data.getUserName());
		masterPhone.setText(data.getAccountNo());
		masterAddr.setText("" + data.getFranchiseeName());
		MasterIntroduceFragment mif = MasterIntroduceFragment.newInstance();
		mif.setData(data);
		fragments.add(mif);
		
		MasterPingjiaFragment mpj = MasterPingjiaFragment.newInstance();
		mpj.setData(data);
		fragments.add(mpj);
		
		// The adapter holds the same list object, so whatever is in fragments is what it serves.
		FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments);
		
		vpMaster = (ViewPager) findViewById(R.id.quanlity_viewpager);

		vpMaster.setAdapter(adapter);
		vpMaster.addOnPageChangeListener(new MyPagerChangeListener());
		// A limit of 1 keeps the neighbouring page alive; with only two pages both stay created.
		vpMaster.setOffscreenPageLimit(1);
	}

	// 指化器添加
	private void initRadioBtn() {

		rdobtn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Tab 0 shows the introduction and underline yue_1, and tab 1 shows the reviews
				// and yue_2; setCurrentItem is skipped while the pager has not been built.
				switch (checkedId) {
				case R.id.rdoTroduce:
					if (vpMaster != null) {
						vpMaster.setCurrentItem(0);
					}
					yue_1.setVisibility(View.VISIBLE);
					yue_2.setVisibility(View.INVISIBLE);
					break;
				case R.id.rdoInfo:

					yue_1.setVisibility(View.INVISIBLE);
					yue_2.setVisibility(View.VISIBLE);
					if (vpMaster != null) {
						vpMaster.setCurrentItem(1);
					}
					break;

				default:
					break;
				}
			}
		});
	}
	/**
	 * Mirrors swipes back onto the radio group; checking a button also fires the group listener,
	 * which requests the page already shown and sets the same underline states.
	 */
	class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageSelected(int arg0) {
			switch (arg0) {
			case 0:
				rdoTroduce.setChecked(true);
				yue_1.setVisibility(View.VISIBLE);
				yue_2.setVisibility(View.INVISIBLE);
				break;

			case 1:
				rdoPingjia.setChecked(true);
				yue_1.setVisibility(View.INVISIBLE);
				yue_2.setVisibility(View.VISIBLE);
				break;

			}
		}
	}

	/**
	 * FragmentPagerAdapter keeps created fragments in the manager, so getItem runs only for a
	 * position whose fragment is not already there.
	 */
	class FragAdapter extends FragmentPagerAdapter {
		private List<Fragment> mFragments;

		public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			mFragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}
	}
}
