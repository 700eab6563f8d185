/*
 * Runs startup setup: init calls initNet, which applies the OkHttp utility singleton's default
 * configuration.
 */
package com.video.aodian.base;

import tim.com.libnetwork.network.okhttp.WonderfulOkhttpUtils;

public class ProjectInit {
    public static void init() {

        initNet();
    }

    private static void initNet() {
        WonderfulOkhttpUtils.getInstance().deafultConfig();
    }
}
