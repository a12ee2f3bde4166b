/*
 * Backs a grid of outfit detail cells from a list of CollocationModel.CollocationDetailList
 * entries. getView inflates a cell or reuses one and binds the entry at that position. Each cell
 * shows the product image, the name, the price with a CNY suffix and the occasion text. Tapping a
 * cell opens SuitsingleActivity with the entry's id. A nested click listener can instead open a
 * photo pager over a list of image URLs, starting at a given index.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.xfragment.SuitsingleActivity;
import com.torsarex.app.ui.xmodel.CollocationModel;
import com.squareup.picasso.Picasso;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 搭配详情grid适配器
 */
public class DapeiDetailsGridAdapter extends android.widget.BaseAdapter {



    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Backing list, held by reference as passed in. getCount and getItem read it directly, so it
     * must not be null.
     */
    List<CollocationModel.CollocationDetailList> list;



    public DapeiDetailsGridAdapter(Context context, List<CollocationModel.CollocationDetailList>lists) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.list=lists;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id is stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DapeiDetailsGridHolder holder = null;


        // Views are inflated and looked up only when no recycled cell is supplied. The holder is
        // stored as the view tag, so a reused cell skips the findViewById calls.
        if (convertView == null) {
            holder = new DapeiDetailsGridHolder();
            // Inflating with a null parent means the root's layout_* attributes from the XML are
            // not applied.
            convertView = mLayoutInflater.inflate(R.layout.adapter_dapeidetails_griditem, null);
            holder.imageview = (ImageView) convertView.findViewById(R.id.imageview);
            holder.itemView = (LinearLayout) convertView.findViewById(R.id.itemView);
            holder.property_name = (TextView) convertView
                    .findViewById(R.id.property_name);
            holder.property_name_value = (TextView) convertView
                    .findViewById(R.id.property_name_value);
            holder.property_name_number_value = (TextView) convertView
                    .findViewById(R.id.property_name_number_value);
            holder.property_name_tj_value = (TextView) convertView
                    .findViewById(R.id.property_name_tj_value);
            convertView.setTag(holder);
        } else {
            holder = (DapeiDetailsGridHolder) convertView.getTag();
        }

        final CollocationModel.CollocationDetailList content = list.get(position);
        // In test mode a local drawable replaces the network image, so no image request is made.
        if (TestData.USE_TEST){
            holder.imageview.setImageResource(R.drawable.default_image_loading);
        }else {
            Picasso.with(mContext).load(content.getImg())
                    .placeholder(R.drawable.ixiansheng)
                    .error(R.drawable.ic_launcher)
                    .centerInside()			//设置ImageView的ScaleType为centerInside
                    .fit()
                    .into(holder.imageview);
        }

        // The empty-string prefix turns a null name into the text "null" rather than passing null
        // to setText.
        holder.property_name_value.setText(""+content.getName());
        // A price of 299 is shown as "299   CNY", with three spaces before the currency.
        holder.property_name_number_value.setText(content.getPrice()+"   CNY");
        holder.property_name_tj_value.setText(content.getOccasion());


        // One-element list holding this entry's image URL, in the form MyGridOnClickListener
        // takes.
        final ArrayList<String> picList = new ArrayList<String>();
        picList.add(content.getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content.getId();
                Intent intent=new Intent(mContext,SuitsingleActivity.class);
                Bundle bundle=new Bundle();
                // The id is sent as a string under "productId", so an id of 12 arrives as "12".
                bundle.putString("productId", ""+content.getId());
                Log.e("搭配 详情跳转四级携带的","跳转四级携带的唯一Id"+content.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
            // The background is set again on every bind, including for reused cells.
            holder.itemView.setBackgroundResource(R.drawable.bg_view_clickble_gray);
        return convertView;
    }

    /**
     * Caches one cell's subviews so that rebinding a recycled cell needs no further lookups.
     */
    class DapeiDetailsGridHolder {
        TextView property_name;
        TextView property_name_value;
        TextView property_name_number_value;
        TextView property_name_tj_value;
        ImageView imageview;
        LinearLayout itemView;
    }

    /**
     * GridView图片点击事件
     *
     */
    class MyGridOnClickListener implements View.OnClickListener {
        Context context;
        ArrayList<String> list;
        int index;

        public MyGridOnClickListener(Context context, ArrayList<String> list,
                                     int index) {
            super();
            this.context = context;
            this.list = list;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Opens PhotoPagerActivity on the given URL list at position index, with "show_delete"
            // set to false.
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            intent.putExtra("current_item", index);
            intent.putStringArrayListExtra("photos",
                    list);
            intent.putExtra("show_delete", false);
            context.startActivity(intent);
        }

    }



}
