package com.video.aodian.base;

import com.video.aodian.wxapi.app;

/**
 * The app's Application: the WeChat API is set up by app.onCreate, then the network.
 */
public class RootApplication extends app {

    private static RootApplication instance;

    public static RootApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ProjectInit.init();
    }
}
