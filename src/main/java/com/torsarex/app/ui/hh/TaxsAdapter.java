/*
 * Adapter for TaxActivity's paged tax list. The base adapter holds the JiluModel rows fetched by
 * the paging helper, and each row shows the month, the settlement money and the tax money in an
 * adapter_tax view, with odd positions shaded #fafafa.
 */
package com.torsarex.app.ui.hh;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.ui.xmodel.JiluModel;

public class TaxsAdapter extends BaseAdapter<JiluModel, MymasterViewHolder>{

    Activity mContext;
    public TaxsAdapter(Activity context) {
        super(context);
        this.mContext = context;

    }

    String addrid;

    /**
     * Stores addrid and asks the base adapter to redraw through dataSetChange.
     */
    public void setChosedAddId(String addrid) {
        this.addrid = addrid;
        dataSetChange();
    }

    private int currentType;
    private static final int FIRST_TYPE = 1;
    private static final int OTHERS_TYPE = 2;
    @Override
    public int getItemViewType(int position) {
        //当position是0或者是偶数时，则赋给current_type为1，否则为2
        return (position % 2 == 0) ? FIRST_TYPE : OTHERS_TYPE;
    }
    @Override
    public void onBindViewHolder(MymasterViewHolder holder, int position) {
        JiluModel info = getList().get(position);
        currentType = getItemViewType(position);
        // Null entries are skipped, which leaves the holder's views as they were.
        if (info != null) {

            // Keeps the first 7 characters of createdOn, so the value needs at least 7 characters
            // or substring throws.
            holder.name.setText(info.getCreatedOn().substring(0, 7));//日期
            holder.r_sr.setText(info.getSettleMentMoney());//总收入
            holder.r_gs.setText(info.getTaxMoney());//个税
            if (currentType == FIRST_TYPE) {
                holder.lls.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.lls.setBackgroundColor(Color.parseColor("#fafafa"));
            }
        }
    }

    @Override
    public MymasterViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tax, arg0, false);
        MymasterViewHolder holder = new MymasterViewHolder(view);
        return holder;
    }
}
