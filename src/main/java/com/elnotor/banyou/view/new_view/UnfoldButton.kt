package com.elnotor.banyou.view.new_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.elnotor.banyou.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * 悬浮 "+" 按钮: a tap fans the added elements out in a half circle of radius [setLength] above
 * the button; a tap on an element folds them back and runs its action.
 */
class UnfoldButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val mainButton = ImageView(context).apply { setImageResource(android.R.drawable.ic_input_add) }
    private val elements = mutableListOf<View>()
    private var unfolded = false
    private var mRotatable = false
    private var mScale = 1f
    private var length = 300
    private var checkClick = false

    init {
        clipChildren = false
        addView(mainButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        mainButton.setOnClickListener {
            if (checkClick) Toast.makeText(context, R.string.unfold_youth_mode, Toast.LENGTH_SHORT).show() else toggle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? ViewGroup)?.clipChildren = false
    }

    fun addElement(icon: Int, background: Int, listener: OnClickListener) {
        val element = ImageView(context).apply {
            setImageResource(icon)
            setBackgroundResource(background)
            visibility = View.GONE
            setOnClickListener {
                toggle()
                listener.onClick(it)
            }
        }
        elements.add(element)
        addView(element, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setmRotatable(rotatable: Boolean) {
        mRotatable = rotatable
    }

    fun setmScale(scale: Float) {
        mScale = scale
    }

    fun setLength(length: Int) {
        this.length = length
    }

    /** true while youth mode restricts posting: the button only explains why. */
    fun setCheckClick(checkClick: Boolean) {
        this.checkClick = checkClick
        if (checkClick && unfolded) toggle()
    }

    private fun toggle() {
        unfolded = !unfolded
        if (mRotatable) mainButton.animate().rotation(if (unfolded) 45f else 0f).start()
        elements.forEachIndexed { i, element ->
            val angle = Math.PI * (i + 1) / (elements.size + 1)
            if (unfolded) {
                element.visibility = View.VISIBLE
                element.animate().translationX((-length * cos(angle)).toFloat()).translationY((-length * sin(angle)).toFloat())
                    .scaleX(mScale).scaleY(mScale).withEndAction(null).start()
            } else {
                element.animate().translationX(0f).translationY(0f).scaleX(0f).scaleY(0f)
                    .withEndAction { element.visibility = View.GONE }.start()
            }
        }
    }
}
