/*
 * Holds the single ImageView of a store cell, found once when the holder is created so binding
 * does no view lookup.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.torsarex.app.gentleman.R;

class PeishiStoreHolder extends RecyclerView.ViewHolder{

	ImageView imageview;
	
	public PeishiStoreHolder(View itemView) {
		super(itemView);
		imageview = (ImageView)itemView.findViewById(R.id.imageview);
	}

}
