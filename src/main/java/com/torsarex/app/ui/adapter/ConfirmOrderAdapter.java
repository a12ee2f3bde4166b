/*
 * Backs a ListView of OrderCommitModel rows shown when an order is submitted. getView reuses rows
 * through a holder kept in the view tag, then fills the name, introduction, price and count. It
 * shows either a number label or the picture, depending on whether fittingSort is set. Pictures
 * come from ImageLoaderHelper in test mode and from Picasso otherwise.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.OrderCommitModel;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.utils.ImageLoaderHelper;
import com.torsarex.app.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 提交订单时的适配器
 */
public class ConfirmOrderAdapter extends android.widget.BaseAdapter {
    private Context              mContext;
    /**
     * Replaced as a whole by setList; it must not be null, since every method calls isEmpty or get
     * on it.
     */
    List<OrderCommitModel> list;
    private LayoutInflater mLayoutInflater;

    public ConfirmOrderAdapter(Context mContext, List<OrderCommitModel> list) {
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
        // An empty list gives 0 rows, so getView is not asked for any.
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
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_confirmorder_list, null);
                holder = new ViewHolder();
                holder.cc = (LinearLayout) convertView.findViewById(R.id.cc);
                holder.imageview = (ImageView) convertView.findViewById(R.id.imageview);
                holder.order_name = (TextView) convertView.findViewById(R.id.order_name);
                holder.sc_bianhao = (TextView) convertView.findViewById(R.id.sc_bianhao);
                holder.textContent = (TextView) convertView.findViewById(R.id.textContent);
                holder.comcc = (TextView) convertView.findViewById(R.id.com_cc);
                holder.rmb_price = (TextView) convertView.findViewById(R.id.rmb_price);
                holder.num = (TextView) convertView.findViewById(R.id.num);
                // Keeping the holder in the tag lets a recycled view skip the findViewById calls.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            final OrderCommitModel content = list.get(position);


            // Exceptions while reading these fields are caught and logged, so the row still gets
            // its text below.
            try {
                String fittingSort = content.getFittingSort();
                String flag = content.getFlag();
                Log.e("获取盒子标号 ,及衣服编号",flag+"获取盒子标号 ,及衣服编号"+fittingSort);
                // Visibility is set for both cases, so a recycled row does not keep what an
                // earlier row set.
                if(fittingSort !=null){
                    holder.sc_bianhao.setText("№  "+fittingSort);
                    holder.sc_bianhao.setVisibility(View.VISIBLE);
                    holder.imageview.setVisibility(View.GONE);
                } else {
                    holder.sc_bianhao.setVisibility(View.GONE);
                    holder.imageview.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.e("选择出错啦,","选择出错啦啦"+e);
            }

            if(TestData.USE_TEST){
                ImageLoaderHelper.displayMyImage(content.imgUrl,holder.imageview);
            }else{
                // Picasso fits the picture to the view's measured size with centerInside, shows a
                // placeholder while loading and the launcher icon on failure.
                Picasso.with(this.mContext).load(content.imgUrl).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside().fit().into(holder.imageview);
            }
            holder.order_name.setText(content.name);
            holder.textContent.setText(""+content.introduce);

            // The com_cc view is hidden on every row.
            holder.comcc.setVisibility(View.GONE);
            // The price goes through StringUtils.jiadh in its string form and gets a yen sign in
            // front.
            holder.rmb_price.setText(" ¥ " + StringUtils.jiadh("" + content.price));
            // The count shows as X followed by the number, e.g. X2 for 2.
            holder.num.setText(String.valueOf("X"+content.number));
        }
        return convertView;
    }
    class ViewHolder {
        LinearLayout cc;
        TextView comcc;
        ImageView imageview;
        TextView order_name;
        TextView sc_bianhao;
        TextView textContent;
        TextView rmb_price;
        TextView num;
    }
}
