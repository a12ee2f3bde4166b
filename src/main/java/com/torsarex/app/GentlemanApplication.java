package com.torsarex.app;

import android.app.Application;

/**
 * The app's Application: sets up once what every screen needs.
 */
public class GentlemanApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
