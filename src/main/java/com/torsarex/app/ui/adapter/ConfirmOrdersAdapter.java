/*
 * Backs a ListView of OrderCommitModel rows before an order is submitted, each row showing only a
 * number label, a name and a price. Rows are reused through a holder kept in the view tag. setList
 * swaps the whole list and calls notifyDataSetChanged.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.OrderCommitModel;
import com.torsarex.app.utils.StringUtils;

import java.util.List;

/**
 * 订单提交前的适配器
 */
public class ConfirmOrdersAdapter extends android.widget.BaseAdapter {
    private Context              mContext;
    /**
     * Must not be null; getCount, getItem and getView all call isEmpty on it.
     */
    List<OrderCommitModel> list;
    private LayoutInflater mLayoutInflater;

    public ConfirmOrdersAdapter(Context mContext, List<OrderCommitModel> list) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    public void setList(List<OrderCommitModel> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return !list.isEmpty() ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.isEmpty() ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!list.isEmpty()) {
            ViewHolder holder;

            if (convertView == null) {
                // Inflated with a null parent, so layout params on the row's root in the XML are
                // not applied.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_c_list, null);
                holder = new ViewHolder();
               holder.bianhao = (TextView) convertView.findViewById(R.id.xinbiaohao);//编号
               holder.name = (TextView) convertView.findViewById(R.id.xin_name);  //名字
               holder.price = (TextView) convertView.findViewById(R.id.xin_price);//价格
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            final OrderCommitModel content = list.get(position);
            // Exceptions while reading fittingSort and flag are logged, and the row still gets its
            // name and price below.
            try {
                String fittingSort = content.getFittingSort();
                String flag = content.getFlag();
                Log.e("获取盒子标号 ,及衣服编号",flag+"获取盒子标号 ,及衣服编号"+fittingSort);
                // The label shows the number when fittingSort is non-null; otherwise its text is
                // cleared.
                if(fittingSort !=null){
                    holder.bianhao.setText("№  "+fittingSort);
                    holder.bianhao.setVisibility(View.VISIBLE);
                } else {
                    holder.bianhao.setText("");
                }
            } catch (Exception e) {
                Log.e("选择出错啦,","选择出错啦啦"+e);
            }

            holder.name.setText(content.name);
            // The price is formatted by StringUtils.jiadh from its string form and gets a yen sign
            // in front.
            holder.price.setText(" ¥ " + StringUtils.jiadh("" + content.price));
        }
        return convertView;
    }
    class ViewHolder {
        TextView bianhao;
        TextView name;
        TextView price;
    }
}
