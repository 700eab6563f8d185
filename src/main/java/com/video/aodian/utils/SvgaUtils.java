package com.video.aodian.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Shows a gift's picture over the room for SHOW_TIME, then hides it again.
 */
public class SvgaUtils {

    private static final long SHOW_TIME = 3000;

    private final Context context;
    private final SVGAImageView svgaImageView;

    public SvgaUtils(Context context, SVGAImageView svgaImageView) {
        this.context = context;
        this.svgaImageView = svgaImageView;
    }

    /**
     * The picture is the mipmap "gift" + (giftId + 100). A newer gift shown in the meantime stays
     * up for its own full time.
     */
    public void showSvga(int giftId) {
        final Drawable drawable = DrawableUtil.getDrawable(context, "gift" + (giftId + 100));
        svgaImageView.setImageDrawable(drawable);
        svgaImageView.setVisibility(View.VISIBLE);
        svgaImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (svgaImageView.getDrawable() == drawable) {
                    svgaImageView.setVisibility(View.GONE);
                    svgaImageView.setImageDrawable(null);
                }
            }
        }, SHOW_TIME);
    }
}
