/*
 * Binds order products into the same item_order_proc layout as the other order adapter, but adds
 * no click handling. The row count depends on displayMode: mode 1 shows the whole list, and any
 * other mode reports one row. Any exception thrown while binding a row is caught and logged, and
 * the row view is still returned.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.roundimage.RoundedImageView;
import com.torsarex.app.ui.xf.MyImageView;
import com.torsarex.app.ui.xxz.UserOrderDetailList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UserOrderProductsListAdapter extends BaseAdapter {
	/**
	 * Stays empty unless the list constructor or setList replaces it. With an empty list, getCount
	 * can still return 1, and then list.get(0) throws inside the try block in getView and is only
	 * logged.
	 */
	List<UserOrderDetailList> list = new ArrayList<UserOrderDetailList>();

	Context context;
	UserOrderDetailList onListener;
	boolean isFangan;
	/**
	 * Is 0 unless the three-argument constructor sets it, and only getCount reads it.
	 */
	private int displayMode;//display--显示模式
	private Intent intent;

	ArrayList<String> stringItems = new ArrayList<String>();
	public UserOrderProductsListAdapter(Context context,
										List<UserOrderDetailList> list) {
		this.context = context;
		this.list = list;
	}

	public UserOrderProductsListAdapter(Context context, boolean isFangan) {
		this.context = context;
		this.isFangan = isFangan;
	}

	public UserOrderProductsListAdapter(Context context, boolean isFangan, int display) {
		this.context = context;
		this.isFangan = isFangan;
		this.displayMode = display;
	}

	public UserOrderProductsListAdapter(Context context, boolean isFangan, ArrayList<String> stringItems) {
		this.context = context;
		this.isFangan = isFangan;
		this.stringItems=stringItems;
	}

	public void setOnListener(UserOrderDetailList onListener) {
		this.onListener = onListener;
	}

	public List<UserOrderDetailList> getList() {
		return list;
	}

	public void setList(List<UserOrderDetailList> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
        // For example, displayMode 1 with 3 items gives 3 rows. Modes 0 and 2 give 1 row, which
        // shows only the first item.
        if (displayMode==0){
			return 1;
		}else if(displayMode ==1){
			return list.size();
		}else{
			return 1;
		}
	}

	@Override
	public Object getItem(int position) {
		// Does not check against getCount, so positions past the single reported row still return
		// items.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		// The holder is stored as the tag, so a recycled row gets the same holder back through
		// getTag.
		if (view == null) {
			viewHolder=new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_order_proc, null);
			
			view.setTag(viewHolder);
		} else {
			viewHolder=(ViewHolder) view.getTag();
		}
		// Catches index errors and null results from the model's getters. For example, a null size
		// causes a NullPointerException, which is logged and leaves the row partly bound.
		try {
			Log.e("获取订单信息列表", "\u83b7\u53d6\u8ba2\u5355\u4fe1\u606f\u5217\u8868888888888888888888888=====+"+String.valueOf(list.get(position)));
			RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.zong);
			final UserOrderDetailList model = list.get(position);

			Log.e("获取订单信息列表", "获取订单信息列表=======+" + String.valueOf(list.get(position)));
			Log.e("打印AA 的值", "打印aa 的值" + displayMode);

			if (model != null) {

					RoundedImageView imgCart = (RoundedImageView) view.findViewById(R.id.orderpic);//图片
					TextView textName = (TextView) view.findViewById(R.id.textName);//商品
					MyImageView img = (MyImageView) view.findViewById(R.id.orderpics);

					TextView textContent = (TextView) view.findViewById(R.id.textContent);//商品介绍
					TextView textPrice = (TextView) view.findViewById(R.id.textPrice);//商品价格
					TextView chima= (TextView) view.findViewById(R.id.chima);//尺码

					// fit() waits until the image view has been measured and then resizes to its
					// bounds; centerInside scales the image down and keeps its aspect ratio.
					Picasso.with(context).load(model.getImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).fit().centerInside().into(img);
					Log.e("图片,场合", model.getName() + "图片" + model.getImg());
					textName.setText(model.getName());
					textContent.setText(model.getDescription());
					// Follows the same rule as the other order adapter: "-1" hides the size label,
					// and any other value shows it.
					if (model.getSize().equals("-1")) {
						chima.setVisibility(View.GONE);
					} else {
						chima.setVisibility(View.VISIBLE);
						chima.setText("尺码 ：" + model.getSize());
					}
					textPrice.setText("¥ " + model.getPrice() + "");
				}

		}catch (Exception e){
			Log.e("数据","数据"+e);
		}
		// Asks for a new measure pass, since text and visibility may have changed, for example
		// when the size label switches to GONE.
		view.requestLayout();
		return view;
	}
	 class ViewHolder{
		RoundedImageView imgCart;
        ImageView img;
		TextView textName;
		TextView textPrice;
		TextView textContent;
		TextView chima;
	}

	public interface OnMyOrderProductListener {
		public void onComment(UserOrderDetailList cartList);
	}

}
