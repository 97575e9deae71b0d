/*
 * Draws outlined text by pairing this view with a second, unattached TextView whose paint is
 * switched to stroke style and coloured with the outline colour. Text, layout params, measure and
 * layout passes are mirrored onto that companion, and onDraw paints it first so the normal fill
 * text lands on top of the outline. Outline colour and width come from the CustomStrokeTextView
 * styleable attributes when attrs are given, and the colour can be changed later through
 * setBorderStrokeColor.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.syvetor.answer.R

/**
 * 说明:自定义描边文字
 */
open class CustomStrokeTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Outline colour from customStrokeColor; white when the attribute is absent or no attrs are
     * passed.
     */
    protected var mStrokeColor = Color.WHITE
    /**
     * Raw float from customStrokeWidth, used unchanged as the Paint stroke width; 0 when unset.
     */
    private var mStrokeWidth = 0F
    /**
     * Outline companion, never added to a parent; it is only measured, laid out and drawn by this
     * view.
     */
    protected var borderText: TextView? = null

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomStrokeTextView)
            mStrokeColor = typedArray.getColor(R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE)
            mStrokeWidth = typedArray.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0F)
            typedArray.recycle()
        }
        // Built from the same attrs and style so text size, typeface and padding match this view;
        // only its paint and colour differ.
        borderText = TextView(context, attrs, defStyleAttr)
        val paint = borderText!!.paint
        // STROKE makes the glyphs render as outlines only, with thickness set on the next line.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mStrokeWidth
        borderText!!.setTextColor(mStrokeColor)
        borderText!!.gravity = gravity
    }

    /*****
     * 描述：修改描边的颜色
     */
    fun setBorderStrokeColor(color: Int) {
        borderText?.setTextColor(color)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        // Sharing the params keeps the companion sized like this view.
        borderText?.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // Safe call is needed because the super constructor can call setText before this class's
        // init has created borderText.
        borderText?.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val currentText: CharSequence? = borderText!!.text
        // Resyncs text that reached this view without passing through setText, such as text set
        // before the companion existed, then requests a redraw.
        if (currentText == null || currentText != text) {
            borderText?.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measured with the same specs so its size matches this view.
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The companion gets the same bounds this view received.
        borderText?.layout(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        // Outline first, then super.onDraw paints the fill text over it, so the stroke shows only
        // around the glyph edges.
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }
}
