/*
 * Binds comment entries to rows showing the poster's avatar, name, time, text and up to four
 * images. When TestData.USE_TEST is set, every image shows a fixed loading drawable. Otherwise the
 * views are filled from the entry's fields. The entry's image string is parsed into at most four
 * addresses. These addresses decide which image views become visible, and, with a per-view index,
 * they feed the click handlers on all four images.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.MaijiaxiuContent;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.activity.ShangDetailsActivity;
import com.torsarex.app.utils.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 买家秀adapter
 */
public class MaijiaxiuActivityAdapter extends BaseAdapter<MaijiaxiuContent, MaijiaxiuHolder> {

    /**
     * Holds the entry being bound; each bind overwrites it.
     */
    Context mContext;
    LayoutInflater mLayoutInflater;
    MaijiaxiuContent maijiaxiuContent;

    /**
     * The row count comes straight from the list held by the base adapter.
     */
    @Override
    public int getItemCount() {
        return getList().size();
    }

    public MaijiaxiuActivityAdapter(Context context) {
        super(context);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MaijiaxiuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaijiaxiuHolder(mLayoutInflater.inflate(R.layout.adapter_maijiaxiu_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MaijiaxiuHolder holder, int position) {
        maijiaxiuContent = getList().get(position);
        // img starts as four null slots. On the non-test path it is replaced by the parsed
        // addresses, and the click list below is built from those.
        String[] img = new String[4];
        List<ImageView> imgList = new ArrayList<>();
        if (TestData.USE_TEST) {
            holder.majia_icon.setImageResource(R.drawable.default_image_loading);
            holder.maijia_name.setText(maijiaxiuContent.getUsername());
            holder.time.setText(maijiaxiuContent.getCommentsTime());
            holder.maijia_miaoshu.setText(maijiaxiuContent.getContent());
            holder.xiuimage1.setImageResource(R.drawable.default_image_loading);
            holder.xiuimage2.setImageResource(R.drawable.default_image_loading);
            holder.xiuimage3.setImageResource(R.drawable.default_image_loading);
            holder.xiuimage4.setImageResource(R.drawable.default_image_loading);
        } else {


            // All four image views start hidden on each bind, so a recycled row shows only the
            // images this entry provides.
            imgList.add(holder.xiuimage1);
            imgList.add(holder.xiuimage2);
            imgList.add(holder.xiuimage3);
            imgList.add(holder.xiuimage4);
            for (ImageView imageView : imgList) {
                imageView.setVisibility(View.GONE);
            }

            // Avatar and name are applied only when their strings are non-empty.
            if (!maijiaxiuContent.getUserImageUrl().equals("")) {
                ImageLoader.getInstance().displayImage(maijiaxiuContent.getUserImageUrl(), holder.majia_icon);

            }
            if (!maijiaxiuContent.getUsername().equals(""))
                holder.maijia_name.setText(maijiaxiuContent.getUsername());
            // Dashes become slashes, and everything from the last colon on is cut off, removing
            // the final colon-separated field. A time with no colon gives index -1, and substring
            // throws.
            String createOn = maijiaxiuContent.getCommentsTime().replace('-', '/');
            int index = createOn.lastIndexOf(":");
            holder.time.setText(createOn.substring(0, index));
            holder.maijia_miaoshu.setText(maijiaxiuContent.getContent());
            if (!maijiaxiuContent.getImageArray().equals("")) {
                String imageArray = maijiaxiuContent.getImageArray();
                // Strips the first and last characters, then splits on commas. For example "[a,b]"
                // becomes "a,b" and then {"a","b"}: images 1 and 2 load and show, 3 and 4 stay
                // hidden, and any entries past the fourth are ignored.
                imageArray = imageArray.substring(1, imageArray.length() - 1);
                img = imageArray.split(",");
                for (int i = 0; i < 4; i++) {
                    if (i < img.length) {
                        if (!img[i].equals("")) {
                            ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, img[i], imgList.get(i));
                            imgList.get(i).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // Click handlers are attached only when the entry has an image string. Each of the four
        // views passes picList and its own index, 0 to 3.
        if (!maijiaxiuContent.getImageArray().equals("")) {

            ArrayList<String> picList = new ArrayList<String>();
            if (TestData.USE_TEST) {
                // In test mode the list gets four copies of one fixed address.
                picList.add("http://p2.qhimg.com/dmt/490_350_/t013968f501a6a8cb80.jpg");
                picList.add("http://p2.qhimg.com/dmt/490_350_/t013968f501a6a8cb80.jpg");
                picList.add("http://p2.qhimg.com/dmt/490_350_/t013968f501a6a8cb80.jpg");
                picList.add("http://p2.qhimg.com/dmt/490_350_/t013968f501a6a8cb80.jpg");
            } else {
                // Keeps at most the first four parsed entries, skipping empty ones.
                for (int i = 0; i < img.length; i++) {
                    if (i == 4) break;
                    if (!img[i].equals("") && !img[i].equals(null))
                        picList.add(img[i]);

                }

            }

            holder.xiuimage1.setOnClickListener(new MyOnClickListener(mContext, picList, 0));
            holder.xiuimage2.setOnClickListener(new MyOnClickListener(mContext, picList, 1));
            holder.xiuimage3.setOnClickListener(new MyOnClickListener(mContext, picList, 2));
            holder.xiuimage4.setOnClickListener(new MyOnClickListener(mContext, picList, 3));
        }
    }

    /**
     * @param id
     * @param context
     * @method actionStart
     * @return void
     * @description 启动
     */
    public void actionStart(String id, Context context) {
        // The id reaches ShangDetailsActivity under the "id" key of the extras.
        Intent intent = new Intent(context, ShangDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
