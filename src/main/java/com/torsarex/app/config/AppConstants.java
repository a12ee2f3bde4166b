/*
 * Shared constants for external storage paths, verification code types, order statuses, address
 * defaults, payment and coupon kinds. Two helpers sit alongside them: getFileDir creates the app
 * folder, and loadIntoUseFitWidth loads a remote image and then resizes the ImageView's height so
 * the image keeps its aspect ratio at the view's width.
 */
package com.torsarex.app.config;

import android.content.Context;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class AppConstants {

    /**
     * Evaluated once when the class loads, and every path below is derived from it.
     */
    public final static String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public final static String APP_PATH = "klgz" + File.separator + "app";
    public final static String ROOT_PATH = SDCARD_PATH + File.separator + APP_PATH;

    public final static String IMAGE_LOADER_CACHE_PATH = ROOT_PATH + File.separator + "/Images/";


    /**
     * Code types are strings. UPDATEPWD shares the value "2" with FINDPASSWORD, so the two cannot
     * be told apart by value.
     */
    public final static String GET_CODE_TYPE_REGISTER = "1";    // 验证码类型：注册
    public final static String GET_CODE_TYPE_FINDPASSWORD = "2";    // 验证码类型：忘记密码
    public final static String GET_CODE_TYPE_BINDMOBILE = "3";    // 验证码类型：绑定手机号码
    public final static String GET_CODE_TYPE_UPDATETEL = "4";//修改手机号
    public final static String GET_CODE_TYPE_UPDATEPWD = "2";//修改密码


    /**
     * ALL is -1, outside the 0 to 2 range used by real statuses.
     */
    public static final int ORDER_STATUS_ALL = -1;
    public static final int ORDER_STATUS_DAIFUKUAN = 0;
    public static final int ORDER_STATUS_DAIFAHUO = 1;
    public static final int ORDER_STATUS_DAISHOUHUO = 2;

    public static final String ADDR_DEFAULT_YES = "1";
    public static final String ADDR_DEFAULT_NO = "0";

    public static final int PAYMENT_WEIXINZHIFU = 0;
    public static final int PAYMENT_ZHIFUBAO = 1;

    public static final int YOUHUIQUAN_TYPE_MANJIAN = 0;
    public static final int YOUHUIQUAN_TYPE_DISCOUNT = 1;
    public static final int YOUHUIQUAN_TYPE_MIANDAN = 2;


    public static final int FANGAN_BUY = 1;
    public static final int FANGAN_NO_BUY = 0;


    /**
     * Creates the klgz/app folder under external storage if it is missing. The absolute path is
     * returned whether or not mkdirs succeeded.
     */
    public static String getFileDir() {
        File file = new File(SDCARD_PATH, APP_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    /**
     * Loads imgUrl with Glide, caching the source data on disk. errorImgId is shown both while
     * loading and on failure.
     */
    public static void loadIntoUseFitWidth(Context context, String imgUrl, int errorImgId, final ImageView imageView) {
        Glide.with(context).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // When the image is ready, the view is switched to FIT_XY and its height
                        // is set from its content width. For example, 300 px of content width and
                        // a 600x400 image give a scale of 0.5 and a content height of 200, plus
                        // top and bottom padding. A view not yet laid out has width 0, which
                        // yields a height of padding only. Returning false lets Glide still set
                        // the drawable.
                        if (imageView != null) {
                            if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams vp = imageView.getLayoutParams();
                            int vw = imageView.getWidth() - imageView.getPaddingLeft()
                                    - imageView.getPaddingRight();
                            float scale = (float) vw / (float) resource.getIntrinsicWidth();
                            int vh = Math.round(resource.getIntrinsicHeight() * scale);

                            vp.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
                            imageView.setLayoutParams(vp);
                        }
                        return false;
                    }
                })
                .placeholder(errorImgId)
                .error(errorImgId)
                .into(imageView);

    }

}
