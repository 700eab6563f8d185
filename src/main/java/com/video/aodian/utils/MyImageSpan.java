/*
 * Copies the drawable and vertical alignment of an existing ImageSpan. It reports a wider size so
 * that trailing space follows the image, and shifts only the image when drawing.
 */
package com.video.aodian.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ImageSpan;

/**
 * An ImageSpan with empty space after the image and the image moved down by offsetY pixels
 * (up when negative).
 */
public class MyImageSpan extends ImageSpan {

    private final int margin;
    private final int offsetY;

    public MyImageSpan(ImageSpan imageSpan, int margin) {
        this(imageSpan, margin, 0);
    }

    public MyImageSpan(ImageSpan imageSpan, int margin, int offsetY) {
        // Only the drawable and alignment are taken; the wrapped span itself is not kept.
        super(imageSpan.getDrawable(), imageSpan.getVerticalAlignment());
        this.margin = margin;
        this.offsetY = offsetY;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Following text starts margin pixels later: for example, a 40 px image with margin 8
        // occupies 48 px.
        return super.getSize(paint, text, start, end, fm) + margin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // save and restore undo the translate, so later drawing on the same canvas is not shifted.
        canvas.save();
        canvas.translate(0, offsetY);
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        canvas.restore();
    }
}
