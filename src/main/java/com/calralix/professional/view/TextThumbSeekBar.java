/*
 * Gives the platform SeekBar a 30 dp solid round thumb and, after the normal bar drawing, paints
 * the current progress number in white centred on that thumb so the text sits on top.
 */
package com.calralix.professional.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

/**
 * SeekBar whose round thumb shows the current value as text.
 */
public class TextThumbSeekBar extends SeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextThumbSeekBar(Context context) {
        this(context, null);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The thumb's intrinsic size comes from GradientDrawable.setSize, and the SeekBar uses it
        // to size and place the thumb.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setColor(0xFF26BDED);
        thumb.setSize(size, size);
        setThumb(thumb);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = getThumb().getBounds();
        // Thumb bounds are relative to the bar's content area, so padding is added and the thumb
        // offset taken away to get the thumb centre in view coordinates.
        float x = getPaddingLeft() - getThumbOffset() + bounds.exactCenterX();
        // Ascent is negative and descent positive, so taking away half their sum centres the
        // glyphs vertically; ascent -11 and descent 3 move the baseline 4 px below the thumb
        // centre.
        float y = getPaddingTop() + bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(getProgress()), x, y, textPaint);
    }
}
