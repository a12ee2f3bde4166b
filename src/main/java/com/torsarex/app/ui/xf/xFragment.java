/*
 * Shows the first two URLs of a photo list as two square thumbnails side by side, and opens a
 * full-screen photo pager at the tapped photo. The list must arrive through setData before
 * initViewsAndEvents runs, because it is read only there. At that point Glide loads entries 0 and
 * 1, and each click listener keeps the current list reference together with its own index.
 * yFragment does the same for entries 2 and 3 using the same layout.
 */
package com.torsarex.app.ui.xf;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseLazyFragment;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

import java.util.ArrayList;

public class xFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * The click listeners made in initViewsAndEvents keep the reference this field holds at that
     * moment, so a later setData with a new list does not reach them.
     */
    private ArrayList<String> photoUrls;//图片
    ImageView imageOne,imageTwo,imageThree,imageFour;

    /**
     * Takes no arguments; the photo list is supplied only through setData.
     */
    public static xFragment newInstance() {
        xFragment newFragment = new xFragment();
        return newFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.xfragment;
    }

    @Override
    protected void initViewsAndEvents() {
        imageOne = $(R.id.image_01);
        imageTwo = $(R.id.image_02);
        // 获取屏幕分辨率
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        Log.e("代码获取狂傲",height+"代码获取"+width);
        // Each side is half the screen width after taking off a 15-pixel gap, using integer
        // division; for example, a 1080-pixel-wide screen gives (1080-15)/2 = 532.
        int he = (int) ((width-15)/2);
        //设置控件的高度
        ViewGroup.LayoutParams para = imageTwo.getLayoutParams();
        // Giving the same value to width and height makes the image square.
        para.height = he;
        para.width = he;
        Log.e("宽度", he + "layout height0: " + para.height);
        Log.e("怎包、，，，", "layout width0: " + para.width);
        //别忘记把处理好的参数在设置进去啊
        imageTwo.setLayoutParams(para);

        //设置控件的高度
        ViewGroup.LayoutParams par = imageOne.getLayoutParams();
        par.height = he;
        par.width = he;
        //别忘记把处理好的参数在设置进去啊
        imageOne.setLayoutParams(para);
        // With an empty list, get(0) throws and neither image loads; with one entry, only the
        // first loads before get(1) throws. In both cases the catch logs the error and the
        // listeners below are still attached.
        try {
            if(photoUrls!= null){
                Log.e("图片","图片 Sr :"+photoUrls);

                // While the load runs, Glide shows hight_wei; if the load fails, it shows
                // ic_launcher instead.
                Glide.with(mContext).load(photoUrls.get(0)).placeholder(R.drawable.hight_wei).error(R.drawable.ic_launcher).into(imageOne);
                Glide.with(mContext).load(photoUrls.get(1)).placeholder(R.drawable.hight_wei).error(R.drawable.ic_launcher).into(imageTwo);
            }
        }catch (Exception e){
            Log.e("错误","错误");
        }
        // Indexes 0 and 1 match the entries loaded above, and the whole list goes to the pager, so
        // it opens on the photo that was tapped.
        imageOne.setOnClickListener(new MyOnClickListener(mContext, photoUrls,0));
        imageTwo.setOnClickListener(new MyOnClickListener(mContext, photoUrls,1));
    }
    /**
     * Has an effect only if it is called before initViewsAndEvents, which reads photoUrls once.
     */
    public void setData(ArrayList<String> urls) {
        photoUrls=urls;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onClick(View v) {
    }
    /**
     * Opens PhotoPagerActivity over the whole list, starting at index, with deleting turned off.
     */
    class MyOnClickListener implements View.OnClickListener {
        Context context;
        ArrayList<String> list;
        int index;
        public MyOnClickListener(Context context,ArrayList<String> list,int index) {
            this.context=context;
            this.list=list;
            this.index=index;
        }

        @Override
        public void onClick(View view) {
            // The extra keys are the names the pager activity has to look up in order to receive
            // the list, the start position and the delete flag.
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            intent.putExtra("current_item", index);
            intent.putStringArrayListExtra("photos", list);
            intent.putExtra("show_delete", false);
            context.startActivity(intent);

        }
    }
}
