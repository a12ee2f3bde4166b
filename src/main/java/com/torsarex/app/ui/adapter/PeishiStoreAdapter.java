/*
 * Feeds a RecyclerView through the generic BaseAdapter with one image cell per PeishiInfoModel and
 * forwards taps as the tapped model. onCreateViewHolder inflates each cell into a
 * PeishiStoreHolder. onBindViewHolder loads the model's image, or a fixed drawable when
 * TestData.USE_TEST is set, tags the item view with the model and registers this adapter as its
 * click listener. onClick reads that tag back and hands it to the listener set through
 * setOnListener.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.PeishiInfoModel;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.utils.ImageLoaderHelper;

public class PeishiStoreAdapter extends BaseAdapter<PeishiInfoModel, PeishiStoreHolder> implements View.OnClickListener{

	Context mContext;
	LayoutInflater mLayoutInflater;
	OnPeishiStoreListener onListener;
	String id;
	PeishiInfoModel peishiinfo ;
	
	public void setOnListener(OnPeishiStoreListener onListener){
		this.onListener = onListener;
	}
	
	public interface OnPeishiStoreListener{
		void onTouch(Object obj);
	}
	
	public PeishiStoreAdapter(Context context){
        super(context);
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public void onBindViewHolder(PeishiStoreHolder holder, int position) {
		// peishiinfo and id are fields rewritten on every bind, so they hold the last bound item
		// rather than the tapped one; taps use the item view tag instead.
		peishiinfo = getList().get(position);
		id = peishiinfo.getId();
		
		if(TestData.USE_TEST){
			holder.imageview.setImageResource(R.drawable.default_image_loading);
		}else {
			ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, peishiinfo.getImgurl(), holder.imageview);	
		}
		
		holder.itemView.setTag(peishiinfo);
		holder.itemView.setOnClickListener(this);
		
		
	}

	@Override
	public PeishiStoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		PeishiStoreHolder holder = new PeishiStoreHolder(mLayoutInflater.inflate(R.layout.adapter_peishistore_list, parent , false));
		return holder;
	}

	@Override
	public void onClick(View v) {
		
		// Taps made before setOnListener is called are dropped.
		if(onListener!=null){
			onListener.onTouch(v.getTag());
		}
	}

	
}
