/*
 * Moves a PointF along a cubic Bézier curve for an animator. The two control points are fixed at
 * construction, while the start and end points come with each frame, and every call returns a new
 * point.
 */
package com.calvomex.aitao.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF pointF1 ;
    private PointF pointF2 ;
    public BezierEvaluator ( PointF pointf1, PointF pointf2 ) {
        this . pointF1 = pointf1 ;
        this . pointF2 = pointf2 ;
    }

    @Override
    public PointF evaluate ( float fraction, PointF startValue, PointF endValue) {
        // These are the cubic Bernstein weights: at fraction 0.5, start and end each weigh 0.125
        // and each control point weighs 0.375, so the four weights sum to one.
        float timeLeft = 1.0f - fraction ;
        PointF point = new PointF ();

        point. x = timeLeft * timeLeft * timeLeft * ( startValue. x )
                + 3 * timeLeft * timeLeft * fraction * ( pointF1. x )
                + 3 * timeLeft * fraction * fraction * (pointF2. x )
                + fraction * fraction * fraction * ( endValue. x );

        point. y = timeLeft * timeLeft * timeLeft * ( startValue. y )
                + 3 * timeLeft * timeLeft * fraction * ( pointF1. y )
                + 3 * timeLeft * fraction * fraction * (pointF2. y )
                + fraction * fraction * fraction * ( endValue. y );
        return point;
    }
}
