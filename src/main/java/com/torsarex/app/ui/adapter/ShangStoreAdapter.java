/*
 * Shows products in a grid through BaseGridAdapter, built with 2, and reports taps as the product
 * model. The base class takes the layout id from getItemViewLayoutID and calls onBindView for each
 * cell. onBindView finds the image and name views, loads the product image and sets a click
 * listener that captures the bound model.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ProductInfoModel;
import com.torsarex.app.utils.ImageLoaderHelper;

public class ShangStoreAdapter extends BaseGridAdapter<ProductInfoModel>{

	String id;
	OnProdListClickListener listener;
	
	public ShangStoreAdapter(Context context){
        super(context,2);
	}
	
	public interface OnProdListClickListener{
		void onClickListener(ProductInfoModel model);
	}
	
	public void setListener(OnProdListClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public int getItemViewLayoutID() {
		return R.layout.adapter_shangstore_griditem;
	}

	@Override
	public void onBindView(View itemView, int width, int position) {
		// The model is final so the click listener created below captures the one bound here; each
		// bind replaces the previous listener, and the id field is rewritten every time.
		final ProductInfoModel model = getList().get(position);
		id = model.getId();
		// Views are looked up by id on every bind rather than cached in a holder.
		ImageView product_pic = (ImageView)itemView.findViewById(R.id.product_pic);
		TextView product_detail = (TextView)itemView.findViewById(R.id.product_detail);
		ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, model.getImgurl(), product_pic);
		product_detail.setText(model.getName());
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			  	if(listener!=null){
			  		listener.onClickListener(model);
			  	}
			}
		});
	}
}
