/*
 * Draws an arc from twelve o'clock whose sweep is the clamped progress times 360 degrees. Progress
 * changes only through setProgress; the animator handed in through setAnimator is not driven by
 * the view, only paused on detach and resumed on re-attach.
 */
package com.telmeno.core.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to 1 (the splash close countdown).
 * The animator driving it is paused while the view is out of the window.
 */
public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4f);
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgressWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /** Sets the filled part of the ring, from 0 to 1. */
    public void setProgress(float progress) {
        // Clamped to 0..1, so 1.4 draws a full ring and -0.2 draws nothing.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2f;
        // Padding and half the stroke are taken off every side so the stroke stays inside the
        // padded area.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // Starting at -90 degrees puts the start at the top; progress 0.25 sweeps 90 degrees, to
        // three o'clock.
        canvas.drawArc(oval, -90f, 360f * progress, false, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a paused animator is resumed, so one that never started or has ended is left alone.
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }
}
