/*
 * Binds one list row per property: each row shows the property name with a colon and hosts a grid
 * whose own adapter lists that property's values. Construction resets the shared static lists
 * propertyStrList and propertyIdsList on PeishiDetailsActivity to one slot per entry of
 * propertyStrAllList, filled with "1" and 0 as the unchosen markers. Each grid adapter gets its
 * row position, and its click handler writes the chosen value and id into the slot at that index,
 * so row positions have to follow the order of propertyStrAllList.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.PeishiPropertyInfoModel;
import com.torsarex.app.model.PropertyInfo;
import com.torsarex.app.ui.activity.PeishiDetailsActivity;
import com.torsarex.app.ui.widgets.MyGridView;

import java.util.List;

public class PeishiPropertyAdapter extends android.widget.BaseAdapter {
	
	private LayoutInflater mLayoutInflater;
	private Context mContext;
	PeishiPropertyInfoModel info;
	PropertyInfo property ;
	List<PeishiPropertyInfoModel> list;
	int propertyDetailsNum;
	
	/**
	 * Must run before any grid cell is tapped, because the click handler calls set() on these
	 * lists and an index past their size would throw; the slot count comes from
	 * propertyStrAllList, not from the given list, so three property names give three "1" and
	 * three 0 entries even if list is empty.
	 */
	public PeishiPropertyAdapter(Context mContext ,List<PeishiPropertyInfoModel> list){
		this.mContext = mContext;
		mLayoutInflater = LayoutInflater.from(mContext);
		this.list = list;
		//初始化属性值数组
		if(!PeishiDetailsActivity.propertyStrList.isEmpty()){
			//清空
			PeishiDetailsActivity.propertyStrList.clear();
		}
		//对属性值List填入默认值
		for(int i = 0;i<PeishiDetailsActivity.propertyStrAllList.size();i++){
			//默认值为"1"，表示未选择
			PeishiDetailsActivity.propertyStrList.add("1");
		}
		//对属性ID List清空，填入默认值
		if(!PeishiDetailsActivity.propertyIdsList.isEmpty()){
			PeishiDetailsActivity.propertyIdsList.clear();
		}
		for(int i = 0;i<PeishiDetailsActivity.propertyStrAllList.size();i++){
			PeishiDetailsActivity.propertyIdsList.add(0);
		}
	}
	
	/**
	 * Replaces the rows without resetting the shared selection lists, so earlier choices stay in
	 * their slots.
	 */
	public void setList(List<PeishiPropertyInfoModel> list){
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 优化的ListView。判断convertView是否被加载。
		PeishiDetailsListViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_peishi_property_list_item, null);
			holder = new PeishiDetailsListViewHolder();
			holder.property_name = (TextView)convertView.findViewById(R.id.property_name);
			holder.property_gview = (MyGridView)convertView.findViewById(R.id.property_gview);
			convertView.setTag(holder);
		}else{
			holder = (PeishiDetailsListViewHolder)convertView.getTag();
		}
		
		// info is a field rewritten on every bind, so it only holds the last bound row.
		info = list.get(position);
		holder.property_name.setText(info.getPropertyName()+":");
		
		//设置adapter
		List<PropertyInfo> PropertyList = info.getAccessoryPropertyDetailList();
		// A new grid adapter is built on every bind, so a rebound row starts with no cell marked
		// as selected; the name passed in already carries the trailing colon.
		PeishiPropertyGridAdapter gridAdapter = new PeishiPropertyGridAdapter(mContext, PropertyList,holder.property_name.getText().toString(),position);
		holder.property_gview.setAdapter(gridAdapter);
		holder.property_gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int gridPosition,long id) {
			}
		});
		return  convertView;
	}
	
	/**
	 * Caches the row's two child views in the convertView tag so findViewById runs only when a row
	 * is first inflated.
	 */
	class PeishiDetailsListViewHolder{
		TextView property_name;		//属性：照明
		MyGridView property_gview;	//属性值GridView
	}
}
