/*
 * Shows shopping-cart items from `lists` as RecyclerView rows, each with a picture, name, price
 * and introduction. Tapping a row opens SuitsingleActivity for that product. Tapping the add icon
 * toggles the item in a selection list that is matched by id. After each toggle the adapter calls
 * the registered CartAdapterListener, so the host can read getNumbr, getTotalPrice or
 * getSelectList. Binding, counting and totals all read `lists`, which only the width constructor
 * fills, and the add icon needs setListener to have been called before the user taps it.
 */
package com.torsarex.app.ui.xadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xfragment.SuitsingleActivity;
import com.torsarex.app.ui.xmodel.CollocationModel;
import com.torsarex.app.ui.xmodel.GouwucheModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TryingOnAdapter extends RecyclerView.Adapter<TryingOnAdapter.ViewHolder> {

    Context mContext;
    private final LayoutInflater mInflater;
    List<CollocationModel.CollocationDetailList> list;
    List<GouwucheModel.ShopCartList> lists;
    private CartAdapterListener mListener;
    /**
     * Item width in pixels, read by each ViewHolder when it is created to size the row and derive
     * its height.
     */
    private int kuan;
    private Bundle bundle;
    private List<CollocationModel.CollocationDetailList> mSelectList = new ArrayList<>();//被选中的对象
    /**
     * The current selection, at most one entry per id. removeSelect replaces this list with a new
     * object, so any list obtained from getSelectList before a removal keeps its old contents.
     */
    private List<GouwucheModel.ShopCartList> mSelectLists = new ArrayList<>();//被选中的对象


    public TryingOnAdapter(List<CollocationModel.CollocationDetailList> list, Context context) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        mContext = context;
    }

    /**
     * Only this constructor sets `lists` and `kuan`, which onBindViewHolder, getItemCount,
     * getTotalPrice and the holder sizing all read.
     */
    public TryingOnAdapter(List<GouwucheModel.ShopCartList> list, Context context, int width) {
        mInflater = LayoutInflater.from(context);
        this.lists = list;
        mContext = context;
        this.kuan = width;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = mInflater.inflate(R.layout.adapter_tringon_r, parent, false);
        Log.e("添加 布局", "添加布局");
        ViewHolder myViewHolder = new ViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GouwucheModel.ShopCartList data = lists.get(position);

        // Picasso shows ixiansheng while loading and ic_launcher if the image fails to load,
        // center-cropped to fit the image view.
        Picasso.with(mContext)
                .load(data.getImg())
                .placeholder(R.drawable.ixiansheng)
                .error(R.drawable.ic_launcher)
                .centerCrop()
                .fit()
                .into(holder.imageview);

        Log.e("列表信息", data.getPrice() + "列表信息-----------" + data.getName());
        holder.property_name_value.setText(data.getName() + "");
        holder.property_name_number_value.setText(data.getPrice() + "   CNY");
        holder.property_name_tj_value.setText(data.getIntroduce());
        final ArrayList<String> picList = new ArrayList<String>();
        picList.add(data.getImg());
        // The row click sends the product id as a String extra under "productId", so the receiving
        // activity must read a String and not a number.
        holder.itemViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.getId();
                Intent i = new Intent(mContext, SuitsingleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("productId", "" + data.getId());
                Log.e("搭配 详情跳转四级携带的", "跳转四级携带的唯一Id" + data.getId());
                i.putExtras(bundle);
                mContext.startActivity(i);
            }
        });

        holder.itemViews.setBackgroundResource(R.drawable.bg_view_clickble_gray);
        // The icon is set from the selection state on every bind, so a recycled or rebound row
        // always matches the current selection.
        holder.tianjias.setImageResource(existSelect(data) ? R.drawable.ytianjia : R.drawable.tianjia);
        holder.tianjias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                existSelect(data);
                Log.e("选择事件", "选择时间" + existSelect(data));
                if (existSelect(data)) {
                    removeSelect(data);
                    holder.tianjias.setImageResource(R.drawable.tianjia);//未选择
                } else {
                    holder.tianjias.setImageResource(R.drawable.ytianjia);//选择
                    addSelect(data);
                }
                // Runs after every toggle so the host can refresh its count and total. mListener
                // is not null-checked here.
                mListener.changeListener();//接口回传刷新监听
            }
        });
    }

    @Override
    public int getItemCount() {
        Log.e("item 的长度", "item 的长度" + lists.size());
        return lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView tianjias;
        ImageView imageview;
        LinearLayout itemViews;
        TextView property_name;//名字
        TextView property_name_value;//名字
        TextView property_name_number_value;//价格
        TextView property_name_tj_value;//介绍


        public ViewHolder(View itemView) {
            super(itemView);
            imageview = (ImageView) itemView.findViewById(R.id.imageview);
            tianjias = (ImageView) itemView.findViewById(R.id.tianjia);
            itemViews = (LinearLayout) itemView.findViewById(R.id.itemView);
            property_name = (TextView) itemView.findViewById(R.id.property_name);
            property_name_value = (TextView) itemView.findViewById(R.id.property_name_value);
            property_name_number_value = (TextView) itemView.findViewById(R.id.property_name_number_value);
            property_name_tj_value = (TextView) itemView.findViewById(R.id.property_name_tj_value);
            try {
                // The row is sized from the given width with a 1:1.34 aspect ratio, so kuan = 300
                // gives a 300 × 402 item. Because this is an inner class, it reads the adapter's
                // current kuan at holder creation time.
                int width = kuan;
                int k = (int) (kuan * 0.9);
                int h = (int) (kuan * 1.34);
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width, h);
                rl.addRule(RelativeLayout.ALIGN_LEFT);
                rl.setMargins(0, 0, 0, 0);
                itemViews.setLayoutParams(rl);
            } catch (Exception e) {
                Log.e("changkuang", kuan + "cuowu ");
            }


        }


    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public List<GouwucheModel.ShopCartList> getSelectList() {//集合对象
        return mSelectLists;
    }

    //是否已选择
    public boolean existSelect(GouwucheModel.ShopCartList data) {
        boolean count = false;
        for (GouwucheModel.ShopCartList data2 : mSelectLists) {
            if (data2.getId() == data.getId()) {
                count = true;
                break;
            }
        }
        return count;
    }

    //添加选择;
    public void addSelect(GouwucheModel.ShopCartList data) {
        // The existence check keeps duplicates out, so getNumbr counts distinct ids.
        if (!existSelect(data)) {
            mSelectLists.add(data);
        }
        notifyDataSetChanged();
    }

    //移除选择;
    public void removeSelect(GouwucheModel.ShopCartList data) {
        // Keeps every entry whose id differs from the removed one, then swaps in the new list.
        List<GouwucheModel.ShopCartList> newList = new ArrayList<GouwucheModel.ShopCartList>();
        for (GouwucheModel.ShopCartList data2 : mSelectLists) {
            if (data2.getId() != data.getId()) {
                newList.add(data2);
            }
        }
        this.mSelectLists = newList;
        notifyDataSetChanged();
    }

    //获取数量
    public int getNumbr() {
        int count = 0;
        count = mSelectLists.size();
        return count;
    }

    //获取总价
    public double getTotalPrice() {
        double p = 0;
        for (GouwucheModel.ShopCartList data : lists) {
            if (existSelect(data)) {
                double quantity = Double.valueOf(data.getPrice().doubleValue());
                p += quantity;
            }
            Log.e("计算价格", "计算价格" + p);
        }
        return p;
    }

    //提供接口：传递接口监听并赋值
    public void setListener(CartAdapterListener listener) {
        this.mListener = listener;
    }

    //封装接口：包装一个接口回调实现事件、
    public interface CartAdapterListener {
        void changeListener();
    }


}
