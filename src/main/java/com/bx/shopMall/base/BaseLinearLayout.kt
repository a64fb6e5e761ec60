/*
 * A LinearLayout base for composite views. Each constructor calls addContentView, which reads
 * styled attributes when the subclass opts in, inflates the subclass layout into this view, then
 * runs initView and initListener in that order.
 */
package com.bx.shopMall.base

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

/**
 * Description: 单独的布局
 */
abstract class BaseLinearLayout : LinearLayout {
	constructor(context: Context?) : super(context) {
		addContentView(null)
	}
	
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		addContentView(attrs)
	}
	
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		addContentView(attrs)
	}
	
	protected abstract fun setContentView():Int
	protected open fun setAttrsStyleable():IntArray?{
		return null
	}
	
	private fun addContentView(attrs: AttributeSet?){
		if (isCustomize()){
			// Runs only when isCustomize returns true, and uses the subclass's styleable array.
			var array=context.obtainStyledAttributes(attrs,setAttrsStyleable())
			attrsSet(array)
		}
		// Attaching to this makes the layout's root children become children of this LinearLayout.
		LayoutInflater.from(context).inflate(setContentView(),this )
		// Runs from the superclass constructor, before the subclass's own property initializers,
		// and after inflation, so child views already exist.
		initView()
		initListener()
		
	}
	
	abstract fun initView()
	
	protected open fun attrsSet(attrs: TypedArray?){}
	
	protected open fun isCustomize():Boolean=false
	
	open fun initListener(){}
	
	protected fun startActivity(cls:Class<*>){
		context.startActivity(Intent(context,cls))
	}
	
	protected fun startActivity(cls:Class<*>,extras:Bundle){
		context.startActivity(Intent(context,cls).putExtras(extras))
	}
	
}
