/*
 * Screen where the user types text and sends it either as a comment tied to a subscribe id (type
 * pinglun) or as general feedback (type fankui). actionStart with an id and a type stores both as
 * intent extras. getBundleExtras reads them, and initViewsAndEvents then uses the type to choose
 * the title, hint and button text. onClick rejects empty text, shows a loading dialog and calls
 * the RequestApi method for the type, whose callback then closes or follows up that dialog.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.SettingActivity;
import com.torsarex.app.utils.ValidateUtil;

import de.greenrobot.event.EventBus;

/**
 * 提交意见
 * 
 */
public class OptionActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Type codes compared against the typeId extra. Any other value, including the 0 that getInt
	 * returns when the extra is absent, matches neither branch in initViewsAndEvents or onClick.
	 */
	public static final int fnoid = -1;
	public static final int pinglun = 1;
	public static final int fankui = 2;
	TextView textSend, editOpinion;
	String subscribeId;
	private int type;

	public static void actionStart(Context context) {
		Intent i = new Intent(context, OptionActivity.class);
		context.startActivity(i);
	}
	
	public static void actionStart(Context context, int subscribeId, int type) {
		Intent i = new Intent(context, OptionActivity.class);
		i.putExtra("typeId", type);
		i.putExtra("subscribeId", subscribeId);
		context.startActivity(i);
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

		type = extras.getInt("typeId");
		// The int extra is turned into a string here for generateaddComments, so a missing extra
		// becomes "0".
		subscribeId = "" + extras.getInt("subscribeId");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_opinion;
	}

	@Override
	protected void initViewsAndEvents() {
		textSend = (TextView) $(R.id.textSend, this);
		editOpinion = (TextView) $(R.id.editOpinion);
		if (type == fankui) {
			initTitleBar("反馈", true);
			editOpinion.setHint("请留下您宝贵的意见");
		}
		if (type == pinglun) {
			initTitleBar("评价量体师", true);
			editOpinion.setHint("请输入您对量体师的评价");
			textSend.setText("发布");
		}
	}

	@Override
	public void onClick(View v) {
		// The empty check runs before the view id is inspected, so it applies to every click
		// routed here.
		if (ValidateUtil.isEmpty(editOpinion.getText().toString())) {
			mToast.showMessage("输入信息不能为空", 1000);
		} else {
			switch (v.getId()) {
			case R.id.textSend:
			    mDialog.showLoadingDialog();
				// 评论量体师
				if (type == pinglun) {
					mDialog.showLoadingDialog();
					RequestApi.generateaddComments(subscribeId,
							editOpinion.getText().toString(),
							new RequestApi.ResponseMoldel<Object>() {

								@Override
								public void onTokenFail() {
									mDialog.closeDialog();
								}

								@Override
								public void onFailure(int code, String errorMsg) {
									// On failure the error text is shown through the same mDialog
									// helper, and the screen stays open for another attempt.
									mDialog.showMsgDialog(null, errorMsg);
								}

								@Override
								public void onSuccess(Object data) {
									mDialog.closeDialog();
									mToast.showMessage("评论成功", 1000);
									// Event code 1111 is posted on the default EventBus so that
									// any EventCenter subscriber can react to the new comment
									// before this screen closes.
									EventBus.getDefault().post(
											new EventCenter<Object>(1111));
									finish();

								}
							});
				}
				// 问题反馈
				else if (type == fankui) {
					mDialog.showLoadingDialog();
					RequestApi.addFeedback(editOpinion.getText().toString(),
							new RequestApi.ResponseMoldel<Object>() {

								@Override
								public void onTokenFail() {
									mDialog.closeDialog();
								}

								@Override
								public void onFailure(int code, String errorMsg) {
									mDialog.showMsgDialog(null, errorMsg);
								}

								@Override
								public void onSuccess(Object data) {
									// Feedback success does not finish this screen; confirming the
									// dialog starts SettingActivity on top of it.
									mDialog.showConfirmDialog(null, "反馈成功",
											new Runnable() {

												@Override
												public void run() {
													SettingActivity
															.actionStart(mContext);
												}
											});
								}
							});
				}
				break;
			}
		}

	}

}
