/*
 * Shows the third and fourth URLs of a photo list as two square thumbnails, each half the screen
 * width less a 15-pixel gap, and opens a full-screen photo pager at the tapped photo. The list
 * must arrive through setData before initViewsAndEvents runs, since it is read only there. Glide
 * loads entries 2 and 3, and each click listener keeps the current list reference plus its own
 * index. It reuses xFragment's layout, and together the two fragments cover list positions 0 to 3.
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

public class yFragment extends BaseLazyFragment implements View.OnClickListener  {
    /**
     * The click listeners keep the reference held here when initViewsAndEvents runs, so a later
     * setData with a new list does not reach them.
     */
    private ArrayList<String> photoUrls;//图片
    ImageView imageOne,imageTwo,imageThree,imageFour;
    private int imageHeight;
    public static yFragment newInstance() {
        yFragment newFragment = new yFragment();
        return newFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        // Uses the same layout as xFragment, so the image_01 and image_02 ids are the same.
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
        // Integer division: a screen 720 pixels wide gives (720-15)/2 = 352 pixels per side.
        int he = (int) ((width-15)/2);
        //设置控件的高度
        ViewGroup.LayoutParams para = imageTwo.getLayoutParams();
        // Setting equal width and height makes the image square.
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
        Log.e("宽度", "layout height0: " + para.height);
        Log.e("怎包、，，，", "layout width0: " + para.width);
        //别忘记把处理好的参数在设置进去啊
        imageOne.setLayoutParams(para);
        Log.e("图片","图片 Sr :"+photoUrls);
        try {
            // The list needs at least four entries. With three, only imageOne loads before get(3)
            // throws; with two or fewer, neither loads. In each case the catch logs the error and
            // the listeners are still attached.
            if(photoUrls!= null){
            Log.e("图片","图片 Sr :"+photoUrls);
            // Glide shows hight_wei while loading and ic_launcher if the load fails.
            Glide.with(mContext).load(photoUrls.get(2)).placeholder(R.drawable.hight_wei).error(R.drawable.ic_launcher).into(imageOne);
            Glide.with(mContext).load(photoUrls.get(3)).placeholder(R.drawable.hight_wei).error(R.drawable.ic_launcher).into(imageTwo);
            }
        }catch (Exception e){
            Log.e("错误","错误");
        }
        // Indexes 2 and 3 point into the full list handed to the pager, so it opens on the photo
        // shown here rather than at the start of the list.
        imageOne.setOnClickListener(new MyOnClickListener(mContext, photoUrls,2));
        imageTwo.setOnClickListener(new MyOnClickListener(mContext, photoUrls,3));
    }
    /**
     * Takes effect only when it is called before initViewsAndEvents, which is the only place the
     * list is read.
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
     * Starts PhotoPagerActivity with the whole list and the starting index, with deleting turned
     * off.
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
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            intent.putExtra("current_item", index);
            intent.putStringArrayListExtra("photos", list);
            intent.putExtra("show_delete", false);
            context.startActivity(intent);

        }
    }
}
