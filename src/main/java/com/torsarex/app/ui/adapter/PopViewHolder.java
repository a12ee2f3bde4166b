/*
 * Holds the TextView of a type row, found once at holder creation so binding only sets text.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class PopViewHolder extends  RecyclerView.ViewHolder{

	TextView textview;
	
	public PopViewHolder(View itemView) {
		super(itemView);
		textview = (TextView)itemView.findViewById(R.id.type_text);
	}

}
