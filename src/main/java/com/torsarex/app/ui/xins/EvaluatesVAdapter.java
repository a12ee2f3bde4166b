/*
 * Shows comment labels as checkboxes and records which ones are ticked. Each toggle first notifies
 * the registered listener, then writes the label into slot i of mSelectLists when checked or
 * blanks that slot when unchecked. huoquAll joins the non-empty slots into one comma-separated
 * string. The slot list is created with seven entries in onCreateViewHolder, so it exists only
 * after at least one row holder has been made.
 */
package com.torsarex.app.ui.xins;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.torsarex.app.gentleman.R;

import java.util.ArrayList;
import java.util.List;

/**
 *弹出评论的多选选项
 */

public class EvaluatesVAdapter extends RecyclerView.Adapter<EvaluatesVAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private List<String > lists;
    Context mContext;
    /**
     * Seven slots indexed by adapter position; an empty string means that position is not ticked.
     * A position of 7 or more has no slot and set() throws IndexOutOfBoundsException.
     */
    private List<String> mSelectLists;
    /**
     * Holds the last string built by huoquAll.
     */
    String ss;

    public EvaluatesVAdapter(List<String> model,Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        lists = model;
        this.mContext = mContext;

    }

    /**
     * Must be set before any checkbox is toggled, since onCheckedChanged calls it without a null
     * check.
     */
    OnItemClickListener mOnItemClickListener = null;


    public static interface OnItemClickListener {
        void onItemClick(View view , CheckBox tag, int position);
    }


   //设置接口调用
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    //设置适配器里面的修改数据
  public void SetList( List<String> lists){
      this.lists = lists;
  }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = mInflater.inflate(R.layout.adapter_evav, viewGroup, false);
        Log.e("添加 布局","添加布局");
        ViewHolder viewHolder = new ViewHolder(v);
        // Recreated on every new holder, so creating another holder replaces any earlier picks
        // with seven empty slots.
        mSelectLists = new ArrayList<String >();
        for(int ii =0;ii<7;ii++){
            mSelectLists.add("");
        }
        return viewHolder;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        final String info = lists.get(i);
        if (info != null) {
            holder.itemView.setTag(holder.bq_cm);
            holder.bq_cm.setText(info);
            Log.e("获取值","获取int  值"+i);
            // The listener is replaced on each bind and captures the bound position i, so a toggle
            // updates the slot of the position this holder was last bound to.
            holder.bq_cm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mOnItemClickListener.onItemClick(holder.itemView,holder.bq_cm, i);
                    if(isChecked){
                        Log.e("选中状态",holder.bq_cm.getText().toString()+"选中状态"+buttonView.getText().toString());
                        addBQ(i,buttonView.getText().toString());

                    }else{
                        removeBQ(i);
                    }

                }
            });



        }
    }
    //选中的评论
    public void addBQ(int i,String ss){
            mSelectLists.set(i,ss);

    }
    //取消选中的评论
    public void removeBQ(int i){
        mSelectLists.set(i,"");
    }
    //获取选中的评论的字符串
    public String huoquAll(){
        // Builds the string by prepending, so later slots come first and a trailing comma remains.
        // Example: slots A, empty, B give "A," after slot 0 and "B,A," after slot 2. Returns an
        // empty string if no holder has been created yet, since mSelectLists is still null.
        String s="";
        if(mSelectLists!=null){
            for (int a = 0;a<mSelectLists.size();a++){
                if(!mSelectLists.get(a).toString().equals("")){
                    s =mSelectLists.get(a).toString()+","+ s;
                }
            }
        }

        Log.e("获取选中的值","获取选中的值"+s);
        ss = s;
        return ss;
    }


    @Override
    public int getItemCount() {
        return lists.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox bq_cm;
        public ViewHolder(View itemView) {
            super(itemView);
            bq_cm = (CheckBox)itemView.findViewById(R.id.bq_cm);
        }
    }
}
