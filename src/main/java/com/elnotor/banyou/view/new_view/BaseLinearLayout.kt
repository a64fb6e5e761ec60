/*
 * Base class for compound views. Each constructor inflates the subclass's layout into this
 * LinearLayout and then calls initView and initListener. When isCustomize returns true, it reads
 * styled attributes first. Subclasses can keep a result callback and can launch activities from
 * the view's context.
 */
package com.elnotor.banyou.view.new_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

@Suppress("LeakingThis")
abstract class BaseLinearLayout : LinearLayout {

    constructor(context: Context?) : super(context) {
        // Passes null because this path has no XML attributes to read.
        addContentView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        addContentView(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addContentView(attrs)
    }

    protected abstract fun setContentView(): Int

    abstract fun initView()

    open fun initListener() {}

    /**
     * Stays null until setOnClickResult stores a callback, so subclasses must null-check it before
     * calling it.
     */
    protected var setClickResult: ((Any) -> Unit)? = null

    fun setOnClickResult(c: (Any) -> Unit) {
        setClickResult = c
    }

    protected open fun setAttrsStyleable(): IntArray? {
        return null
    }

    /**
     * setAttrsStyleable and attrsSet are used only when this returns true.
     */
    protected open fun isCustomize(): Boolean {
        return false
    }

    protected open fun attrsSet(attrs: TypedArray?) {}

    /**
     * Runs inside the superclass constructor, before any subclass property initializers. Overrides
     * of these hooks therefore see subclass fields at their default values. Attributes are read
     * before inflation, and initView and initListener run after it, in that order.
     */
    private fun addContentView(attrs: AttributeSet?) {
        if (isCustomize()) {
            val array = context.obtainStyledAttributes(attrs, setAttrsStyleable())
            attrsSet(array)
        }
        LayoutInflater.from(context).inflate(setContentView(), this)
        initView()
        initListener()
    }

    protected fun startActivity(a: Class<*>) {
        context.startActivity(Intent(context, a))
    }

    protected fun startActivity(a: Class<*>, b: Bundle) {
        context.startActivity(Intent(context, a).putExtras(b))
    }

    /**
     * The requestCode is used only when the context is an Activity. Otherwise this falls back to a
     * plain start, and no result comes back.
     */
    protected fun startActivity(a: Class<*>, requestCode: Int) {
        if (context is Activity) {
            (context as Activity).startActivityForResult(Intent(context, a), requestCode)
        } else {
            context.startActivity(Intent(context, a))
        }
    }

}
