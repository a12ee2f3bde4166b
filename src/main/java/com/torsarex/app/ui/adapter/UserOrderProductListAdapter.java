/*
 * Fills an AdapterView with the products of an order, one inflated item_order_proc row per entry.
 * Tapping a row opens a details screen chosen by the item's type. Data arrives through the list
 * constructor or setList, and setList also triggers a redraw. getView reuses a recycled row when
 * one is passed but looks up its child views again on every call.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.DaPeiDetailsActivity;
import com.torsarex.app.ui.widgets.roundimage.RoundedImageView;
import com.torsarex.app.ui.xfragment.SuitsingleActivity;
import com.torsarex.app.ui.xxz.UserOrderDetailList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UserOrderProductListAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list, so the isFangan constructor shows zero rows until setList is
	 * called.
	 */
	List<UserOrderDetailList> list = new ArrayList<UserOrderDetailList>();

	Context context;
	UserOrderDetailList onListener;
	boolean isFangan;
	/**
	 * Holds the intent built by the most recent click; each click overwrites it.
	 */
	private Intent intent;

	public UserOrderProductListAdapter(Context context,
			List<UserOrderDetailList> list) {
		this.context = context;
		this.list = list;
	}

	public UserOrderProductListAdapter(Context context, boolean isFangan) {
		this.context = context;
		this.isFangan = isFangan;
	}

	public void setOnListener(UserOrderDetailList onListener) {
		this.onListener = onListener;
	}

	public List<UserOrderDetailList> getList() {
		return list;
	}

	/**
	 * Keeps the caller's list object itself, so later edits to it show up after the next
	 * notifyDataSetChanged.
	 */
	public void setList(List<UserOrderDetailList> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across setList.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflates without attaching to the parent, because the AdapterView adds the returned row
		// itself.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_order_proc, null);

		}
		// If the entry is null, the block below is skipped and a recycled row keeps its earlier
		// contents.
		final UserOrderDetailList model = list.get(position);

		Log.e("获取订单信息列表", "获取订单信息列表=======+"+String.valueOf(list.get(position)));
		if (model != null) {
			RoundedImageView imgCart = (RoundedImageView) view.findViewById(R.id.orderpic);//图片
			TextView textNumber = (TextView) view.findViewById(R.id.textNumber);//X个数
			TextView textName = (TextView) view.findViewById(R.id.textName);//商品
              TextView chima= (TextView) view.findViewById(R.id.chima);

			TextView textContent = (TextView) view
					.findViewById(R.id.textContent);//商品介绍

			TextView textPrice = (TextView) view.findViewById(R.id.textPrice);//商品价格

			TextView spzj = (TextView) view.findViewById(R.id.spzj);//商品总价
			ImageView ima = (ImageView) view.findViewById(R.id.orderpics);//商品图片
			RelativeLayout dianjis = (RelativeLayout) view.findViewById(R.id.shopinfoLayouts);
			Picasso.with(context).load(model.getImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).into(ima);
			// For example, a number of 2 shows as "X 2".
			textNumber.setText("X "+model.getNumber());
			textName.getPaint().setFakeBoldText(true);
			textName.setText(model.getName());


			// A size of "-1" hides the size label, while "42" shows it as 尺码 ：42.
			if (model.getSize().toString().equals("-1")) {
                   chima.setVisibility(View.GONE);
			} else {
				chima.setVisibility(View.VISIBLE);
				chima.setText("尺码 ："+model.getSize());
			}
			// For example, a total of 199 shows as 商品总价：￥199元.
			spzj.setText("商品总价：￥"+model.getTotal()+"元");

			// A new listener is set on every bind and replaces the one left on a recycled row. The
			// final model is captured, so the click acts on this row's item.
			dianjis.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Type 0 opens the outfit details screen, and type 4 opens the single-item
					// screen. Any other type does nothing.
					int type =model.getType();

					if(type==0) {

						intent = new Intent(context, DaPeiDetailsActivity.class);
                        Bundle bundle =new Bundle();
						Log.e("搭配 详情跳转四级携带的","跳转四级携带的唯一Id"+model.getId());
						// Prefixing "" turns the id into a String, so 17 becomes "17", as the
						// receiver reads it with getString.
						bundle.putString("DAPEIID", "" + model.getId());
						bundle.putString("enterType", "1");
						intent.putExtras(bundle);
						context.startActivity(intent);
						Log.e("搭配方案详情", "搭配方案详情页面" + model.getId());
					}else if (type==4){
						intent = new Intent(context, SuitsingleActivity.class);
						Bundle bundle =new Bundle();
						bundle.putString("productId", "" + model.getId());
						Log.e("搭配 详情跳转四级携带的","跳转四级携带的唯一Id"+model.getId());
						intent.putExtras(bundle);
						context.startActivity(intent);
					}
				}
			});
			textContent.setText(model.getDescription());
			textPrice.setText("¥ "+model.getPrice()+"");
		}
		return view;
	}


	public interface OnMyOrderProductListener {
		void onComment(UserOrderDetailList cartList);
	}


}
