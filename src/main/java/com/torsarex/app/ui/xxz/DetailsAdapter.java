/*
 * Binds comment rows, each showing a user's avatar, name, creation time and content text from a
 * DeatilsInfoModel. Rows are recycled through a ViewHolder kept in the view tag, and Glide loads
 * the avatar. All binding runs inside one try block, so a failure anywhere in the chain of getters
 * blanks the whole row instead of leaving data from a recycled view.
 */
package com.torsarex.app.ui.xxz;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xmodel.DeatilsInfoModel;

import java.util.List;

public class DetailsAdapter extends BaseAdapter {
   private  List<DeatilsInfoModel> list;
    private Context context;
    public DetailsAdapter(Context contex,List<DeatilsInfoModel> lis){
        this.list=lis;
        this.context=contex;
    }
    public int getCount() {
        // Logs the current size every time the list view asks for the count.
        Log.e("错误","错误长度"+list.size());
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_aexper_detaills, null);
            holder = new ViewHolder();
            holder.pinglun = (TextView) convertView.findViewById(R.id.pinglun);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            // The time view's id is taken from another package's R class, not this app's.
            holder.time = (TextView) convertView.findViewById(com.caldroid.R.id.time);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DeatilsInfoModel info = list.get(position);
        // Any exception, such as a null user, is logged and the row is reset to empty values.
        try {
            // These log calls invoke toString on the user and on its image URL. A null user or a
            // null URL therefore throws here and sends the row to the catch block, even when the
            // name and text are present.
            Log.e("闪退", "闪退" + info.getUser().toString());
            Log.e("adapter", "adapter--------------------------------------" + info.getUser().getImageUrl().toString());
            Glide.with(context).load(info.getUser().getImageUrl()).placeholder(R.drawable.ixiansheng)
                    .error(R.drawable.ic_launcher)
                    .dontAnimate().into(holder.img);
            // String concatenation turns a null value into the text "null" instead of throwing.
            // For example, a missing content shows as null.
            holder.name.setText("" + info.getUser().getUserName());
            holder.time.setText("" + info.getCreatedOn());
            holder.pinglun.setText("" + info.getContent());
        }catch (Exception e){
            Log.e("adapter", "could not bind row " + position, e);
            // The cast selects the String overload. Loading a null model clears any avatar a
            // recycled row still holds, and with no error drawable set, the placeholder is shown.
            Glide.with(context).load((String) null).placeholder(R.drawable.ixiansheng)
                    .dontAnimate().into(holder.img);
            // The text fields are reset as well, so a recycled row does not keep the previous
            // comment's values.
            holder.name.setText("");
            holder.time.setText("");
            holder.pinglun.setText("");
        }
        return convertView;
    }
    class ViewHolder {
        TextView pinglun;
        ImageView img;
        TextView time;
        TextView name;
    }
}
