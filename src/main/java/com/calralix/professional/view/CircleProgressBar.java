/*
 * Draws a circular progress indicator: a light-grey ring with a rounded arc on top whose sweep
 * follows a progress value kept in 0..100. setProgress clamps the value and invalidates, and the
 * next onDraw rebuilds the oval from the current size and padding, then draws the ring before the
 * arc.
 */
package com.calralix.professional.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress indicator: a grey ring with an arc from the top, clockwise, for the progress
 * out of 100 (the profile-completion percent).
 */
public class CircleProgressBar extends View {
    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, shared by both paints so the arc lies exactly over the ring; at density
        // 2.0 it is 8 px.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF26BDED);
    }

    /** Values outside 0..100 are clamped. */
    public void setProgress(int value) {
        progress = Math.max(0, Math.min(MAX, value));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centred on the path, so the oval is inset by half the stroke; otherwise the
        // outer half of the ring would be clipped at the edges.
        float half = trackPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(oval, trackPaint);
        // -90 degrees starts the arc at 12 o'clock; progress 25 sweeps 360 * 25 / 100 = 90 degrees
        // clockwise.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, progressPaint);
    }
}
