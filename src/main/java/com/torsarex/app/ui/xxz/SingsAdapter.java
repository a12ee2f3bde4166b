/*
 * Shows a list of image URL strings, one Picasso-loaded image per row, in recycled views. Tapping
 * an image opens PhotoPagerActivity over the same list, starting at the tapped position, with
 * deletion turned off. The adapter keeps the caller's list as given.
 */
package com.torsarex.app.ui.xxz;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xf.MyImageView;
import com.squareup.picasso.Picasso;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class SingsAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;

    public SingsAdapter(Context contex,List<String> lis) {
        this.list = lis;
        this.context = contex;
    }

    public int getCount() {

        return list.size();
    }

    public Object getItem(int position) {

        return list.get(position);
    }

    public long getItemId(int position) {

        return position;
    }

    /**
     * position is declared final so the click listener below can capture it directly.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.e("adapter", "adapter--------------------------------------");
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.sing_adapter, null);
            holder = new ViewHolder();
            holder.img = (MyImageView) convertView.findViewById(R.id.my_img);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        String info = list.get(position);
        // info is already a String, so toString() returns it unchanged. A null entry throws here
        // before Picasso is called.
        Picasso.with(context).load(info.toString()).placeholder(R.drawable.ixiansheng)
                .error(R.drawable.ic_launcher).fit().centerInside().into(holder.img);
        // Each bind replaces the previous listener, so a recycled view always opens the pager at
        // its current position.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoPagerActivity.class);
                // Opens at the position that was tapped.
                intent.putExtra("current_item", position);
                // The cast requires the adapter's list to be an ArrayList. Nothing catches a
                // failure here, so it is thrown out of the click handler.
                intent.putStringArrayListExtra("photos", (ArrayList) list);
                intent.putExtra("show_delete", false);
                context.startActivity(intent);

            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView pinglun;
        ImageView img;
        TextView time;
        TextView name;
    }
}
