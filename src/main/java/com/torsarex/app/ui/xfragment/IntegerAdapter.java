/*
 * Supplies grid cells for IntegralActivity from the String list given to the two-argument
 * constructor; getCount and getItem read that list, and getItemId is the position. getView
 * inflates adapter_integral only when no view is recycled and keeps a ViewHolder in the view's
 * tag. It fills the holder's image, text and layout fields on every call. setList stores a
 * separate InteGerModel list and asks the grid to redraw.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

import java.util.List;

public class IntegerAdapter extends BaseAdapter {

    private List<String> list;
    private Context mContext;
    private List<InteGerModel> lists;

    public IntegerAdapter(Context context) {
        this.mContext = context;
    }

    public IntegerAdapter(List<String> list, Context context) {
        this.list = list;
        this.mContext = context;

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
        return position;
    }

    public void setList(List<InteGerModel> list) {
        this.lists = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row gets a fresh holder stored as its tag, and a reused convertView hands the same
        // holder back through getTag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_integral, null);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // These lookups run on every call, not only after inflation, so the holder always points
        // at the views of the row being returned.
        viewHolder.img = (ImageView) convertView.findViewById(R.id.img_i);
        viewHolder.name = (TextView) convertView.findViewById(R.id.name_i);
        viewHolder.price = (TextView) convertView.findViewById(R.id.price_i);

        viewHolder.img2 = (ImageView) convertView.findViewById(R.id.img_i2);
        viewHolder.name2 = (TextView) convertView.findViewById(R.id.name_i2);
        viewHolder.price2 = (TextView) convertView.findViewById(R.id.price_i2);
        viewHolder.lin1 = (LinearLayout) convertView.findViewById(R.id.line_i1);
        viewHolder.lin = (LinearLayout) convertView.findViewById(R.id.line_i);

        return convertView;
    }

    class ViewHolder {
        ImageView img, img2;
        TextView name, price, name2, price2;
        LinearLayout lin1, lin;
    }
}
