/*
 * Turns a list of monthly income entries into RecyclerView rows. Each row is inflated from
 * adapter_tr and shows the month with a 月 suffix, the self income and the team income.
 * getItemViewType splits rows by position parity, and binding uses that type only to pick one of
 * two background colours, which gives alternating shading over one layout.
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

public class CkmxAdapter extends RecyclerView.Adapter<CkmxAdapter.ViewHolder> {

    Context mContext;

    //两种布局类型，奇数行和偶数行
    private static final int FIRST_TYPE = 1;
    private static final int OTHERS_TYPE = 2;

    private final LayoutInflater mInflater;
    int kuan;
    private int currentType;
    List<CkmxInfo.CkmxModel> lists;
    List<RModel> list;

    /**
     * Only this constructor sets lists, which getItemCount and onBindViewHolder read; the list is
     * kept by reference.
     */
    public CkmxAdapter(List<CkmxInfo.CkmxModel>  lists, Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.lists = lists;
        this.mContext = mContext;
    }

    public CkmxAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }


    // 创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types inflate the same layout, because the type only decides the background
        // set during binding.
        View view = mInflater.inflate(R.layout.adapter_tr, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;


    }


    // 绑定ViewHolder
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CkmxInfo.CkmxModel data = lists.get(position);

        // Position 0 gets FIRST_TYPE and the #ffffff background below, position 1 gets OTHERS_TYPE
        // and #fafafa, and so on alternately.
        currentType = getItemViewType(position);

        // A month of 3 is shown as 3月.
        holder.name.setText(data.getMonth()+"月");
        holder.r_sr.setText(data.getSelfIncome());
        holder.r_gs.setText(data.getTeamIncome());


        // 奇偶行使用不同的背景色
        if (currentType == FIRST_TYPE) {
            holder.lls.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.lls.setBackgroundColor(Color.parseColor("#fafafa"));
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        MyImageView imageView;
        LinearLayout lls;

        TextView name,r_sr,r_gs,r_gxsr;



        public ViewHolder(final View itemView) {
            super(itemView);


            name = itemView.findViewById(R.id.r_name);
            r_sr = itemView.findViewById(R.id.r_sr);
            r_gs = itemView.findViewById(R.id.r_gs);
            lls = itemView.findViewById(R.id.lls);
        }

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Even positions are FIRST_TYPE and odd ones OTHERS_TYPE.
        return position % 2 == 0 ? FIRST_TYPE : OTHERS_TYPE;
    }
}
