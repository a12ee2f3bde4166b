/*
 * Holds the views of one appointment row, looked up by id once when the holder is created, so the
 * adapter can fill them on every bind without searching the row again.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class YuYueViewHolder extends RecyclerView.ViewHolder {
	TextView yuyueName;
	ImageView headimg;
	TextView tvTime;
	TextView yuyueMehtod;
	TextView shop_address;
	TextView yuyueAddress;

	/**
	 * textTouSu opens the evaluation screen and tousus the complaint popup; the adapter stores
	 * each one's original image in its tag.
	 */
	ImageView textTouSu;
	ImageView tousus;

	View item;

	public YuYueViewHolder(View view) {
		super(view);
		yuyueName = (TextView) view.findViewById(R.id.yuyue_name);
		tvTime = (TextView) view.findViewById(R.id.tv_time);
		yuyueMehtod = (TextView) view.findViewById(R.id.yuyue_method);
		yuyueAddress = (TextView) view.findViewById(R.id.yuyue_address);
		textTouSu = (ImageView) view.findViewById(R.id.text_tousu);
		tousus = (ImageView) view.findViewById(R.id.tousu);
		item = view.findViewById(R.id.item_yuyue);
		headimg = (ImageView) view.findViewById(R.id.yuyue_headimg);
		shop_address = (TextView) view.findViewById(R.id.shop_address);
	}
}
