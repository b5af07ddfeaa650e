// Stand-in for the AVLoadingIndicatorView library: a small view drawing one plain dot as the loading
// indicator; smoothToShow and smoothToHide show and hide it.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFF004E);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 4f, mPaint);
    }

    /**
     * Shows at once; the library also plays a fade-in animation.
     */
    public void smoothToShow() {
        setVisibility(VISIBLE);
    }

    /**
     * Hides at once; the library also plays a fade-out animation.
     */
    public void smoothToHide() {
        setVisibility(GONE);
    }
}
