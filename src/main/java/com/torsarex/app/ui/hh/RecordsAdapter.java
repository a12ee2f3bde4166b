/*
 * Binds TxjlModel withdrawal records to rows for RecordActivity's paging helper. Each row shows
 * the creation date, a status label coloured by status code, and the amount with its currency
 * unit. Rows alternate between two backgrounds by position, and the view type is used only to pick
 * that colour.
 */
package com.torsarex.app.ui.hh;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.adapter.BaseAdapter;

public class RecordsAdapter extends BaseAdapter<TxjlModel, ViewHolders> {
    Activity mContext;
    private static final int FIRST_TYPE = 1;
    private static final int OTHERS_TYPE = 2;
    String addrid;


    public RecordsAdapter(Activity context) {
        super(context);
        mContext = context;
    }

    /**
     * Stores the id and calls dataSetChange so the list redraws.
     */
    public void setChosedAddId(String addrid) {
        this.addrid = addrid;
        dataSetChange();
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
    private int currentType;

    @Override
    public void onBindViewHolder(ViewHolders holder, int position) {
        TxjlModel info = getList().get(position);
        // Kept in a field but recomputed on every bind, so it always matches the position being
        // bound.
        currentType = getItemViewType(position);
        if (info != null) {
            holder.name.setText(info.getCreatedOn());
            // Status codes 0, 1 and 2 each set their own label and colour. Any other value leaves
            // the label as the recycled holder last showed it.
            if(info.getStatus() == 0)
            {
                holder.r_sr.setText("审核中");
                holder.r_sr.setTextColor(mContext.getResources().getColor(R.color.huis));

            }
            else if(info.getStatus() == 1)
            {
                holder.r_sr.setText("已提现");

                holder.r_sr.setTextColor(mContext.getResources().getColor(com.caldroid.R.color.huang));
            }
            else if( info.getStatus() == 2)
            {
                holder.r_sr.setText("审核未通过");

                holder.r_sr.setTextColor(mContext.getResources().getColor
                        (com.caldroid.R.color.hong));
            }

            holder.r_gs.setText(info.getWithdraw()+" "+"元");
            // 1 is FIRST_TYPE, which covers the even positions.
            if (currentType == 1) {
                holder.lls.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.lls.setBackgroundColor(Color.parseColor("#fafafa"));

            }
        }
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup arg0, int arg1) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.adapter_record, arg0, false);
        ViewHolders holder = new ViewHolders(view);
        return holder;
    }
}
