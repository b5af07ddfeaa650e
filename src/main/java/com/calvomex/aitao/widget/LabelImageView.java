/*
 * Draws its image and then, when the label is on, a filled box in the top-left corner with white
 * text in it. The setters change the text or visibility and redraw; onDraw measures the box from
 * the current text on every draw.
 */
package com.calvomex.aitao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calvomex.aitao.R;

/**
 * <p>左上角带标签的ImageView，标签默认显示"热销"</p>
 */
public class LabelImageView extends ImageView {

    private boolean mLabelVisual = true;
    private String mLabelText = "热销";
    private Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundPaint.setColor(getResources().getColor(R.color.main_color));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLabelVisual(boolean visual) {
        mLabelVisual = visual;
        invalidate();
    }

    public void setLabelText(String text) {
        mLabelText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLabelVisual) {
            // With a 36 px text size the padding is 12 px, so the box is the text width plus 24 px
            // wide and the line height plus 24 px tall.
            float padding = mTextPaint.getTextSize() / 3;
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            canvas.drawRect(0, 0, mTextPaint.measureText(mLabelText) + padding * 2,
                    metrics.descent - metrics.ascent + padding * 2, mBackgroundPaint);
            // ascent is negative, so padding - ascent puts the top of the text at the top padding.
            canvas.drawText(mLabelText, padding, padding - metrics.ascent, mTextPaint);
        }
    }
}
