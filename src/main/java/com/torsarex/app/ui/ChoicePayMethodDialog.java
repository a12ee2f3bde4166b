/*
 * Dialog that lets the user pick one of two payment methods with radio buttons. It preselects the
 * method given at construction and passes the chosen type to the caller's listener on confirm.
 * Cancel only dismisses, without calling the listener.
 */
package com.torsarex.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

/**
 * 选择支付方式弹框
 *
 */

public class ChoicePayMethodDialog extends Dialog {

	TextView tvCancel;
	TextView tvConfirm;
	RadioButton rbZhiFuBao;
	RadioButton rbWeiXin;
	public static final int WEIXINZHIFU = 0;
	public static final int ZHIFUBAO = 1;
	/**
	 * Read only in onCreate, to preselect a button; any value other than the two constants leaves
	 * both buttons unchecked.
	 */
	public int defaultType = 1;
	public interface OnMyCusListtener {
		public void ok(int type);
	}

	OnMyCusListtener mylistener;

	/**
	 * @param defaultType  0表示微信支付；1表示支付宝
	 */
	public ChoicePayMethodDialog(Context context,int defaultType, OnMyCusListtener myListener) {
		super(context, R.style.choice_pay_dialog);
		mylistener = myListener;
		this.defaultType = defaultType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_dialog_choicepaymethod);
		tvCancel = (TextView) findViewById(R.id.btncancel);
		tvConfirm = (TextView) findViewById(R.id.btnconfim);
		rbZhiFuBao = (RadioButton) findViewById(R.id.zhifubao);
		rbWeiXin = (RadioButton) findViewById(R.id.weixin);
		findViewById(R.id.btncancel).setOnClickListener(onClick);
		findViewById(R.id.btnconfim).setOnClickListener(onClick);
		switch (defaultType){
			case WEIXINZHIFU:
				rbWeiXin.setChecked(true);
				break;
			case ZHIFUBAO:
				rbZhiFuBao.setChecked(true);
				break;
		}
	}

	/**
	 * Confirm reports the choice before dismissing; mylistener must be non-null or the confirm
	 * click throws.
	 */
	View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnconfim:
				mylistener.ok(getChosedType());
				dismiss();
				break;
			case R.id.btncancel:
				dismiss();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Anything other than the ZHIFUBAO button being checked counts as WEIXINZHIFU, so with neither
	 * checked, confirm reports 0.
	 */
	private int getChosedType(){
		return  rbZhiFuBao.isChecked()?ZHIFUBAO:WEIXINZHIFU;
	}
}
