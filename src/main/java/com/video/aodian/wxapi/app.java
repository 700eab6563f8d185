/*
 * Creates the app-wide IWXAPI instance when the process starts and registers it under APP_ID, and
 * other code reaches it through the static getApi.
 */
package com.video.aodian.wxapi;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class app extends Application {
    public static final String APP_ID = "此乃获得的appid";
    public static final String APP_SECRET = "此乃获得的secret";
    private static IWXAPI mApi;

    @Override
    public void onCreate() {
        super.onCreate();
        mApi = WXAPIFactory.createWXAPI(this, APP_ID, true);

        mApi.registerApp(APP_ID);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static IWXAPI getApi() {
        return mApi;
    }
}
