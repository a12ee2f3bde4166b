/*
 * Initialises preferences, the request API, the image loader with default settings, and push
 * messaging once per process, in Application.onCreate before any activity or service is created.
 */
package com.torsarex.app;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application: sets up once what every screen needs.
 */
public class GentlemanApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CustomPreferences.init(this);
        RequestApi.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        JPushInterface.init(this);
    }
}
