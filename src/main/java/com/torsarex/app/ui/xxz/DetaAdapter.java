/*
 * Fills a list view with one image for each SuitDetailsModel, loaded by Picasso into a recycled
 * row. Tapping an image opens PhotoPagerActivity at that row's index, using the separate img URL
 * list as the photos to page through. The adapter keeps the caller's lists as given and reads them
 * again on every call.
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
import com.torsarex.app.ui.xmodel.SuitDetailsModel;
import com.squareup.picasso.Picasso;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class DetaAdapter extends BaseAdapter {
    private List<SuitDetailsModel> list;
    private Context context;
    /**
     * URL list handed to the photo pager. Only the three-argument constructor sets it.
     */
    private List<String> img;

    public DetaAdapter(Context contex, List<SuitDetailsModel> lis) {
        this.list = lis;
        this.context = contex;
    }

    public DetaAdapter(Context contex, List<SuitDetailsModel> lis,List<String> img) {
        this.list = lis;
        this.context = contex;
        this.img = img;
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

    public View getView(int position, View convertView, ViewGroup parent) {
        Log.e("adapter", "adapter--------------------------------------");
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is supplied. The holder stored as the
        // view's tag avoids repeated findViewById calls, and recycled rows get their holder back
        // through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.de_adapter, null);
            holder = new ViewHolder();
            holder.img = (MyImageView) convertView.findViewById(R.id.my_img);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        SuitDetailsModel info = list.get(position);
        // Shows the placeholder while loading and the launcher icon if loading fails. fit() scales
        // the image to the measured size of the row's image view.
        Picasso.with(context).load(info.getImg()).placeholder(R.drawable.ixiansheng)
                .error(R.drawable.ic_launcher).centerInside().fit().into(holder.img);
        // Copied into a final local so the anonymous click listener can capture this row's
        // position.
        final int current = position;
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(context, PhotoPagerActivity.class);
                    // Opens at the row that was tapped.
                    intent.putExtra("current_item", current);
                    intent.putStringArrayListExtra("photos", (ArrayList) img);
                    intent.putExtra("show_delete", false);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Any failure while building or starting the intent is logged instead of
                    // crashing the click, for example img not being an ArrayList at the cast.
                    Log.e("跳转","跳转失败");
                }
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
