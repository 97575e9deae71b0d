/*
 * Draws a stroked rectangle whose gradient slides along while the view is attached. Attaching
 * starts an endless two-second animator whose value, 0 to 1, goes into offset and triggers a
 * redraw, and each draw builds a fresh gradient shifted by that offset. With second colours set,
 * the first half of each cycle uses colors and the second half secondColors. Detaching cancels the
 * animator.
 */
package com.telmeno.core.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The running-light border some native ad styles draw around their content: a rounded stroke filled with a
 * gradient that moves round while the view is shown. The style sets the marquee style and its colours
 * (one gradient, or two that alternate).
 */
public class AdMarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    /**
     * A LinearGradient needs at least two colours, so any array given to setColors needs two or
     * more entries.
     */
    private int[] colors = {0xFFFFCC00, 0xFFFF639F};
    private int[] secondColors;
    private int style;
    private float offset;
    private ValueAnimator animator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Four density-independent pixels: on a screen of density 2 the stroke is 8 px wide.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setMarqueeStyle(int style) {
        setStyle(style);
    }

    public void setColors(int[] colors) {
        setColors(colors, null);
    }

    public void setColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        invalidate();
    }

    public void setGradientColors(int[] colors, int[] secondColors) {
        setColors(colors, secondColors);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelling stops the updates that would keep redrawing a view no longer in a window;
            // the next attach builds a new animator.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the whole stroke, which is centred on the path,
        // inside the view's bounds.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // Offset 0.7 with second colours set picks secondColors; offset 0.3, or no second colours,
        // picks colors.
        int[] current = secondColors != null && offset > 0.5f ? secondColors : colors;
        LinearGradient gradient = new LinearGradient(0, 0, getWidth(), getHeight(), current, null, Shader.TileMode.MIRROR);
        // Shifts the gradient right by up to two widths per cycle: width 200 at offset 0.5 gives
        // 200 px. MIRROR tiling keeps the stroke filled past the gradient's ends.
        matrix.setTranslate(offset * getWidth() * 2, 0);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        // Style 0 gives square corners; any other style gives a radius of twice the stroke width,
        // 16 px for an 8 px stroke.
        float corner = style == 0 ? 0 : half * 4;
        canvas.drawRoundRect(rect, corner, corner, paint);
    }
}
