/*
 * Abstract ListView adapter backed by a raw List that answers count, item and id from that list.
 * It tells an optional OnDataChangeListener whenever the list is replaced via setList or
 * notifyDataSetChanged runs; subclasses supply getView, typically with the inflater built from the
 * Context.
 */
package com.torsarex.app.ui.xadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter2 extends BaseAdapter {

	public List list;
	public LayoutInflater inflater;
	private OnDataChangeListener onDataChangeListener;
    private Context context;

	public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
		this.onDataChangeListener = onDataChangeListener;
	}
	/**
	 * Leaves list and inflater null, so setList must run before getCount or getItem is called.
	 */
	public BaseAdapter2(){
		
	}
	public BaseAdapter2(Context c){
		inflater = LayoutInflater.from(c);
		list = new ArrayList();
        context=c;
	}
	public void setList(List list){
		this.list = list;
		if (onDataChangeListener != null) {
			onDataChangeListener.listDateChane(this);
		}
	}
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (onDataChangeListener != null) {
			onDataChangeListener.listDateChane(this);
		}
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

	public interface OnDataChangeListener {
		public void listDateChane(BaseAdapter adapter);
	}
}
