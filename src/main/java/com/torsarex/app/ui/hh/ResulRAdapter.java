/*
 * Shows a given list of RModel rows, each with four text values, using alternating row
 * backgrounds, and opens GrmxyjbActivity when a row is tapped. The list passed to the constructor
 * is read directly for both the item count and binding. The inflater is created once from the
 * context and reused for every row, and each holder looks up its row's views only once.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xf.MyImageView;

import java.util.List;

public class ResulRAdapter extends RecyclerView.Adapter<ResulRAdapter.ViewHolder>{

    List<RModel> list;
    Context mContext;
    int kuan;
    private static final int FIRST_TYPE = 1;
    private static final int OTHERS_TYPE = 2;

    private final LayoutInflater mInflater;  // 初始化得到的LayoutInflater

    /**
     * The list is kept by reference, so changes to it show only after the adapter is notified.
     */
    public ResulRAdapter(List<RModel> list, Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * Leaves list unset. getItemCount and binding both read it, so a list must be assigned before
     * the adapter is attached.
     */
    public ResulRAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.adapter_trs, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;


    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Field A fills the name, B and C fill the two amount fields, and D fills the fourth text.
        RModel data = list.get(i);
        currentType = getItemViewType(i);

        holder.name.setText(data.getA());
        holder.r_sr.setText(data.getB());
        holder.r_gs.setText(data.getC());
        holder.r_gxsr.setText(data.getD());
        // Even positions give type 1 and a white background; odd positions give #fafafa.
        if (currentType == 1) {
            holder.lls.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.lls.setBackgroundColor(Color.parseColor("#fafafa"));

        }
        holder.lls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  活动跳转页面

                Log.e("点击了跳转隔热","点击了跳转个人");
                // Starts the detail screen without extras, so that screen is not told which row
                // was tapped.
                GrmxyjbActivity.actionStart(mContext);
            }
        });


    }

    private int currentType;
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // 按索引奇偶交替行类型
        if (position % 2 == 0) {

            return FIRST_TYPE;

        } else {

            return OTHERS_TYPE;

        }

    }
    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        MyImageView imageView;
        TextView name;
        TextView r_sr;
        TextView r_gs;
        TextView r_gxsr;
        LinearLayout lls;



        public ViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.r_name);
            r_sr = (TextView) itemView.findViewById(R.id.r_sr);

            r_gs = (TextView) itemView.findViewById(R.id.r_gs);
            r_gxsr = (TextView) itemView.findViewById(R.id.r_gxsr);
            lls = (LinearLayout)itemView.findViewById(R.id.lls);
        }
    }
}
