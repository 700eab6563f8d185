package com.video.aodian.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.video.aodian.R;

public class DrawableUtil {

    /**
     * A new drawable of the mipmap with this name, e.g. "h_12_3"; the logo when there is no such
     * mipmap.
     */
    public static Drawable getDrawable(Context context, String mipmapName) {
        int id = context.getResources().getIdentifier(mipmapName, "mipmap", context.getPackageName());
        if (id == 0) {
            id = R.mipmap.logo;
        }
        return ContextCompat.getDrawable(context, id);
    }
}
