/*
 * A FrameLayout that rounds its corners by clipping to an outline and can derive one dimension
 * from the other by a fixed ratio. The constructor reads the corner radii and ratio settings from
 * XML attributes and installs the outline provider, which reads the radii each time the outline is
 * requested. Later, onMeasure uses ratio and ratioDirection to turn a non-exact height or width
 * spec into an exact one before the normal FrameLayout measurement runs.
 */
package com.syvetor.answer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.syvetor.answer.R;

public class RoundLayout extends FrameLayout {

    public final static float RATIO_16_9 = 16f / 9;
    /**
     * Sentinel for "no ratio". onMeasure applies a ratio only when it is greater than 0, so -1
     * turns sizing by ratio off.
     */
    public static float NO_RATIO = -1;

    private final Paint paint = new Paint();
    private float radius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private float[] radii;
    private Path clipPath;
    private RectF rectF;
    /**
     * Width divided by height. With 16/9, a width of 1600 gives a height of 900.
     */
    private float ratio = NO_RATIO;
    /**
     * 0 derives the height from the width. Any other value derives the width from the height.
     */
    private int ratioDirection = 0;
    private int measuredWidth;
    private int measuredHeight;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        // The uniform radius defaults to 0, and each corner defaults to it, so a single radius
        // attribute rounds all four corners unless a corner attribute overrides it.
        radius = typedArray.getDimension(R.styleable.RoundLayout_radius, 0);
        topLeftRadius = typedArray.getDimension(R.styleable.RoundLayout_topLeftRadius, radius);
        topRightRadius = typedArray.getDimension(R.styleable.RoundLayout_topRightRadius, radius);
        bottomLeftRadius = typedArray.getDimension(R.styleable.RoundLayout_bottomLeftRadius, radius);
        bottomRightRadius = typedArray.getDimension(R.styleable.RoundLayout_bottomRightRadius, radius);
        ratioDirection = typedArray.getInt(R.styleable.RoundLayout_frame_ratio_direction, 0);
        ratio = typedArray.getDimension(R.styleable.RoundLayout_frame_ratio, NO_RATIO);
        boolean defaultRatio = typedArray.getBoolean(R.styleable.RoundLayout_frame_default_ratio, false);
        // An explicit ratio attribute wins. The default flag only supplies 16:9 when no ratio was
        // given.
        if (ratio == NO_RATIO && defaultRatio) {
            ratio = RATIO_16_9;
        }
        typedArray.recycle();

        clipPath = new Path();
        rectF = new RectF();

        paint.setAntiAlias(true);
        paint.setDither(true);

        // Eight values, an x and a y radius per corner, running clockwise from top-left. This is
        // the layout Path.addRoundRect(RectF, float[], Direction) expects.
        radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};

        try {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // A uniform radius takes precedence and rounds all four corners alike,
                    // ignoring the per-corner values.
                    if (radius > 0) {
                        outline.setRoundRect(0, 0, getWidth(), getHeight(), radius);
                        return;
                    }
                    // Outline.setRoundRect takes a single radius for all corners. To round only
                    // the top pair, the rect is extended below the view by ceil(radius), which
                    // pushes the bottom corners out of the clip. For example, height 300 and
                    // radius 12.4 give a rect bottom of 313. Only the first matching pair is used,
                    // checked top, bottom, left, then right. If no pair matches, this provider
                    // sets no shape on the outline.
                    if (topLeftRadius > 0 && topRightRadius > 0) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + (int) Math.ceil(topLeftRadius), topLeftRadius);
                    } else if (bottomLeftRadius > 0 && bottomRightRadius > 0) {
                        // Rounds only the bottom corners by starting the rect ceil(radius) above
                        // the top edge.
                        outline.setRoundRect(0, -(int) Math.ceil(bottomLeftRadius), view.getWidth(), view.getHeight(), bottomLeftRadius);
                    } else if (topLeftRadius > 0 && bottomLeftRadius > 0) {
                        // Rounds only the left corners by extending the rect past the right edge.
                        outline.setRoundRect(0, 0, view.getWidth() + (int) Math.ceil(topLeftRadius), view.getHeight(), topLeftRadius);
                    } else if (topRightRadius > 0 && bottomRightRadius > 0) {
                        // Rounds only the right corners by starting the rect left of the left
                        // edge.
                        outline.setRoundRect(-(int) Math.ceil(topRightRadius), 0, view.getWidth(), view.getHeight(), topRightRadius);
                    }
                }
            });
            // Makes the view's drawing, children included, clip to the outline built above.
            setClipToOutline(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioDirection == 0) {
            // Only a non-exact height is replaced. For example, a width of 1080 with ratio 16/9
            // gives 1080 / 1.777… = 607.5, which truncates to an exact height of 607. An exact
            // height from the parent is kept, and the ratio is then ignored.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && ratio > 0) {
                int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Mirror case: a height of 900 with ratio 16/9 gives an exact width of 1600. An exact
            // width spec is left alone.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && ratio > 0) {
                int width = (int) (MeasureSpec.getSize(heightMeasureSpec) * ratio);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
