package com.video.aodian.view.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.video.aodian.R;

import java.util.Random;

/**
 * Hearts that float up from the bottom centre along a random Bezier curve, fade out and are
 * removed at the top.
 */
public class LoveLayout extends RelativeLayout {

    private final Random random = new Random();
    private final int heartSize;

    public LoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        heartSize = (int) (30 * getResources().getDisplayMetrics().density);
    }

    public void addLoveView() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.icon_heart);
        LayoutParams params = new LayoutParams(heartSize, heartSize);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);

        AnimatorSet animator = new AnimatorSet();
        animator.playSequentially(getEnterAnimator(heart), getBezierAnimator(heart));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }

    /**
     * The heart pops in: it grows and becomes opaque in 500 ms.
     */
    private Animator getEnterAnimator(View target) {
        AnimatorSet enter = new AnimatorSet();
        enter.playTogether(ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f));
        enter.setDuration(500);
        enter.setInterpolator(new LinearInterpolator());
        return enter;
    }

    /**
     * From the bottom centre to a random point on the top edge in 3 s, through one control point
     * in the lower half and one in the upper half.
     */
    private Animator getBezierAnimator(final View target) {
        int width = getWidth();
        int height = getHeight();
        PointF start = new PointF((width - heartSize) / 2f, height - heartSize);
        PointF end = new PointF(random.nextInt(Math.max(width - heartSize, 1)), 0);
        BasEvaluator evaluator = new BasEvaluator(getControlPoint(2), getControlPoint(1));
        ValueAnimator bezier = ValueAnimator.ofObject(evaluator, start, end);
        bezier.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                target.setX(point.x);
                target.setY(point.y);
                target.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        bezier.setDuration(3000);
        bezier.setInterpolator(new AccelerateDecelerateInterpolator());
        return bezier;
    }

    /**
     * A random point in the given half of the layout: 1 is the upper half, 2 the lower half.
     */
    private PointF getControlPoint(int half) {
        int width = Math.max(getWidth() - heartSize, 1);
        int halfHeight = Math.max(getHeight() / 2, 1);
        return new PointF(random.nextInt(width), random.nextInt(halfHeight) + (half - 1) * halfHeight);
    }
}
