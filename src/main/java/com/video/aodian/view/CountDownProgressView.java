/*
 * Draws a translucent dark disc with a coloured arc on top that starts at 12 o'clock and shrinks
 * as progress falls. start() builds a ValueAnimator whose update listener writes the integer value
 * into progress, requests a redraw and passes the value on; onDraw only reads progress. stop()
 * detaches and cancels that animator, and both start() and detaching from the window go through
 * it, so at most one animator drives the view.
 */
package com.video.aodian.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.video.aodian.R;

/**
 * A ring that empties over DURATION: progress runs from 100 down to 0 and every step is reported
 * to the listener.
 */
public class CountDownProgressView extends View {

    private static final int MAX_PROGRESS = 100;
    /**
     * Milliseconds; with the linear interpolator the 100 steps come roughly every 30 ms.
     */
    private static final long DURATION = 3000;
    private static final int DEFAULT_SIZE_DP = 40;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private int progress = MAX_PROGRESS;
    private ValueAnimator animator;
    private OnProgressListener progressListener;

    public interface OnProgressListener {
        void onProgress(int progress);
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 3 dp ring width in pixels, for example 6 px on a screen of density 2.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(Color.parseColor("#66000000"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Starts again from a full ring.
     */
    public void start() {
        // Stops any running countdown first, so that an old animator does not keep writing
        // progress alongside the new one.
        stop();
        animator = ValueAnimator.ofInt(MAX_PROGRESS, 0);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Update callbacks come once per frame, which is more often than the integer value
                // changes, so repeated values are skipped and the listener hears of a value only
                // when it changes.
                if (value == progress) {
                    return;
                }
                progress = value;
                invalidate();
                if (progressListener != null) {
                    progressListener.onProgress(progress);
                }
            }
        });
        // Resetting before start makes the first frame's value of 100 match and be skipped, so the
        // first value the listener receives is 99.
        progress = MAX_PROGRESS;
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            // Detaching the listener first means the cancelled animator can no longer change
            // progress or call the listener.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * DEFAULT_SIZE_DP square when the layout leaves the size open.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps this default only where the spec allows: an exact spec wins, and an
        // at-most spec caps it (at density 3 the default is 120 px).
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the countdown when the view leaves the window, so the animator stops calling into
        // it.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the ring's rectangle is inset by half the stroke
        // width to keep the whole stroke inside the disc.
        float half = ringPaint.getStrokeWidth() / 2;
        // The shorter side sets the diameter and both shapes are centred; for a 200 x 100 view the
        // disc is 100 wide, and the ring rectangle runs from 50 + half to 150 - half.
        float size = Math.min(getWidth(), getHeight());
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2f, backPaint);
        ringRect.set((getWidth() - size) / 2f + half, (getHeight() - size) / 2f + half,
                (getWidth() + size) / 2f - half, (getHeight() + size) / 2f - half);
        // -90 degrees is 12 o'clock and a positive sweep runs clockwise; progress 25 gives a 90
        // degree arc ending at 3 o'clock.
        canvas.drawArc(ringRect, -90, 360f * progress / MAX_PROGRESS, false, ringPaint);
    }
}
