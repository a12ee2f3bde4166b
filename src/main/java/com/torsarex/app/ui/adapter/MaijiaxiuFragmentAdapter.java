/*
 * Feeds a ListView with MaijiaxiuContent rows, each showing an avatar, a name, a time, a text and
 * up to four photos. getView reuses recycled rows through a ViewHolder stored as the row's tag. It
 * then fills the row with placeholder images when TestData.USE_TEST is set, or else with data
 * loaded through the shared ImageLoader instance. In the live branch the item's image-array string
 * is cut into URLs and the first four are shown; tapping one starts PhotoPagerActivity on that
 * photo through the inner MyOnClickListener. setList swaps the backing list and asks the view to
 * redraw.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.MaijiaxiuContent;
import com.torsarex.app.test.data.TestData;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class MaijiaxiuFragmentAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * The list is used as given and must not be null, since getCount and getView call isEmpty on
     * it.
     */
    public MaijiaxiuFragmentAdapter(Context context, List<MaijiaxiuContent> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * notifyDataSetChanged makes the attached ListView call getCount and getView again, so the new
     * list shows at once.
     */
    public void setList(List<MaijiaxiuContent> list){
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Caches the views found in one inflated row so a recycled row needs no further findViewById
     * lookups.
     */
    class ViewHolder {
        ImageView majia_icon,xiuimage1,xiuimage2,xiuimage3,xiuimage4;
        TextView time,maijia_miaoshu,maijia_name;
    }
    List<MaijiaxiuContent> list;
    @Override
    public int getCount() {
        return  !list.isEmpty() ? list.size() :0;
    }

    @Override
    public Object getItem(int position) {
        // An empty list gives null; otherwise list.get throws IndexOutOfBoundsException for a
        // position outside the list.
        return list.isEmpty() ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With an empty list no row is built and convertView is returned exactly as passed in.
        if(!list.isEmpty()) {
            List<ImageView> imgList=new ArrayList<ImageView>();
            // Only a fresh row is inflated and searched; a recycled row already carries its holder
            // in its tag.
            if(convertView==null){
                convertView=LayoutInflater.from(mContext).inflate(R.layout.adapter_fragmentmaijiaxiu_list,null);
                holder=new ViewHolder();
                holder.majia_icon=(ImageView) convertView.findViewById(R.id.majia_icon);
                holder.xiuimage1=(ImageView) convertView.findViewById(R.id.xiuimage1);
                holder.xiuimage2=(ImageView) convertView.findViewById(R.id.xiuimage2);
                holder.xiuimage3=(ImageView) convertView.findViewById(R.id.xiuimage3);
                holder.xiuimage4=(ImageView) convertView.findViewById(R.id.xiuimage4);
                holder.time= (TextView) convertView.findViewById(R.id.time);
                holder.maijia_miaoshu=(TextView)convertView.findViewById(R.id.maijia_miaoshu);
                holder.maijia_name=(TextView)convertView.findViewById(R.id.maijia_name);
                convertView.setTag(holder);

            }else{
                holder= (ViewHolder) convertView.getTag();

            }
            imgList.add(holder.xiuimage1);
            imgList.add(holder.xiuimage2);
            imgList.add(holder.xiuimage3);
            imgList.add(holder.xiuimage4);
                MaijiaxiuContent item=list.get(position);
            if(TestData.USE_TEST){
                // test mode: placeholder images with the item's text
                holder.majia_icon.setImageResource(R.drawable.default_image_loading);
                holder.maijia_name.setText(item.getUsername());
                holder.time.setText(item.getCommentsTime());
                holder.maijia_miaoshu.setText(item.getContent());
                holder.xiuimage1.setImageResource(R.drawable.default_image_loading);
                holder.xiuimage2.setImageResource(R.drawable.default_image_loading);
                holder.xiuimage3.setImageResource(R.drawable.default_image_loading);
                holder.xiuimage4.setImageResource(R.drawable.default_image_loading);
            }else {
                if (!item.getUserImageUrl().equals("")) {
                    ImageLoader.getInstance().displayImage(item.getUserImageUrl(), holder.majia_icon);
                }
                if (!item.getUsername().equals("")){
                    holder.maijia_name.setText(item.getUsername());
                }
                // Each '-' becomes '/' and everything from the last ':' on is dropped, so "x-y
                // 12:30:45" shows as "x/y 12:30"; a value with no ':' gives index -1 and substring
                // throws.
                String time_value=item.getCommentsTime().replace('-','/');
                int index=time_value.lastIndexOf(":");
                holder.time.setText(time_value.substring(0,index));
                holder.maijia_miaoshu.setText(item.getContent());
                // All four photo views are hidden first, so a recycled row shows none of the
                // previous item's photos unless this item supplies them again.
                holder.xiuimage1.setVisibility(View.GONE);
                holder.xiuimage2.setVisibility(View.GONE);
                holder.xiuimage3.setVisibility(View.GONE);
                holder.xiuimage4.setVisibility(View.GONE);
                if (!item.getImageArray().equals("")){
                    // The first and last characters of the trimmed string are dropped and the rest
                    // is split on commas, so "[a,b,c]" yields a, b and c; spaces after commas stay
                    // in the URLs.
                    String imgsArray_temp=item.getImageArray().trim().substring(1,item.getImageArray().trim().length()-1);
                    String[] imgsArray=imgsArray_temp.split(",");
                    // This local list shadows the field and holds at most the first four URLs, the
                    // set handed to the photo viewer.
                    ArrayList<String> list=new ArrayList<>();
                    for(int j=0;j<imgsArray.length&&j<4;j++){
                        list.add(imgsArray[j]);
                    }
                    // Only indexes 0 to 3 match a view, so URLs past the fourth are skipped; each
                    // listener gets its own index as the viewer's start page.
                    for(int i=0;i<imgsArray.length;i++){
                        final  int k=i;
                        if (i==0){
                            ImageLoader.getInstance().displayImage(imgsArray[0],holder.xiuimage1);
                            holder.xiuimage1.setVisibility(View.VISIBLE);
                            holder.xiuimage1.setOnClickListener(new MyOnClickListener(mContext,list,k));
                        }
                        if (i==1){
                            ImageLoader.getInstance().displayImage(imgsArray[1],holder.xiuimage2);
                            holder.xiuimage2.setVisibility(View.VISIBLE);
                            holder.xiuimage2.setOnClickListener(new MyOnClickListener(mContext,list,k));
                        }
                        if (i==2){
                            ImageLoader.getInstance().displayImage(imgsArray[2],holder.xiuimage3);
                            holder.xiuimage3.setVisibility(View.VISIBLE);
                            holder.xiuimage3.setOnClickListener(new MyOnClickListener(mContext,list,k));
                        }
                        if (i==3){
                            ImageLoader.getInstance().displayImage(imgsArray[3],holder.xiuimage4);
                            holder.xiuimage4.setVisibility(View.VISIBLE);
                            holder.xiuimage4.setOnClickListener(new MyOnClickListener(mContext,list,k));
                        }
                    }
                }
            }
        }
        return convertView;
    }


    /**
     * Inside this adapter the name MyOnClickListener refers to this inner class, not the
     * package-level class of the same name; it keeps the context, URL list and start index until a
     * click.
     */
    class MyOnClickListener implements View.OnClickListener{
        Context context;
        ArrayList<String> list;
        int index;

        public MyOnClickListener(Context context, ArrayList<String> list, int index) {
            this.context = context;
            this.list = list;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // The extras give PhotoPagerActivity the start page, the URL list and a false
            // show_delete flag, and the activity is started from the adapter's context.
            Intent intent=new Intent(context,PhotoPagerActivity.class);
            intent.putExtra("current_item",index);
            intent.putStringArrayListExtra("photos",list);
            intent.putExtra("show_delete",false);
            context.startActivity(intent);
        }
    }


}
