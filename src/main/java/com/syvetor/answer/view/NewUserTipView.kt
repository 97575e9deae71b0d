/*
 * FrameLayout that inflates gz_answer_new_user_tip into itself when constructed and keeps the
 * result as contentView. TipListener declares show, dismiss and hide callbacks, with show and hide
 * receiving that content view.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.syvetor.answer.R
import com.syvetor.vipgift.StringDecoder

class NewUserTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleRes) {

    private val contentView: View

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        // With attachToRoot true, inflate returns this FrameLayout, not the layout's own root.
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip, this, true)
    }

    interface TipListener {
        fun onShow(contentView: View)
        fun onDismiss()
        fun onHide(contentView: View)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
