/*
 * Binds TreamsModel team member rows for ResultsmxActivity's paged list and opens a member's
 * detail screen when a row is tapped. Each bind fills in the name, money, box count and expected
 * money. It then picks a white or light grey background by position parity. It also sets a click
 * listener that carries the row's id and name to GrmxyjbActivity.
 */
package com.torsarex.app.ui.hh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.ui.xmodel.TreamsModel;

public class ResAdapter extends BaseAdapter<TreamsModel, ViewHolderR> {
    Activity mContext;
    private static final int FIRST_TYPE = 1;
    private static final int OTHERS_TYPE = 2;
    String addrid;


    public ResAdapter(Activity context) {
        super(context);
        mContext = context;
    }

    /**
     * Stores the id and asks the base adapter to refresh through dataSetChange.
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
    public void onBindViewHolder(ViewHolderR holder, int position) {
        // Declared final so the click listener below can capture the row being bound.
        final TreamsModel info = getList().get(position);
        currentType = getItemViewType(position);
        if (info != null) {
            ViewHolderR mHolder = holder;

            holder.name.setText(info.getName());
            holder.r_sr.setText(info.getMoney());
            holder.r_gs.setText(info.getBoxAmount() + " " + "个");

            holder.r_gxsr.setText(info.getExpectMoney());

            if (currentType == 1) {
                holder.lls.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.lls.setBackgroundColor(Color.parseColor("#fafafa"));
            }


            //设置跳转
            mHolder.lls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GrmxyjbActivity.class);
                    Bundle bundle = new Bundle();
                    //绑定要传递的参数，以键值对的形式
                    bundle.putString("XJID",""+info.getLowerStewardId());
                    bundle.putString("UNAME",""+info.getName());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });


        }
    }
    @Override
    public ViewHolderR onCreateViewHolder(ViewGroup arg0, int arg1) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The same layout serves both view types.
        View view = inflater.inflate(R.layout.adapter_trs, arg0, false);
        ViewHolderR holder = new ViewHolderR(view);
        return holder;
    }
}
