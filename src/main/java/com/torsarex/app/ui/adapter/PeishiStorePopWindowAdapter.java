/*
 * Lists PeishiType entries as text rows in a RecyclerView and reports taps with a map of the
 * entry's id and name. This class's own list field drives the count and binding, so the list
 * passed to the constructor is the one shown. The click listener is attached once per created
 * view, while the tag map is replaced on each bind, so a recycled view reports the entry it
 * currently shows.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.PeishiType;

import java.util.HashMap;
import java.util.List;

public class PeishiStorePopWindowAdapter extends BaseAdapter<PeishiType, PopViewHolder> implements View.OnClickListener{

	List<PeishiType> list;
	Context mContext;
	LayoutInflater mLayoutInflater;
	RecycleViewOnItemClickListener itemClickListener;


    /**
     * Counts this class's own list, set in the constructor, rather than the base adapter's.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface RecycleViewOnItemClickListener{
		void OnItemClickListener(View view , HashMap<String,String> map);
	 }  
	
	public void setOnItemClickListener(RecycleViewOnItemClickListener recycleViewOnItemClickListener){
		this.itemClickListener = recycleViewOnItemClickListener;
	}
	
	public PeishiStorePopWindowAdapter(Context context,List<PeishiType> list){
        super(context);
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		this.list = list;
	}
	
	@Override
	public void onBindViewHolder(PopViewHolder holder, int position) {
		PeishiType type = list.get(position);
		holder.textview.setText(type.getName());
		HashMap<String , String> map = new HashMap<String, String>();
		map.put("id", type.getId());
		map.put("name", type.getName());
		holder.itemView.setTag(map);
	}
	
	@Override
	public PopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mLayoutInflater.inflate(R.layout.adapter_peishistore_pop_list, parent, false);
		PopViewHolder holder = new PopViewHolder(view);
		view.setOnClickListener(this);
		return holder;
	}

	@Override
	public void onClick(View v) {
		// With no listener set the tap is dropped; the tag is the map written in onBindViewHolder,
		// with keys id and name.
		if(itemClickListener!=null){
			itemClickListener.OnItemClickListener(v, (HashMap<String, String>) v.getTag());
		}
	}


}
