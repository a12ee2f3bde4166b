/*
 * Shows a list of LbModel items in a RecyclerView, one image per row, loaded by Glide from the
 * item's first thumbnail URL. A tap on the whole row sends the row's current adapter position to
 * an optional OnItemClickListener. A tap on the image itself opens ClothingActivity with the
 * item's suit id under the "WYID" extra. The Context given to the constructor is used for
 * inflation, Glide and launching, and setOnItemClickListener replaces it for later binds and
 * clicks.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.hh.ClothingActivity;
import com.torsarex.app.ui.xmodel.LbModel;

import java.util.List;

public class StysAdapter extends RecyclerView.Adapter<StysAdapter.ViewHolder> {

	public interface OnItemClickListener {
		void onItemClicks(View view, int position);
	}

	/**
	 * Stays null until setOnItemClickListener is called, and row taps are ignored while it is
	 * null.
	 */
	private OnItemClickListener mOnItemClickListener = null;

	private LayoutInflater mInflater;
	private List<LbModel> model;
	private Bundle bundle;// 参数
	private int touchSlop; /** 最小滑动距离 */
	Context mContext;

	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView imageview;
		public ViewHolder(View itemView) {
			super(itemView);
			imageview = (ImageView) itemView.findViewById(R.id.xinimg);
		}
	}

	/**
	 * Only the list reference is stored, so getItemCount and onBindViewHolder always read the
	 * caller's current list contents.
	 */
	public StysAdapter(List<LbModel> model, Context context) {
		mInflater = LayoutInflater.from(context);
		this.model = model;
		this.mContext = context;// 全局变量
	}

	@Override
	public int getItemCount() {
		return model.size();
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
		View view = mInflater.inflate(R.layout.activity_sty, viewGroup, false);
		Log.e("添加 布局", "添加布局");// 调试 用
		final ViewHolder viewHolder = new ViewHolder(view);
		// The listener reads getAdapterPosition at click time instead of using a captured index,
		// so the reported position follows the holder after it is rebound or moved.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClicks(v, viewHolder.getAdapterPosition());//点击调用的
				}
			}
		});
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int i) {
		Log.e("MainShowModel", "suit 11111111111111++=" + model.get(i));
		final LbModel info  = model.get(i);
		// A null entry leaves a recycled holder with the image and listener from its previous
		// binding.
		if (info != null) {
			ViewHolder mHolder = (ViewHolder) holder;
			Glide.with(mContext).load((String) info.getThumb().get(0))
					.placeholder(R.drawable.ixiansheng)
					.error(R.drawable.ic_launcher)
					.dontAnimate()
					.into(mHolder.imageview);
			// This listener sits on the child image, so a tap on the image opens ClothingActivity
			// and does not reach the row listener set in onCreateViewHolder.
			mHolder.imageview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mContext, ClothingActivity.class);
					Bundle bundles = new Bundle();
					bundles.putSerializable("WYID", info.getSuitId());
					intent.putExtras(bundles);
					mContext.startActivity(intent);
				}
			});
		}

	}

	/** 设置监听的方法 */
	public void setOnItemClickListener(Context context, OnItemClickListener onItemClickListener) {
		// Replaces the constructor's context, so later Glide loads and ClothingActivity launches
		// use this one.
		mContext = context;
		this.mOnItemClickListener = onItemClickListener;
	}

}
