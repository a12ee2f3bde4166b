/*
 * Shows one order's details, passed in as a serialized UserOrderContent, and offers actions that
 * depend on the order's status. getBundleExtras reads the order, then initViewsAndEvents binds the
 * views and calls init, which fills the labels, address rows, product list and prices and shows
 * the buttons for the status. Each button goes through onClick to a confirm dialog or a pay-method
 * dialog, and from there to a RequestApi call. When a status change or delete succeeds, an
 * EventCenter code is posted on the default EventBus and the screen finishes. A payment-type
 * change instead opens OrderPayActivity and waits for its result in onActivityResult.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserOrderContent;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.ChoicePayMethodDialog;
import com.torsarex.app.ui.adapter.UserOrderProductListAdapter;
import com.torsarex.app.ui.xxz.UserOrderDetailList;
import com.torsarex.app.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 订单详情
 */

public class MyOrderDetailsActivity extends BaseActivity {
	@Override
	protected void getBundleExtras(Bundle extras) {
		// The key must match the one actionStart uses; if the extra is missing, userOrderContent
		// stays null and init fills nothing.
		userOrderContent = (UserOrderContent) getIntent().getSerializableExtra("userOrderContent");
		Log.e("数据解析", "数据解析------订单详情——------------------" + userOrderContent);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_myorder_details;
	}

	ImageView backView;
	TextView back_text;
	TextView order_status_value, shoufuman_value, lianxi_value, adress_value;
	private RelativeLayout shouhuoman_layout, lianxi_layout, adress_layout;
	TextView order_num_value, date, order_name, textContent, rmb_price, num, old_price_value, youhu_value, shifu_value;
	private TextView order_num, liuyan;
	ImageView imageview;

	ListView listView;
	Button textCancel, textPay, textShouhuo, textDelete;

	@Override
	protected void initViewsAndEvents() {
		initTitleBar("订单详情", true);
		// Created before the buttons are bound so that one touch listener instance can be attached
		// to all four of them.
		buttonTouchListener = new ButtonTouchListener();
		// The back icon and the back text share onClick, which finishes the activity for either
		// id.
		backView = $(R.id.title_back, onClick);
		back_text = $(R.id.back_text, onClick);

		order_status_value = $(R.id.order_status_value);
		shoufuman_value = $(R.id.shoufuman_value);
		lianxi_value = $(R.id.lianxi_value);
		adress_value = $(R.id.adress_value);
		shouhuoman_layout = $(R.id.shouhuoman_layout);
		lianxi_layout = $(R.id.lianxi_layout);
		adress_layout = $(R.id.adress_layout);
		order_num_value = $(R.id.order_num_value);
		date = $(R.id.date);
		order_num = $(R.id.order_num);
		order_name = $(R.id.order_name);
		textContent = $(R.id.textContent);
		rmb_price = $(R.id.rmb_price);
		num = $(R.id.num);
		old_price_value = $(R.id.old_price_value);
		youhu_value = $(R.id.youhu_value);
		shifu_value = $(R.id.shifu_value);
		imageview = $(R.id.imageview);
		liuyan = $(R.id.x_liuyan);
		listView = $(R.id.listView);
		textCancel = $(R.id.textCancel, onClick);
		textCancel.setOnTouchListener(buttonTouchListener);
		textShouhuo = $(R.id.textShouhuo, onClick);
		textShouhuo.setOnTouchListener(buttonTouchListener);
		textDelete = $(R.id.textDelete, onClick);
		textDelete.setOnTouchListener(buttonTouchListener);
		textPay = $(R.id.textPay, onClick);
		textPay.setOnTouchListener(buttonTouchListener);

		init();
	}

	/**
	 * The order that is shown and acted on; it is set from the intent extra and read by init and
	 * by every button action.
	 */
	UserOrderContent userOrderContent;


	public static void actionStart(Context context, UserOrderContent userOrderContent) {
		Intent i = new Intent(context, MyOrderDetailsActivity.class);
		i.putExtra("userOrderContent", userOrderContent);
		context.startActivity(i);
	}

	/**
	 * With a null order nothing is filled in, and the action buttons keep whatever visibility the
	 * layout gives them.
	 */
	public void init() {
		if (userOrderContent == null) {

		} else {

			// All four action buttons are hidden first, so only the ones for the current status
			// become visible; a status outside 0 to 4 leaves them all hidden and the status label
			// empty.
			textDelete.setVisibility(View.GONE);
			textCancel.setVisibility(View.GONE);
			textPay.setVisibility(View.GONE);
			textShouhuo.setVisibility(View.GONE);
			String statusStr = "";

			// 0 awaiting payment (cancel and pay), 1 awaiting shipment, 2 awaiting receipt
			// (confirm receipt), 3 completed (delete), 4 cancelled.
			switch ((Integer.valueOf(userOrderContent.getStatus()))) {

				case 0:
					statusStr = "待付款";

					textCancel.setVisibility(View.VISIBLE);
					textPay.setVisibility(View.VISIBLE);
					break;
				case 1:
					statusStr = "待发货 ";
					break;

				case 2:
					statusStr = "待收货 ";
					textShouhuo.setVisibility(View.VISIBLE);
					break;
				case 3:
					statusStr = "已完成";
					textDelete.setVisibility(View.VISIBLE);
					break;
				case 4:
					statusStr = "已取消";
					break;
			}
			order_status_value.setText(statusStr);

			String shouHuoInfo = userOrderContent.getAddress();
			// An empty address hides the receiver, phone and address rows, and so does the exact
			// value "123456789".
			if (!shouHuoInfo.equals("")) {
				if (shouHuoInfo.equals("123456789")) {

					shouhuoman_layout.setVisibility(View.GONE);
					lianxi_layout.setVisibility(View.GONE);
					adress_layout.setVisibility(View.GONE);
				} else {
					try {
						// The address is stored as receiver##phone##address; for example "A##B##C"
						// puts A, B and C into the three labels in that order. With fewer than
						// three parts, filling stops at the first missing index, and the later
						// labels keep their layout text.
						String[] shouHuo = shouHuoInfo.split("##");

						shoufuman_value.setText(shouHuo[0]);
						lianxi_value.setText(shouHuo[1]);
						adress_value.setText(shouHuo[2]);

					} catch (Exception e) {

					}
				}
			} else {
				shouhuoman_layout.setVisibility(View.GONE);
				lianxi_layout.setVisibility(View.GONE);
				adress_layout.setVisibility(View.GONE);
			}

			order_num_value.setText(userOrderContent.getOrderNo());
			liuyan.setText("留言 :" + userOrderContent.getMark());

			// Dashes become slashes and everything from the last colon on is dropped, so
			// "yyyy-MM-dd HH:mm:ss" shows as "yyyy/MM/dd HH:mm"; a value with no colon gives an
			// index of -1, and substring throws.
			String createOn = userOrderContent.getCreatedOn().replace('-', '/');
			int index = createOn.lastIndexOf(":");
			date.setText(createOn.substring(0, index));

			// Keeps the product list from taking focus.
			listView.setFocusable(false);

			// Product rows come from the order's detail list and are shown through this adapter.
			UserOrderProductListAdapter adapter = new UserOrderProductListAdapter(this, userOrderContent.getUserOrderDetailList());
			Log.e("订单详情的Adapter,", "==========订单详情的Adapter==" + adapter);
			ArrayList<UserOrderDetailList> lists = new ArrayList<>();
			if (adapter == null) {
				Log.e("订单详情的Adapter,", "==========订单详情的Adapter222222==" + adapter);
				for (int i = 0; i < userOrderContent.getUserOrderDetailList().size(); i++) {
					lists.add(userOrderContent.getUserOrderDetailList().get(i));
					Log.e("数据库", i + "-----------订房数据" + String.valueOf(userOrderContent.getUserOrderDetailList().get(i)));
				}

				if (adapter != null) {
					listView.setAdapter(adapter);
					try {
						Log.e("订单详情的Adapter,", "数据添加*******..." + adapter.getList().toString());
					} catch (Exception e) {

						Log.e("订单详情的Adapter,", "数据添加...." + e);
					}
				}
			} else {
				Log.e("订单详情的Adapter,", "==========订单详情的Adapter333333333333333==" + adapter.toString());

				listView.setAdapter(adapter);
			}
			// The total, the discount and the amount paid are each turned into a string, run
			// through StringUtils.jiadh and prefixed with a yuan sign.
			old_price_value.setText(" ¥ " + StringUtils.jiadh("" + userOrderContent.getTotalPrice()));
			youhu_value.setText(" ¥ " + StringUtils.jiadh("" + userOrderContent.getDiscountPrice()));
			shifu_value.setText(" ¥ " + StringUtils.jiadh("" + userOrderContent.getPaymentPrice()));
		}
	}

	/**
	 * Swaps the button background to the pressed drawable on down and back to the normal one on
	 * up; returning false lets the touch go on, so the click still reaches onClick.
	 */
	class ButtonTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				view.setBackgroundResource(R.drawable.long_button_normal);

			}
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				view.setBackgroundResource(R.drawable.long_button_press);

			}
			return false;
		}
	}

	ButtonTouchListener buttonTouchListener;

	/**
	 * Handles clicks by view id. Cancel and delete ask for confirmation first, confirm-receipt
	 * calls the server at once, and pay opens a payment-method chooser set to the order's current
	 * payment type.
	 */
	View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			switch (view.getId()) {
				case R.id.title_back:
					finish();
					break;
				case R.id.back_text:
					finish();
					break;
				case R.id.textCancel://取消订单
					mDialog.showConfirmDialog(null, "确认要取消订单吗？", new Runnable() {
						@Override
						public void run() {
							// 4 is the cancelled status in init's mapping.
							updateOrderStatus(userOrderContent, 4);
						}
					});
					break;
				case R.id.textShouhuo://确认收货
					// 3 is the completed status in init's mapping.
					updateOrderStatus(userOrderContent, 3);
					break;
				case R.id.textDelete://删除订单
					mDialog.showConfirmDialog(null, "确认要删除订单吗？", new Runnable() {
						@Override
						public void run() {
							deleteOrder(userOrderContent);
						}
					});
					break;
				case R.id.textPay:

					ChoicePayMethodDialog dialog = new ChoicePayMethodDialog(
							getContext(), userOrderContent.getPaymentType(),
							new ChoicePayMethodDialog.OnMyCusListtener() {
								@Override
								public void ok(int paytype) {
									updatePayment(userOrderContent, paytype);
								}
							});
					dialog.show();
					break;
			}
		}
	};

	//======================修改订单状态==================
	private void updateOrderStatus(UserOrderContent mModel, final int status) {
		// Sends the new status for the order id. A token failure shows the token dialog; any other
		// failure closes the loading dialog and shows the server's message.
		mDialog.showLoadingDialog();
		RequestApi.updateOrderStatus(mModel.getId(), status, new RequestApi.ResponseMoldel<Object>() {

			@Override
			public void onTokenFail() {
				mDialog.showTokenFailDialog();
			}

			@Override
			public void onSuccess(Object data) {
				mDialog.closeDialog();
				// Posts 3003 after status 3 and 3002 after status 4; any other status posts
				// nothing, but the screen still finishes.
				switch (status) {
					case 3:
						EventBus.getDefault().post(
								new EventCenter<>(
										3003));
						break;
					case 4:
						EventBus.getDefault().post(
								new EventCenter<>(
										3002));
						break;
				}
				finish();
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				mDialog.closeDialog();
				mToast.showMessage(errorMsg, 1000);
			}
		});
	}


	//======================修改支付方式====================
	private void updatePayment(final UserOrderContent mModel, final int paytype) {
		// The pay screen opens only after the server accepts the new payment type; on failure the
		// order's local payment type stays as it was.
		mDialog.showLoadingDialog();
		RequestApi.changeOrderPayType(String.valueOf(mModel.getId()), paytype,
		                              new RequestApi.ResponseMoldel<Object>() {

			                              @Override
			                              public void onTokenFail() {
				                              mDialog.showTokenFailDialog();
			                              }

			                              @Override
			                              public void onSuccess(Object data) {
				                              mDialog.closeDialog();
				                              handleUpdatePaymentData(mModel, paytype);
			                              }

			                              @Override
			                              public void onFailure(int code, String errorMsg) {
				                              mDialog.closeDialog();
				                              mToast.showMessage(errorMsg, 1000);
			                              }
		                              });
	}

	/**
	 * Request code that onActivityResult checks, together with OrderPayActivity's success result.
	 */
	public final static int REQUEST_CODE_ORDER_PAY = 101;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request or result, such as a payment left without success, keeps this screen
		// open and posts nothing.
		if (requestCode == REQUEST_CODE_ORDER_PAY && resultCode == OrderPayActivity.RESULT_CODE_PAY_SUCCESS) {
			EventBus.getDefault().post(new EventCenter<>(3001));
			finish();
		}
	}

	public void handleUpdatePaymentData(UserOrderContent model, int paytype) {

		// The local model takes the accepted payment type first. OrderPayActivity is then started
		// for a result under REQUEST_CODE_ORDER_PAY, with the order number, the payment price
		// passed through Double.valueOf, and the id.
		model.setPaymentType(paytype);
		// 跳转支付界面
		OrderPayActivity.actionStart(this, REQUEST_CODE_ORDER_PAY,
		                             paytype, "商品订单", "商品",
		                             String.valueOf(model.getOrderNo()), Double.valueOf(model.getPaymentPrice()),
		                             model.getId());
	}

	//======================删除订单====================
	private void deleteOrder(UserOrderContent mModel) {
		// Deletes by the id as a string; success posts 3004 and finishes, while a failure keeps
		// the screen open and shows the server's message.
		mDialog.showLoadingDialog();
		RequestApi.delUserOrder(String.valueOf(mModel.getId()),
		                        new RequestApi.ResponseMoldel<Object>() {

			                        @Override
			                        public void onTokenFail() {
				                        mDialog.showTokenFailDialog();
			                        }

			                        @Override
			                        public void onSuccess(Object data) {
				                        mDialog.closeDialog();

				                        EventBus.getDefault().post(
						                        new EventCenter<>(
								                        3004));
				                        finish();
			                        }

			                        @Override
			                        public void onFailure(int code, String errorMsg) {
				                        mDialog.closeDialog();
				                        mToast.showMessage(errorMsg, 1000);
			                        }
		                        });
	}

}
