/*
 * Shows appointments as list rows and lets the user complain about or evaluate each one.
 * onCreateViewHolder inflates a row and keeps the two action buttons' default images in their
 * tags. onBindViewHolder fills in the text and avatar, restores those images, then chooses button
 * visibility and done images from the constructor's status and the item's status, evaluate flag
 * and time. The complaint button opens a bottom popup built in showpop, which dims the window
 * through backgroundAlpha, posts the checked reasons and removes the row on success. The context
 * must be an Activity, because the popup and the dimming code cast it to one.
 */
package com.torsarex.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.SubscribeListModel;
import com.torsarex.app.ui.activity.OptionActivity;
import com.torsarex.app.ui.widgets.CustomToast;
import com.torsarex.app.utils.DensityUtils;
import com.torsarex.app.utils.DialogUtil;
import com.torsarex.app.utils.ValidateUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WodeYuYueAdapter extends BaseAdapter<SubscribeListModel, YuYueViewHolder> {

	/**
	 * Screen size in pixels, refreshed on each bind and read by showpop to size the popup.
	 */
	float mScreenHeight;
	float mScreenWidth;
	/**
	 * Chooses how buttons are decided: 1 compares the appointment time with now, 2 uses each
	 * item's own status and evaluate flag, and any other value skips that logic.
	 */
	int status;
	String addrid;
	/**
	 * Replaced on every bind, so the popup's loading and token dialogs use the instance made for
	 * the most recently bound row.
	 */
	DialogUtil du;
	Context mContext;
	/**
	 * Shared buffer for the complaint reason list, cleared at the start of each submit.
	 */
	StringBuffer sb = new StringBuffer();

	public WodeYuYueAdapter(Context context, int status) {
		super(context);
		this.status = status;
		this.mContext = context;

	}

	@Override
	public void onBindViewHolder(YuYueViewHolder holder, int position) {
		SubscribeListModel info = getList().get(position);
		if (info != null) {

			YuYueViewHolder mHolder = holder;
			du = new DialogUtil(mContext);
			mHolder.yuyueName.setText(info.getQuantityUser().getUserName());
			mHolder.tvTime.setText(info.getSubscribeDate() + " "
					+ info.getTime());
			// An empty image URL falls back to the default header picture instead of loading.
			if (!ValidateUtil.isEmpty(info.getQuantityUser().getImageUrl())) {
				ImageLoader.getInstance().displayImage(
						info.getQuantityUser().getImageUrl(), mHolder.headimg);

			} else {
				mHolder.headimg.setImageResource(R.drawable.pc_header);
			}
			// Mode 0 shows the in-store label with the provider's detailed address, and mode 1
			// shows the home-visit label with the appointment's own address.
			if (info.getSubscribeMode() == 0) {
				mHolder.yuyueMehtod.setText("到店");
				mHolder.shop_address.setText("店铺地址:");
				mHolder.yuyueAddress.setText(info.getQuantityUser()
						.getDetailedAddress());

			} else if (info.getSubscribeMode() == 1) {
				mHolder.yuyueMehtod.setText("上门");
				mHolder.shop_address.setText("用户地址:");
				mHolder.yuyueAddress.setText(info.getAddress());
			}
			// A reused holder may still carry another row's done images and disabled buttons.
			mHolder.textTouSu.setVisibility(View.GONE);
			// The tags hold the layout's original images, set in onCreateViewHolder, so this
			// undoes a done image left by an earlier row.
			mHolder.textTouSu.setImageDrawable((Drawable) mHolder.textTouSu.getTag());
			mHolder.textTouSu.setEnabled(true);
			mHolder.tousus.setImageDrawable((Drawable) mHolder.tousus.getTag());
			mHolder.tousus.setEnabled(true);
			if (status == 1) {
				Date date = new Date();
				// Current time as a 12-digit yyyyMMddHHmm number, matching the digits-only form
				// built from the appointment below.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
				String str = sdf.format(date);

				Log.e("TAG", "时间" + str);

				String bb = info.getSubscribeDate() + " "
						+ info.getTime().trim();
				String cc = "2016-12-27  12:00";

				// Removing dashes, colons and spaces leaves only digits, so a time of 09:30
				// becomes 0930. Because the fields run from year to minute, comparing the numbers
				// compares the moments. Any other leftover character makes parseLong throw
				// NumberFormatException.
				bb = bb.replace("-", "").replace(":", "").replace(" ", "")
						.trim();
				cc = cc.replace("-", "").replace(":", "").replace(" ", "")
						.trim();
				Log.e("TAG", "时间 bb22" + bb);
				Log.e("TAG", "时间 cc22" + cc);

				Long a = Long.parseLong(str);
				Long b = Long.parseLong(bb);
				Long c = Long.parseLong(cc);
				Log.e("TAG", "时间 转为INT1111111 " + a);
				Log.e("TAG", "时间 转为INT22222222 " + b);
				Log.e("TAG", "时间 转为INT233333333333 " + c);
				Log.e("时间", "时间a" + a + "时间b" + b);
				// Appointment time reached or passed: the complaint button shows. The evaluate
				// button shows active for evaluate 0, or disabled with its evaluated image for
				// evaluate 1.
				if (a >= b) {

					Log.e("时间", "时间a" + a + "时间b" + b);
					mHolder.tousus.setVisibility(View.VISIBLE);
					mHolder.tousus.setEnabled(true);
					Log.e("未完成时的评论和投诉", "微微弯沉"+info.getEvaluate());
					if (info.getEvaluate()==0) {
						mHolder.textTouSu.setVisibility(View.VISIBLE);
						mHolder.tousus.setVisibility(View.VISIBLE);
					} else if (info.getEvaluate()==1) {
						mHolder.textTouSu.setVisibility(View.VISIBLE);
						mHolder.textTouSu
								.setImageResource(R.drawable.yy_ypl);
						mHolder.textTouSu.setEnabled(false);
						
						Log.e("投诉+++++++",info.getStatus()+"投诉2222诉"+info.getEvaluate());
						mHolder.tousus.setVisibility(View.VISIBLE);
					}

				} else {
					Log.e("时间", "时间a" + a + "时间  失败 b" + b);
					// Appointment still ahead: no complaint button, and the evaluate button
					// appears only when the item is already evaluated.
					mHolder.tousus.setVisibility(View.GONE);
					if (info.getEvaluate()==1) {
						mHolder.textTouSu.setVisibility(View.VISIBLE);
						mHolder.textTouSu
								.setImageResource(R.drawable.yy_ypl);
						mHolder.textTouSu.setEnabled(false);
					}
				}
			} else if (status == 2) {
				Log.e("最新的状态", info.getEvaluate()+"最新状态+"+position+"投诉"+ info.getStatus() );
				// Status 2 and 3 both show the two buttons. Evaluate 1 disables the evaluate
				// button and swaps in its done image, and status 3 does the same for the complaint
				// button.
				if (info.getStatus() == 2 && info.getEvaluate() == 0) {
					mHolder.textTouSu.setVisibility(View.VISIBLE);
					mHolder.tousus.setVisibility(View.VISIBLE);

				} else if (info.getStatus() == 2 && info.getEvaluate() ==1) {
					mHolder.textTouSu.setVisibility(View.VISIBLE);
					mHolder.textTouSu
							.setImageResource(R.drawable.yy_ypl);
					mHolder.textTouSu.setEnabled(false);
					
					Log.e("投诉+++++++",info.getStatus()+"投诉2222诉"+info.getEvaluate());
					mHolder.tousus.setVisibility(View.VISIBLE);
				} else if (info.getStatus() == 3 && info.getEvaluate()==0) {//投诉但未评论
					mHolder.tousus.setVisibility(View.VISIBLE);
					mHolder.tousus
							.setImageResource(R.drawable.yy_yts);
					mHolder.tousus.setEnabled(false);
					mHolder.textTouSu.setVisibility(View.VISIBLE);
				
				} else if (info.getStatus() == 3 && info.getEvaluate()==1) {//投诉并评论
					mHolder.tousus.setVisibility(View.VISIBLE);
					mHolder.tousus
							.setImageResource(R.drawable.yy_yts);
					mHolder.tousus.setEnabled(false);
					mHolder.textTouSu.setVisibility(View.VISIBLE);
					mHolder.textTouSu
					.setImageResource(R.drawable.yy_ypl);
					mHolder.textTouSu.setEnabled(false);
				}
			}

			// Listeners are set on every bind so they capture this row's item and position.
			mHolder.tousus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showpop(info, position);
				}
			});

			mScreenWidth = DensityUtils.getDisplayWidth(mContext);
			mScreenHeight = DensityUtils.getDisplayHeight(mContext);
			mHolder.textTouSu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the evaluation screen for this appointment's subscribe id, with 1 as
					// the third argument.
					OptionActivity.actionStart(mContext,
							info.getSubscribeId(), 1);
				}
			});

		}

	}

	/*
	 * 投诉弹出框
	 */
	private void showpop(SubscribeListModel info, int position) {
		int yoff = -(int) (mScreenHeight);
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_personalinfo_tousu_pop, null);
		// The popup spans the full screen width and a third of its height. With a 1920 px screen,
		// yoff is -1920 and -yoff / 3 gives 640.
		final PopupWindow mHeadPop = new PopupWindow(contentView, (int) mScreenWidth, -yoff / 3);
		TextView tousu = (TextView) contentView.findViewById(R.id.sure_tousu);
		final CheckBox chidao = (CheckBox) contentView.findViewById(R.id.check_chidao);
		final CheckBox shuangyue = (CheckBox) contentView.findViewById(R.id.check_shuangyue);
		final CheckBox taidu = (CheckBox) contentView.findViewById(R.id.check_taidu);
		final CheckBox jishu = (CheckBox) contentView.findViewById(R.id.check_jishu);

		tousu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (sb.length() > 0) {
					sb.delete(0, sb.length());
				}
				// Each checked box adds its code and a comma, then the trailing comma is dropped,
				// so checking the first and third boxes gives "[1,3]". With none checked only "["
				// is present, length 1, nothing is cut and the result is "[]".
				sb.append("[");
				if (chidao.isChecked()) {
					sb.append("1,");
				}
				if (shuangyue.isChecked()) {
					sb.append("2,");
				}
				if (taidu.isChecked()) {
					sb.append("3,");
				}
				if (jishu.isChecked()) {
					sb.append("4,");
				}
				if (sb.length() != 1) {
					sb.deleteCharAt(sb.length() - 1);
				}
				sb.append("]");

				// An empty list stops here with a toast and leaves the popup open.
				if (ValidateUtil.validatesEqual(sb.toString(), "[]")) {
					Toast.makeText(mContext, "请选择投诉理由！", Toast.LENGTH_SHORT).show();
				} else {
					du.showLoadingDialog();
					Log.i("log", sb.toString());
					// Posts the item's id, not its subscribe id, together with the reason list.
					// The failure and success callbacks both close the loading dialog and the
					// popup.
					RequestApi.TouSu(info.getId(), sb.toString(), new RequestApi.ResponseMoldel<Object>() {

						@Override
						public void onTokenFail() {
							du.showTokenFailDialog();
						}

						@Override
						public void onFailure(int code, String errorMsg) {
							Log.e("关于投诉", code + "投诉失败" + errorMsg);
							Log.i("fail", "投诉失败");
							new CustomToast(mContext).showMessage("提交失败", 1000);
							du.closeDialog();
							mHeadPop.dismiss();
						}

						@Override
						public void onSuccess(Object data) {
							Log.e("关于投诉", "投诉成功" + data);
							du.closeDialog();
							mHeadPop.dismiss();
							new CustomToast(mContext).showMessage("我们已收到您的投诉", 1000);
							dataSetChange();
							// Removes the row at the position captured when it was bound.
							getList().remove(position);
						}
					});
				}
			}
		});
		mHeadPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		mHeadPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// With a background set, outside touches enabled and focus on, touching outside or
		// pressing back dismisses the popup, which runs the dismiss listener.
		mHeadPop.setBackgroundDrawable(new BitmapDrawable());
		mHeadPop.setOutsideTouchable(true);
		mHeadPop.setFocusable(true);
		mHeadPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Undoes the dimming from backgroundAlpha(0.5f), however the popup was closed.
				backgroundAlpha(1);
				mHeadPop.dismiss();
			}
		});
		backgroundAlpha(0.5f);
		ViewGroup viewGroup = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
		View parent = viewGroup.getChildAt(0);
		// Anchored to the first child of the Activity's content view, at the bottom centre.
		mHeadPop.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	protected void commitTousu(SubscribeListModel info) {

	}

	/*
	 * 改变背景
	 */
	private void backgroundAlpha(float bgAlpha) {
		// Sets the alpha of the whole window and enables dim-behind: 0.5 while the popup shows,
		// and 1 restores it.
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		((Activity) mContext).getWindow().setAttributes(lp);
		((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	@Override
	public YuYueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// Inflated against the parent without attaching, so the row gets its layout params from
		// the list.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_yuyue, parent, false);
		YuYueViewHolder holder = new YuYueViewHolder(view);
		// Saves the layout's default button images so that each bind can restore them.
		holder.textTouSu.setTag(holder.textTouSu.getDrawable());
		holder.tousus.setTag(holder.tousus.getDrawable());
		return holder;
	}

}
