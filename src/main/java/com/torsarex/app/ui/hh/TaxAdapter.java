/*
 * Binds a list of RModel rows into adapter_tax rows, showing the first three fields and shading
 * odd positions light grey so that rows alternate. getItemViewType picks the shade,
 * onBindViewHolder reads it, and ViewHolder caches the looked-up views.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xf.MyImageView;

import java.util.List;

public class TaxAdapter extends RecyclerView.Adapter<TaxAdapter.ViewHolder>{
   private final LayoutInflater mInflater;
    Context mContext;
    /**
     * Overwritten on every bind and only meaningful within that call.
     */
    private int currentType;
    private static final int FIRST_TYPE = 1;
    private static final int OTHERS_TYPE = 2;
    List<RModel> list;
    /**
     * Only this constructor sets list, which getItemCount and onBindViewHolder read.
     */
    public  TaxAdapter(List<RModel> list,Context mContext){//构造方法
        mInflater = LayoutInflater.from(mContext);
        this.list=list;
        this.mContext=mContext;
    }
    public TaxAdapter(Context mContext){
        mInflater = LayoutInflater.from(mContext);
        this.mContext=mContext;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view =mInflater.inflate(R.layout.adapter_tax, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    int kuan;
    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        RModel data = list.get(i);
        currentType = getItemViewType(i);
        holder.name.setText(data.getA());//日期
        holder.incomeText.setText(data.getB());//总收入
        holder.countText.setText(data.getC());//个税
        if (currentType == FIRST_TYPE) {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#fafafa"));
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor.
        return list.size();

    }
    @Override
    public int getItemViewType(int position) {
        //当position是0或者是偶数时，则赋给current_type为1，否则为2
        return ((position % 2) == 0) ? FIRST_TYPE : OTHERS_TYPE;
    }
    /**
     * Looks up the three text views and the row layout once per inflated view; incomeExpectText
     * and imageView are never assigned here and stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        TextView incomeText;
        TextView countText;
        TextView incomeExpectText;
        MyImageView imageView;
        LinearLayout rowLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.r_name);
            incomeText = (TextView) itemView.findViewById(R.id.r_sr);
            countText = (TextView) itemView.findViewById(R.id.r_gs);
            rowLayout=(LinearLayout) itemView.findViewById(R.id.lls);
        }
    }

}
