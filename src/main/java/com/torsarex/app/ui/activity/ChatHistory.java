/*
 * Shows a two-page chat screen, making sure the chat client is logged in before the pages are
 * built. initViewsAndEvents binds the views, sets a preference flag and calls CheckConnect. If the
 * client is already connected, CheckConnect posts INIT at once; otherwise it logs in with the
 * stored credentials and posts INIT only on success. The handler then runs init, which creates
 * both chat fragments, attaches them to the pager and keeps the radio tabs and pages in step.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.fragment.ChatFragment;
import com.torsarex.app.utils.DESUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatHistory extends BaseActivity {
	public static final int STATUE_TAB1 = 1;
	public static final int STATUE_TAB2 = 2;

	/**
	 * Starts the screen with no extras; getBundleExtras ignores any extras it receives.
	 */
	public static void actionStart(Context context) {
		Intent intent = new Intent(context, ChatHistory.class);
		context.startActivity(intent);
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_chathistory;
	}

	@Override
	protected void initViewsAndEvents() {
		orderVP = $(R.id.orderVP);
		groupOrder = $(R.id.ordergroup);
		btnTab1 = $(R.id.tab1);
		btnTab2 = $(R.id.tab2);
		CustomPreferences.sethuanxin_history(true);
		CheckConnect();

	}

	/**
	 * This handler is bound to the Looper of the thread that constructs the activity. Sending INIT
	 * through it runs init on that thread, whatever thread the login callback arrives on.
	 */
	private Handler hander = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case INIT:
				init();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}

	};
	/**
	 * INIT is the only message handled; other what values fall through to the default case.
	 */
	final int INIT = 1;
	RadioButton btnTab1, btnTab2;
	ViewPager orderVP;
	List<Fragment> couponFragment = new ArrayList<Fragment>();
	RadioGroup groupOrder;
	/**
	 * initRadioBtn reads this to choose the first checked tab: 1 checks tab1, 2 checks tab2, and
	 * any other value checks neither.
	 */
	int entrystatus;
	final String IXIANSHENGDINGZHI = "ixianshengdingzhi";
	private UserInfoModel userInfo;
	private String dapeishiID;

	/**
	 * Each call appends one fragment, so call order sets the page index. With linkWho true, the
	 * peer is "steward" plus the admin user id, so admin id 7 gives "steward7". If no user is
	 * stored, the previous dapeishiID is reused, which is null on the first call.
	 */
	public void addFragment(boolean linkWho) {
		userInfo = CustomPreferences.getUserInfo();
		EaseChatFragment chatFragment = new ChatFragment();
		// 传入参数
		Bundle args = new Bundle();
		args.putInt("chatType", 1);
		if (linkWho) {
			if (userInfo != null) {
				dapeishiID = "steward" + userInfo.getAdminUserId();
			}
			args.putString("userId", dapeishiID);
		} else {
			args.putString("userId", IXIANSHENGDINGZHI);
		}
		chatFragment.setArguments(args);

		couponFragment.add(chatFragment);
	}

	public void init() {

		// The true call comes first, so page 0 matches tab1 and page 1 matches tab2, as both
		// listeners expect.
		addFragment(true);
		addFragment(false);
		orderVP.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),
				couponFragment));
		orderVP.addOnPageChangeListener(new MyPagerChangeListener());
		// A limit of 3 is above the page count, so both fragments stay alive while switching tabs.
		orderVP.setOffscreenPageLimit(3);

		initRadioBtn();
	}

	private String currentUsername = "";
	private String currentPassword = "";

	public void CheckConnect() {

		if (!EaseCommonUtils
				.isNetWorkConnected(ChatHistory.this.getContext())) {
			Toast.makeText(getContext(), R.string.sweetaLert_dialog_neterror_content, 0).show();
		} else {
			if (EMClient.getInstance().isConnected()) {
				Message message = Message.obtain();
				message.what = INIT;
				hander.sendMessage(message);
			} else {
				userInfo = CustomPreferences.getUserInfo();
				if (userInfo != null) {
					// The username is "user" plus the id, so id 42 gives "user42". The stored
					// password is encrypted and is decrypted before login; if either value is
					// empty, the method returns without logging in.
					currentUsername = "user" + userInfo.getId();
					currentPassword = userInfo.getPassword();
					if (currentUsername == null || currentUsername.equals("")
							|| currentPassword == null
							|| currentPassword.equals("")) {
						return;
					}
					String password = "";
					try {
						password = DESUtil.decrypt(userInfo.getPassword(),
								"YOUR_DES_KEY");
					} catch (Exception e) {
					}
					currentPassword = password;

				}
				// When no user is stored, login is still attempted with the fields' initial empty
				// values.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						EMClient.getInstance().login(
								currentUsername,
								currentPassword,
								new EMCallBack() {// 回调

									@Override
									public void onProgress(int progress,
											String status) {

										// Callbacks may not arrive on the UI thread, so every
										// dialog change is routed through runOnUiThread.
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												mDialog.showLoadingDialog();
											}
										});

									}

									@Override
									public void onError(int code, String message) {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												mDialog.closeDialog();
												Toast.makeText(getContext(), getString(com.hyphenate.easeui.R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
											}
										});
									}

									@Override
									public void onSuccess() {
										// Conversations are loaded before INIT is sent, so they
										// are in place before init builds the chat pages.
										EMClient.getInstance().chatManager()
												.loadAllConversations();

										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												mDialog.closeDialog();
											}
										});
										Message message = Message.obtain();
										message.what = INIT;
										hander.sendMessage(message);
									}
								});
					}
				});
			}
		}
	}

	/**
	 * The radio listener moves the pager, and MyPagerChangeListener checks the matching button, so
	 * both controls stay in step.
	 */
	private void initRadioBtn() {

		groupOrder
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup arg0, int arg1) {
						switch (arg1) {
						case R.id.tab1:
							orderVP.setCurrentItem(0);
							break;
						case R.id.tab2:
							orderVP.setCurrentItem(1);
							break;
						}
					}
				});

		switch (entrystatus) {

		case STATUE_TAB1:
			btnTab1.setChecked(true);
			break;
		case STATUE_TAB2:
			btnTab2.setChecked(true);
			break;

		}
	}

	/**
	 * The adapter keeps the activity's list itself rather than a copy; getItem returns null when
	 * no list was given.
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
		public Fragment getItem(int arg0) {
			return fragments != null ? fragments.get(arg0) : null;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

	}

	/****
	 * page切换监听类
	 */

	class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * Checking the button fires the radio listener, which sets the pager to the page it
		 * already shows.
		 */
		@Override
		public void onPageSelected(int arg0) {
			switch (arg0) {
			case 0:
				btnTab1.setChecked(true);
				break;
			case 1:
				btnTab2.setChecked(true);
				break;

			}
		}
	}
}
