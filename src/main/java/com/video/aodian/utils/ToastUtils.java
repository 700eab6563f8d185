package com.video.aodian.utils;

import android.widget.Toast;

import com.video.aodian.base.RootApplication;

public class ToastUtils {

    public static void shortToast(String text) {
        Toast.makeText(RootApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A string resource id, or a negative error code of the data layer (-9996: no network answer).
     */
    public static void shortToast(int resId) {
        if (resId < 0) {
            shortToast("网络连接失败，请稍后再试(" + resId + ")");
        } else {
            shortToast(RootApplication.getInstance().getString(resId));
        }
    }
}
