/*
 * Shows SweetAlertDialog popups for one Context and keeps at most one dialog in the dialog field.
 * Each show method first returns if isFinishActivity reports true, then dismisses any showing
 * dialog, then builds and shows a new one, so a later call replaces an earlier popup. Button
 * callbacks dismiss their dialog and post the caller's Runnable to a Handler instead of running it
 * inline. closeDialog dismisses whichever dialog was created last.
 */
package com.torsarex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.widgets.sweetAlert.SweetAlertDialog;
import com.torsarex.app.ui.xfragment.XLoginActivity;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

/**
 * 公共dialog弹出框
 * 
 * 使用注意：dialog关闭时，请使用类里面的closeDialog关闭
 * 
 *
 */
public class DialogUtil {
	/**
	 * The last dialog created by any show method. It is replaced, not reused, on each call.
	 */
	SweetAlertDialog dialog;
	Context mContext;
	
	public DialogUtil(Context context){
		this.mContext = context;
	}
	
	/**
	 * 判断绑定的activity状态
	 * @return
	 */
	public boolean isFinishActivity(){
		// A context that is not an Activity fails the cast and counts as finishing, so no dialog
		// is ever shown for it. An Activity blocks dialogs only while isFinishing() is true.
		try {
			Activity act = (Activity) mContext;
			return act.isFinishing();
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * 显示信息对话框，只有"确定"按钮
	 * 
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 */
	public void showMsgDialog(String title, String content) {
		if(isFinishActivity())
			return;

		// Dismissing before replacing keeps the old dialog from staying on screen once the field
		// no longer refers to it.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// The second argument selects the dialog type. The message, confirm, order and token
		// dialogs pass 0, the retry dialogs pass 1, and the loading dialog passes 5.
		dialog = new SweetAlertDialog(mContext, 0);
		if (title != null)
			dialog.setTitleText(title);

		if (content == null) {
			// A null content hides the content area instead of showing empty text. A null title
			// leaves the title unset.
			dialog.showContentText(false);
		} else {
			dialog.setContentText(content);
		}

		dialog.showCancelButton(false);
		dialog.show();


		//需要自定义文字颜色
		try {
			// Reflection reaches the private mAlert field and its mMessageView to recolor the
			// message text. A missing field is caught and printed, and the default color stays.
			Field mAlert = SweetAlertDialog.class.getDeclaredField("mAlert");
			mAlert.setAccessible(true);
			//获得该成员变量的实例
			Object mAlertController = mAlert.get(dialog);
			Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
			mMessage.setAccessible(true);
			TextView mMessageView = (TextView) mMessage.get(mAlertController);
			mMessageView.setTextColor(Color.parseColor("#ff7e00"));// 设置文字颜色
		}catch (IllegalAccessException e){
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 显示信息对话框，"重试"和"取消"按钮
	 * 
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 * @param retry
	 *            重试回调
	 */
	public void showRetryDialog(String title, String content,
			final Runnable retry) {
		if(isFinishActivity())
			return;

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		String strRetry = mContext.getString(R.string.retry);
		String strCancel = mContext.getString(com.hyphenate.easeui.R.string.cancel);
		dialog = new SweetAlertDialog(mContext, 1);
		if (title != null)
			dialog.setTitleText(title);

		if (content == null) {
			dialog.showContentText(false);
		} else {
			dialog.setContentText(content);
		}

		dialog.setConfirmText(strRetry);
		dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismiss();
				// The retry runs in a later Handler message on the current thread's looper, after
				// the dismiss call has returned.
				new Handler().post(retry);
			}
		});

		dialog.setCancelText(strCancel);
		dialog.show();
	}

	/**
	 * 显示网络错误对话框，"重试"和"取消"按钮
	 * 
	 * @param retry
	 *            重试回调
	 */
	public void showNetErrorRetryDialog(final Runnable retry) {
		if(isFinishActivity())
			return;

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		String strRetry = mContext.getString(R.string.retry);
		String strCancel = mContext.getString(com.hyphenate.easeui.R.string.cancel);
		dialog = new SweetAlertDialog(mContext, 1);
		// The title and content come from fixed string resources, so this dialog takes no text
		// from the caller.
		dialog.setTitleText(mContext.getString(R.string.net_error_title));
		dialog.setContentText(mContext.getString(R.string.net_error));

		dialog.setConfirmText(strRetry);
		dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismiss();
				new Handler().post(retry);
			}
		});

		dialog.setCancelText(strCancel);
		dialog.show();
	}

	/**
	 * 显示信息对话框，"确定"和"取消"按钮
	 * 
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 * @param confirmRun
	 *            确定回调
	 */
	public void showConfirmDialog(String title, String content,
			final Runnable confirmRun) {
		if(isFinishActivity())
			return;

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		String strConfirm = mContext.getString(R.string.confirm);
		String strCancel = mContext.getString(com.hyphenate.easeui.R.string.cancel);
		dialog = new SweetAlertDialog(mContext, 0);
		if (title != null)
			dialog.setTitleText(title);

		if (content == null) {
			dialog.showContentText(false);
		} else {
			dialog.setContentText(content);
		}

		dialog.setConfirmText(strConfirm);
		dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismiss();
				new Handler().post(confirmRun);
			}
		});

		dialog.setCancelText(strCancel);
		dialog.show();
	}
	/**
	 * 显示信息对话框，"去支付"和"取消订单"按钮
	 *
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 * @param confirmRun
	 *            确定回调
	 * @param cancelRun
	 *            取消订单回调
	 */
	public void showSCDialog(String title, String content,
							  final Runnable confirmRun,final Runnable cancelRun) {
		if(isFinishActivity())
			return;

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// The button labels are literal strings here rather than resources.
		String strConfirm = "去支付";
		String strCancel = "取消订单";
		dialog = new SweetAlertDialog(mContext, 0);
		if (title != null)
			dialog.setTitleText(title);

		if (content == null) {
			dialog.showContentText(false);
		} else {
			dialog.setContentText(content);
		}

		dialog.setConfirmText(strConfirm);
		dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismiss();
				new Handler().post(confirmRun);
			}
		});
		// Only this dialog gives the cancel button its own callback. The other dialogs set only
		// the cancel text.
		dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismiss();
				new Handler().post(cancelRun);
			}
		});

		dialog.setCancelText(strCancel);
		dialog.show();
	}

	/**
	 * 加载条对话框
	 */
	public void showLoadingDialog() {
		if(isFinishActivity())
			return;

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// No buttons or listeners are set. closeDialog or any later show call dismisses this
		// dialog.
		dialog = new SweetAlertDialog(mContext, 5);

		dialog.setTitleText(mContext.getString(R.string.sweetaLert_dialog_loading));
		dialog.show();
	}

	/**
	 * Token失效提示弹窗
	 */
	public void showTokenFailDialog() {
		if(isFinishActivity())
			return;

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new SweetAlertDialog(mContext, 0);

		dialog.setTitleText(mContext.getString(R.string.token_fail_title));
		dialog.setContentText(mContext.getString(R.string.token_fail_content));
		dialog.showCancelButton(false);

		dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				// Posts an EventCenter with code -1 on the default EventBus, then starts
				// MainActivity and after it XLoginActivity with argument 0.
				EventBus.getDefault().post(new EventCenter<>(-1));

				MainActivity.actionStart(mContext);
				XLoginActivity.actionStart(mContext, 0);
			}
		});
		dialog.show();
	}

	/**
	 * 关闭对话框
	 */
	public void closeDialog() {
		// Dismisses even when the dialog is not showing. The field keeps its reference afterwards.
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
