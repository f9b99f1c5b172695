/*
 * Stand-in for com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar (not served here): a
 * horizontal bar with a primary and a secondary progress over a max, drawn as rounded rectangles.
 * Like android.widget.ProgressBar, progress values are kept within 0..max.
 */
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress;
    private int mSecondaryProgress;

    public RoundCornerProgressBar(Context context) {
        super(context);
    }

    /**
     * The library reads its own layout attributes, such as colours, radius, max and progress; this
     * stub only passes attrs on to View.
     */
    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = Math.max(0, max);
        mProgress = Math.min(mProgress, mMax);
        mSecondaryProgress = Math.min(mSecondaryProgress, mMax);
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getSecondaryProgress() {
        return mSecondaryProgress;
    }

    public void setSecondaryProgress(int secondaryProgress) {
        mSecondaryProgress = Math.max(0, Math.min(secondaryProgress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2f;
        // Colours are fixed here and the corner radius is always half the height, whereas the
        // library lets setters and layout attributes choose them.
        drawBar(canvas, width, top, bottom, radius, mMax, Color.LTGRAY);
        drawBar(canvas, width, top, bottom, radius, mSecondaryProgress, Color.YELLOW);
        drawBar(canvas, width, top, bottom, radius, mProgress, Color.GREEN);
    }

    private void drawBar(Canvas canvas, float width, float top, float bottom, float radius, int value, int color) {
        if (mMax == 0 || value == 0) {
            return;
        }
        float left = getPaddingLeft();
        mRect.set(left, top, left + width * value / mMax, bottom);
        mPaint.setColor(color);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
