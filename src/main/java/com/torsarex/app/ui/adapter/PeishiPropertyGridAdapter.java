/*
 * Shows one property's values as grid cells and records a tap as that property's choice. Each
 * cell's TextView carries a map tag of row index, cell index and property name. The shared click
 * listener reads that map on a later main-loop pass, remembers the cell in seletectid, redraws,
 * and writes the value and id into PeishiDetailsActivity's static lists at the row index. It then
 * counts the slots no longer holding "1", rebuilds the prompt text, and pushes the text and the
 * value's image into the activity's static views. Those static lists must already hold a slot per
 * property, as PeishiPropertyAdapter's constructor arranges.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.PropertyInfo;
import com.torsarex.app.ui.activity.PeishiDetailsActivity;
import com.torsarex.app.utils.ImageLoaderHelper;

import java.util.HashMap;
import java.util.List;

public class PeishiPropertyGridAdapter extends android.widget.BaseAdapter {
	
	private LayoutInflater mLayoutInflater;
	private Context mContext;
	List<PropertyInfo> list;
	int listPosition ;//属性名位置
	String propertyName;//属性名
	//记录选中ID
	int seletectid = -1;
	ColorStateList colorSelect ;
	ColorStateList colorNoSelect ;
	
	public PeishiPropertyGridAdapter(Context mContext,List<PropertyInfo> list,String propertyName,int listPosition) {
		this.mContext = mContext;
		mLayoutInflater = LayoutInflater.from(mContext);
		this.list = list;
		this.propertyName = propertyName;
		this.listPosition = listPosition;
		
		//初始化颜色
		initColor(mContext);
	}
	
	//初始化颜色
	public void initColor(Context mContext){
		// Colour state lists for picked and unpicked text, loaded once per adapter instance.
		colorSelect = mContext.getResources().getColorStateList(R.color.peishidetails_popwindow_gridselected_color);
		colorNoSelect = mContext.getResources().getColorStateList(R.color.peishidetails_popwindow_gridnoselected_color);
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 优化的ListView。判断convertView是否被加载。
		PeishiPropertyGridHolder holder = null;
		if (convertView == null) {
			holder = new PeishiPropertyGridHolder();
			convertView = mLayoutInflater.inflate(R.layout.adapter_psdp_griditem, null);
			holder.property_value = (TextView)convertView.findViewById(R.id.property_value);
			convertView.setTag(holder);
		}else{
			holder = (PeishiPropertyGridHolder)convertView.getTag();	
		}
		final PropertyInfo info = list.get(position);
		holder.property_value.setText(info.getDetailValue());
		//设置tag，传入position值
		{
			// The click handler reads the row index, the cell index and the property name from
			// this tag. It is set on every bind.
			HashMap<String ,String> map = new HashMap<String, String>();
			map.put("listPosition", String.valueOf(listPosition));
			map.put("gridPosition", String.valueOf(position));
			map.put("propertyName", propertyName);
			holder.property_value.setTag(map);
		}
		//添加事件
		holder.property_value.setOnClickListener(onClick);
		// Once a cell is picked, every cell is recoloured on bind because recycled views may still
		// carry another cell's colours; with seletectid 2, cell 2 gets the selected colours and
		// cells 0, 1 and 3 the unselected ones.
		if(seletectid != -1){
			if(seletectid == position){
				holder.property_value.setBackgroundColor(Color.parseColor("#FF7F00"));
				holder.property_value.setTextColor(colorSelect);
			}else{
				holder.property_value.setBackgroundColor(Color.parseColor("#FFFFFF"));
				holder.property_value.setTextColor(colorNoSelect);
			}	
		}
		return convertView;
	}
	
	class PeishiPropertyGridHolder{
		TextView property_value;
	}
	
	/**
	 * One listener instance serves every cell, so cells are told apart only by their tag map.
	 */
	View.OnClickListener onClick = new View.OnClickListener() {
		
		@Override
		public void onClick(final View view) {
			
			// The work is posted to a Handler on the calling thread's looper, so it runs after the
			// current click dispatch returns.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					//获取button的属性值
					HashMap<String, String> map=(HashMap<String, String>) ((TextView)view).getTag();
					// The tag's cell index becomes the selection; notifyDataSetChanged then
					// rebinds every cell so only this one shows the selected colours.
					seletectid = Integer.valueOf(map.get("gridPosition").toString());		//记录选中位置
					notifyDataSetChanged();
					
					//将属性值填充至数组
					PropertyInfo infotmp =	list.get(seletectid);
					// The row index from the tag picks the slot, so choosing again in the same row
					// overwrites the earlier value and id there.
					PeishiDetailsActivity.propertyStrList.set(Integer.valueOf(map.get("listPosition")), infotmp.getDetailValue());
					//将属性id填充至数组
					PeishiDetailsActivity.propertyIdsList.set(Integer.valueOf(map.get("listPosition")), Integer.valueOf(infotmp.getId()));
					//判断是否都选完
					int choicePerNum = 0;
					// Counts slots whose value is not the "1" placeholder; with three properties
					// and only the first chosen, the count is 1.
					for (int i = 0; i < PeishiDetailsActivity.propertyStrList.size(); i++) {
						if(!"1".equals(PeishiDetailsActivity.propertyStrList.get(i))){
							choicePerNum ++;
						}
					}
					
					//拼接提示语
					StringBuffer stringBuffer = new StringBuffer();
					int strAllListSize = PeishiDetailsActivity.propertyStrAllList.size();
					// When every slot is chosen, the text lists each chosen value in quotes with
					// nothing between them; otherwise it lists the names still at "1", each
					// followed by a space, so with three properties and a count of 1 it names
					// slots 1 and 2.
					if(strAllListSize == choicePerNum){
						stringBuffer.append("已选： ");
						for (int i = 0; i < PeishiDetailsActivity.propertyStrList.size(); i++) {
							stringBuffer.append("\""+PeishiDetailsActivity.propertyStrList.get(i)+"\"");
						}
					}else{
						stringBuffer.append("请选择 ");
						for (int i = 0; i < PeishiDetailsActivity.propertyStrAllList.size(); i++) {
							if(PeishiDetailsActivity.propertyStrList.get(i).equals("1")){
								stringBuffer.append(PeishiDetailsActivity.propertyStrAllList.get(i)+" ");
							}
						}
					}
					// The same text is also stored in the static propertyStr field.
					PeishiDetailsActivity.popwn_choice_color_cima.setText(stringBuffer.toString());
					//记录当前属性值
					PeishiDetailsActivity.propertyStr = stringBuffer.toString();
					
					//加载属性图片
					if(propertyName!=null){
						ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, infotmp.getDetailImage(), PeishiDetailsActivity.popwn_imageview);
					}
				}
			});
			
		}
	};
}
