/*
 * Answer option with outlined text that switches between default, correct and wrong looks, each
 * setting the fill colour, the outline colour via setBorderStrokeColor and a background drawable.
 * onFinishInflate applies the default look. Two 80 ms animators give press feedback: touch-down
 * scales up to 1.2, touch-up eases back to 1 from whatever scale was reached, and each cancels the
 * other before starting.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources

import com.syvetor.answer.R
import com.syvetor.basis.utils.LogUtils
import com.syvetor.vipgift.StringDecoder

/**
 * 说明:答案中的选项,描边字体
 */
class SelectionStrokeTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CustomStrokeTextView(context, attrs, defStyleAttr) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf());
    /**
     * Colour pairs per state: stroke colours go to the outline companion, text colours to the
     * fill.
     */
    private val defaultStrokeTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()));
    private val correctStrokeTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()));
    private val wrongStrokeTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()));
    private val defaultTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()));
    private val correctTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()));
    private val wrongTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()));
    /**
     * Loaded once in init and swapped in as the background for each state.
     */
    private val correctDrawable: Drawable?
    private val wrongDrawable: Drawable?
    private val defaultDrawable: Drawable?
    private var touchDownAnimator: ValueAnimator? = null
    private var touchUpAnimator: ValueAnimator? = null
    /**
     * Scale at the start of each touch-up run, used as the point it shrinks back from.
     */
    private var touchUpStartScaleX: Float = 0f;
    private var touchUpStartScaleY: Float = 0f;
    private var isStartTouchUpAnimatorInOneTouch: Boolean = false;

    init {
        correctDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)
        wrongDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg)
        defaultDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)
    }

    /**
     * 执行在 inflate 之后
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after inflation, so the default state replaces any colours or background set in
        // XML.
        resetAnswerState()
    }

    /**
     * No animation; the chosen state stays until resetAnswerState is called.
     */
    fun onAnswerClick(isCorrect: Boolean) {
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }

    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }

    /**
     * 在 touch down 上实现点击效果.
     */

    private fun startTouchDownAnimator() {
        // Created lazily and reused for every later touch.
        if (touchDownAnimator == null) {
            touchDownAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80)
            touchDownAnimator?.addUpdateListener {
                // Value 0..1 maps to scale 1.0..1.2, e.g. 0.5 gives 1.1.
                scaleX = 1f + (it.animatedValue as Float) * 0.2f
                scaleY = 1f + (it.animatedValue as Float) * 0.2f
            }
        }
        // Stops a running shrink so both listeners don't write scale at once.
        if (touchUpAnimator != null && touchUpAnimator!!.isRunning) {
            touchUpAnimator!!.cancel()
        }
        if (touchDownAnimator != null) {
            // Cancel then start restarts the grow from scale 1.0.
            if (touchDownAnimator!!.isRunning) {
                touchDownAnimator!!.cancel();
            }
            touchDownAnimator!!.start();
        }
    }

    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            // Runs 1 to 0, so the scale moves from the captured start back toward 1.
            touchUpAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80);
            touchUpAnimator!!.addUpdateListener {
                //每次结束 touch 后，重置一次起始值
                if (1f == it.animatedValue as Float) {
                    touchUpStartScaleX = scaleX
                    touchUpStartScaleY = scaleY
                    LogUtils.a(TAG, "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${touchUpStartScaleX}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${touchUpStartScaleY}");
                }
                scaleX = 1f + (touchUpStartScaleX - 1f) * (it.animatedValue as Float)
                scaleY = 1f + (touchUpStartScaleY - 1f) * (it.animatedValue as Float)
                LogUtils.a(TAG, "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${touchUpStartScaleX}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.animatedValue as Float}");
            }
        }
        // Stops the grow so the shrink starts from a fixed scale.
        if (touchDownAnimator != null && touchDownAnimator!!.isRunning) {
            touchDownAnimator!!.cancel()
        }
        if (touchUpAnimator != null) {
            // Restarting recaptures the start scale on the next value-1 frame.
            if (touchUpAnimator!!.isRunning) {
                touchUpAnimator!!.cancel();
            }
            touchUpAnimator!!.start();
        }
    }
}
