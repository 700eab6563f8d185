/*
 * Computes points along a cubic Bézier curve for property animation, bending the path between the
 * animator's start and end values through two control points stored at construction.
 */
package com.video.aodian.view.heart;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BasEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1;
    private PointF controlPoint2;

    public BasEvaluator(PointF point1, PointF point2) {
        controlPoint1 = point1;
        controlPoint2 = point2;
    }


    /**
     * At t=0 this returns startValue, and at t=1 it returns endValue. At t=0.5 the four weights
     * are 1/8, 3/8, 3/8 and 1/8. Each call returns a new PointF.
     */
    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        PointF pointF = new PointF();
        pointF.x = startValue.x * (1 - t) * (1 - t) * (1 - t) +
                3 * controlPoint1.x * t * (1 - t) * (1 - t) +
                3 * controlPoint2.x * t * t * (1 - t) +
                endValue.x * t * t * t;

        pointF.y = startValue.y * (1 - t) * (1 - t) * (1 - t) +
                3 * controlPoint1.y * t * (1 - t) * (1 - t) +
                3 * controlPoint2.y * t * t * (1 - t) +
                endValue.y * t * t * t;

        return pointF;
    }
}
