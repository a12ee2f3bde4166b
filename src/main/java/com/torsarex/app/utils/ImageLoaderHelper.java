/*
 * Shows images by URL through universal-image-loader. It initializes the shared ImageLoader
 * singleton with a default configuration on first use and reuses one DisplayImageOptions that
 * shows the same placeholder while loading, for an empty URL and on failure. The two display
 * methods differ only in where the Context comes from.
 */
package com.torsarex.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.torsarex.app.gentleman.R;

/**
 * 图片加载（universal-image-loader），加载中和失败时显示占位图。
 */
public class ImageLoaderHelper {

    private static DisplayImageOptions sOptions;

    /** 带占位图、内存和磁盘缓存的显示选项 */
    public static DisplayImageOptions getDisplayOptions() {
        // Built on the first call and then reused for every display.
        if (sOptions == null) {
            sOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.widgets_image_placeholder)
                    .showImageForEmptyUri(R.drawable.widgets_image_placeholder)
                    .showImageOnFail(R.drawable.widgets_image_placeholder)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        return sOptions;
    }

    public static void displayImageViewPlaceHolderForListener(Context context, String url, ImageView imageView) {
        // context is used only to initialize the loader if needed.
        loader(context).displayImage(url, imageView, getDisplayOptions());
    }

    public static void displayMyImage(String url, ImageView imageView) {
        loader(imageView.getContext()).displayImage(url, imageView, getDisplayOptions());
    }

    /** 还没初始化时用默认配置初始化 */
    private static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        // If the loader was already initialized elsewhere, that configuration is kept; otherwise
        // the application context is used, so the singleton holds no Activity.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }
}
