/*
 * Drives a RecyclerView from an item list plus at most one optional header view and one footer
 * view. getItemViewType gives the header view type 0 and the footer view type 1, and gives data
 * rows type 2. onCreateViewHolder wraps the stored header or footer view, or inflates the subclass
 * layout for data rows. onBindViewHolder subtracts the header slot before handing the item to
 * onBaseBindViewHolder. The list mutators change the backing list in place and then call
 * notifyDataSetChanged. mContext is filled only when a data-row holder is created, so the
 * startActivity helpers do nothing before that.
 */
package com.bx.shopMall.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.ArrayList
import java.util.LinkedList

/**
 * Description: 支持多种布局的适配器
 */
abstract class BaseAdapter<T,E:RecyclerView.ViewHolder> : RecyclerView.Adapter<E>() {
	
	
	/**
	 * Backing list; it starts empty and every mutator below edits this same instance.
	 */
	private var mListData: MutableList<T>? =LinkedList()
	private var headView: View? = null
	private var footerView: View?  = null
	/**
	 * View-type codes: header 0, footer 1, data row 2. The data-row code is the value
	 * initContentView receives.
	 */
	private val HAVEFOOTERVIEW = 1
	private val UNHAVEVIEW = 2
	private var HAVEHEARDVIEW = 0
	private var mContext:Context?=null
	/**
	 * Holds the holder bound most recently for a data row.
	 */
	var viewHolder: E? = null
		private set
	
	var onItemClickListener: OnClickListener? = null
	
	interface OnFooterViewClickListener{
		fun onHeardClick(position: Int)
	}
	
	interface OnHeardViewClickListener{
		fun onHeardClick(position: Int)
	}
	
	var mOnFooterViewClickListener: OnFooterViewClickListener?=null
	var mOnHeardViewClickListener: OnHeardViewClickListener?=null
	
	private class myHeardViewHolder  (headView: View) : RecyclerView.ViewHolder(headView)
	private class myFooterViewHolder  (footerView: View) : RecyclerView.ViewHolder(footerView)
	
	/**
	 * Throws if constructed with a null view.
	 */
	class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
	
	/**
	 * 隔断点击事件
	 */
	abstract class OnClickListener{
		/**
		 * No-op overloads, so a subclass overrides only the signature it needs.
		 */
		open fun onClick(position: Int,s:String) {}
		open fun onClick(position: Int,id:String?,id1:String?) {}
		open fun onClick(position: Int,@IdRes id: Int) {}
		open fun onClick(position: Int) {}
	}

	/**
	 * 添加一个头部
	 * @param headView
	 */
	fun addHeadView(headView: View): BaseAdapter<T, E> {
		//判断是否已经添加,
		if (this.headView != null) {
			// Only one header is kept; a second call leaves the first view in place. No notify is
			// issued here, so the header shows on the adapter's next refresh.
			return this
		}
		// Without params the header gets full width and content height, so it spans the list.
		if (headView.layoutParams == null) {
			headView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		}
		this.headView = headView
		return this
	}
	
	/**
	 * 添加一个尾部
	 * @param footerView
	 */
	fun addFooterView(footerView: View): BaseAdapter<T, E> {
		//判断是否已经添加,
		if (this.footerView != null) {
			return this
		}
		if (footerView.layoutParams == null) {
			footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.
					WRAP_CONTENT)
		}
		
		this.footerView = footerView
		return this
	}
	
	
	/**
	 * 没有布局参数时提供默认的宽充满、高自适应参数
	 */
	protected open fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
		// Returns the given params unchanged, or full-width and wrap-content params when none are
		// given.
		var lp = lp
		try {
			if (lp == null) {
				lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
						.LayoutParams.WRAP_CONTENT)
				return lp
			}
			return lp

		} catch (e: Exception) {
			Log.e("RecycleView", e.message!!)
		}
		return lp
	}
	
	/**
	 * 追加一个list
	 * @return this(链式编程)
	 */
	fun addAllList(t:List<T>): BaseAdapter<T, E> {
		// Appends after the current items.
		mListData?.addAll(t)
		notifyDataSetChanged()
		return this
	}
	
	/**
	 * 传入一个list
	 * @return this(链式编程)
	 */
	fun addList(t: List<T>): BaseAdapter<T, E> {
		// Replaces the whole contents.
		mListData?.clear()
		mListData?.addAll(t)
		notifyDataSetChanged()
		
		return this
	}
	
	/**
	 * p1 is the view type produced by getItemViewType for this position.
	 */
	override fun onCreateViewHolder(p0: ViewGroup, p1: Int): E {
		
		if (HAVEHEARDVIEW==p1){
			// Type 0 is returned only while a header is set, so headView is non-null here.
			return myHeardViewHolder(headView!!) as E
		}else if (HAVEFOOTERVIEW==p1){
			return myFooterViewHolder(footerView!!) as E
		}else {
			mContext=p0.context
			// Inflating with a null parent leaves the root without layout params, so the next line
			// supplies defaults.
			var view= LayoutInflater.from(mContext).inflate(initContentView(p1),null)
			view.layoutParams=setLayoutParams(view.layoutParams)
			// Hook for subclasses to adjust the new row view using its parent before it is
			// wrapped.
			galleryView(p0, view)
			return MyViewHolder(view) as E
		}
	}
	
	protected open fun galleryView(parent: ViewGroup, view: View){
	
	}
	
	// 将适配器位置换算为数据位置(去掉头部占用的位置)
	private fun getPosition(position: Int): Int {
		// Only a header shifts data indexes, since the footer sits after all items. With a header,
		// adapter position 3 maps to list index 2.
		if (headView != null && footerView != null) {
			return position-1
		}
		else if (headView != null) {
			return position-1
		}else if(footerView!=null){
			return position
		}else
		{
			return position
		}
		
	}
	
	override fun onBindViewHolder(holder: E, position: Int) {
		
		if (holder is myHeardViewHolder){
			// The listener is reattached on every bind and reports adapter position 0.
			headView?.setOnClickListener(object :View.OnClickListener{
				override fun onClick(v: View) {
					if (mOnHeardViewClickListener!=null){
						mOnHeardViewClickListener!!.onHeardClick(position)
					}
				}
			})
		}else if (holder is myFooterViewHolder){
			footerView?.setOnClickListener(object :View.OnClickListener{
				override fun onClick(v: View) {
					if (mOnFooterViewClickListener!=null){
						// The footer reports its adapter position, which is itemCount-1, through
						// its interface's onHeardClick.
						mOnFooterViewClickListener!!.onHeardClick(position)
					}
				}
			})
		}
		else{
			var bean=if (mListData!=null)mListData!![getPosition(position)]  else null
			viewHolder = holder
			// The subclass receives the list index, not the adapter position.
			onBaseBindViewHolder(getPosition(position),bean!!,viewHolder!!)
				
		}
	}
	
	
	protected abstract fun initContentView(viewType:Int):Int
	protected abstract fun onBaseBindViewHolder(position: Int, bean: T, viewHolder: E)
	
	/**
	 * 为recycler添加不同的布局提供支持
	 * @param position
	 */
	override fun getItemViewType(position: Int): Int {
		// The header is checked first. With both views set and an empty list, position 0 is the
		// header and position 1 is the footer.
		if (position == 0 && headView != null) {
			return HAVEHEARDVIEW
		} else if (position == itemCount - 1 && footerView != null) {
			return HAVEFOOTERVIEW
		} else {
			return UNHAVEVIEW
		}
		
	}
	
	/**
	 * Adds one slot per attached view: 5 items with a header and a footer give 7, and with only
	 * one of them give 6.
	 */
	override fun getItemCount(): Int {
		if (headView != null && footerView!=null) {
			return if (mListData != null) mListData!!.size + 2 else 2
		} else if(headView == null && footerView==null){
			return if (mListData != null) mListData!!.size  else 0
		}else
		{
			return if (mListData != null) mListData!!.size + 1 else 1
		}
	}


	
	/**
	 *启动一个Activity
	 */
	fun startActivity(cla: Class<*>){
		// mContext is set only once a data-row holder has been created.
		if (mContext!=null){
			mContext?.startActivity(Intent(mContext,cla))
		}
	}

	/**
	 *启动一个Activity携带参数
	 */
	fun startActivity(cla: Class<*>,bundle: Bundle){
		if (mContext!=null){
			mContext?.startActivity(Intent(mContext,cla).putExtras(bundle))
		}

	}
	
	/**
	 * 获取数组
	 */
	fun getList(): List<T>{
		// Returns the backing list itself, so later adapter changes show through it.
		return mListData?.run { this }?: ArrayList()
	}

	/** The items as the property that Kotlin callers read (list). */
	val list: List<T>
		/**
		 * The JVM name avoids a clash with getList() on the JVM.
		 */
		@JvmName("itemList") get() = getList()

	/** Kotlin callers set the item click listener by this call. */
	@JvmName("putOnItemClickListener")
	fun setOnItemClickListener(listener: OnClickListener?) {
		// The JVM name avoids a clash with the setter generated for the onItemClickListener
		// property.
		onItemClickListener = listener
	}
	
	fun getLastT():T?{
		// A null or empty list yields null.
		mListData?:return null
		if (0==mListData!!.size){
			return null
		}
		return mListData!!.get(mListData!!.size-1)
	}
	fun clear(){
		mListData?.clear()
		notifyDataSetChanged()
	}
	
	fun remove(position: Int) {
		// Takes a list index, not an adapter position. With 3 items, index 2 is removed and index
		// 3 is ignored, though the notify still runs.
		if (position <= (mListData?.size ?: 1) - 1)
			mListData?.removeAt(position)
		notifyDataSetChanged()
	}
	
	fun remove(t: T){
		// Removes the first element equal to t.
		if (mListData?.contains(t)!!){
			mListData!!.remove(t)
		}
		notifyDataSetChanged()
	}
	
	fun size():Int = if (mListData!=null)mListData!!.size else 0

	/**
	 * The return type is BaseAdapter<*, *>, so chained calls lose the type parameters.
	 */
	fun addT(t:T):BaseAdapter<*, *>{
		mListData?.add(t)
		notifyDataSetChanged()
		return this
	}
	
	fun addToOne(t:T):BaseAdapter<*, *>{
		// Inserts at list index 0, so the item shows just below any header.
		mListData?.add(0,t)
		notifyDataSetChanged()
		return this
	}
	
	
	operator fun contains(t: T):Boolean{
		return if (mListData!=null) mListData!!.contains(t) else false
	}
	
	/**
	 * Uses a list index, like remove(position).
	 */
	operator fun set(position: Int,value:T){
		mListData?.set(position,value)
		notifyDataSetChanged()
	}
	
	/**
	 * 移除头
	 */
	fun removeHeardView(){
		headView=null
		notifyDataSetChanged()
	}
	
	/**
	 * 移除底部
	 */
	fun removeFooterView(){
		footerView=null
		notifyDataSetChanged()
	}
	
	fun isShowFooterView():Boolean=footerView!=null
	
	fun isShowHeardView():Boolean=headView!=null
	
	/**
	 * Reads the backing list directly, so an out-of-range index throws rather than returning null.
	 */
	fun getListT(position: Int):T?=getList()[position]
	
	fun notifyPositionItemChanged(position:Int){
		// Converts a list index to an adapter position: with a header, index 2 becomes position 3.
		var pos=position
		if (headView!=null){
			pos+=1
		}
		notifyItemChanged(pos)
	}
}
