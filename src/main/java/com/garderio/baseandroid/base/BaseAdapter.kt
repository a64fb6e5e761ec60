/*
 * Provides a base RecyclerView adapter that holds a list of items and can show one optional header
 * view before them and one optional footer view after them. getItemCount and getItemViewType add
 * one row for each view that is present. onCreateViewHolder wraps the stored header or footer
 * view, or inflates the subclass layout for an item row, and onBindViewHolder maps the adapter
 * position back to a list index before passing the item to onBaseBindViewHolder. The list-changing
 * methods call notifyDataSetChanged themselves, except notEmptySize, and the context saved when an
 * item holder is created is what the startActivity helpers use.
 */
package com.garderio.baseandroid.base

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
 * 类描述：
 * 需求重写  onBaseBindViewHolder  和  initContentView 方法
 */
abstract class BaseAdapter<T : Any?, E : RecyclerView.ViewHolder> : RecyclerView.Adapter<E>() {

    /**
     * Appends each element followed by the separator, then drops only the final character; for
     * ["a","b"] and "," this gives "a,b," and then "a,b", and a null or empty list gives "".
     */
    val getListToString: (List<String>?, String) -> String = { list, s ->
        var listS = ""
        list?.let { l -> (0 until l.size).forEach { listS += l[it] + s } }

        if (listS.isNotEmpty())
            listS = listS.substring(0, listS.length - 1)
        listS
    }

    var onItemClickListener: OnClickListener? = null

    /**
     * Holds the holder most recently bound to an item row; binding a header or footer row does not
     * change it.
     */
    var viewHolder: E? = null
        private set
    /**
     * View type codes: the header is 0, the footer is 1 and a normal item is 2, shared by
     * getItemViewType and onCreateViewHolder.
     */
    private val HAVEFOOTERVIEW = 1
    private val UNHAVEVIEW = 2
    private var headView: View? = null //viewGroup  有高度
    private var footerView: View? = null //viewGroup 有高度
    private var HAVEHEARDVIEW: Int = 0
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first item row is
     * created.
     */
    private var mContext: Context? = null
    var mOnHeardViewClickListener: OnHeardViewClickListener? = null
    var mOnFooterViewClickListener: OnFooterViewClickListener? = null
    /**
     * Nothing in the class reassigns this list, so the null branches of the checks below are never
     * taken.
     */
    private var mListData: MutableList<T>? = LinkedList()

    /**
     * 添加头
     *
     * @param headView View
     */
    public fun addHeadView(headView: View): BaseAdapter<T, E> {
        // Only the first header is kept, and later calls are ignored until removeHeardView clears
        // it.
        if (this.headView != null)
            return this
        // Without layout params the header gets full width and its content height.
        if (headView.layoutParams == null) {
            headView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        this.headView = headView
        return this
    }

    /**
     * 添加脚
     *
     * @param footerView View
     */
    public fun addFooterView(footerView: View): BaseAdapter<T, E> {
        if (this.footerView != null)
            return this
        if (footerView.layoutParams == null) {
            footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        }
        this.footerView = footerView
        return this
    }

    /**
     * Returns the given params unchanged, or full width and content height when they are null.
     */
    protected open fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        var lp = lp
        try {
            if (lp == null)
                lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return lp

        } catch (e: Exception) {
            Log.e("RecycleView", e.message)
        }

        return lp
    }

    /**
     * Appends to the current items, while addList below replaces them.
     */
    fun addAllList(t: List<T>): BaseAdapter<T, E> {
        mListData?.addAll(t)
        notifyDataSetChanged()
        return this
    }

    fun addList(t: List<T>): BaseAdapter<T, E> {
        mListData?.clear()
        mListData?.addAll(t)
        notifyDataSetChanged()
        return this
    }


    /**
     * 描述:
     *
     * @param viewType int
     * @return E
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): E {
        // A header or footer row reuses the single stored view, so that view must not be null when
        // its view type is requested.
        if (HAVEHEARDVIEW == viewType) {
            return myHeardViewHolder(headView!!) as E
        }
        if (HAVEFOOTERVIEW == viewType) {
            return myFooterViewHolder(footerView!!) as E
        }

        mContext = parent.context

        // The layout is inflated with a null root, so params from the XML root are not applied,
        // and setLayoutParams supplies them.
        val view = LayoutInflater.from(mContext).inflate(initContentView(viewType), null)
        view.layoutParams = setLayoutParams(view.layoutParams)
        // A hook where subclasses can change the item view before its holder is built; the default
        // does nothing.
        galleryView(parent, view)

        return MyViewHolder(view) as E
    }

    protected open fun galleryView(parent: ViewGroup, view: View) {
    }

    protected abstract fun initContentView(viewType: Int): Int

    /**
     * With a header, adapter position 3 is list index 2; a footer adds no offset because it comes
     * after the items.
     */
    private fun getPosition(position: Int): Int {

        return if (headView != null && footerView != null) {
            position - 1
        } else if (headView != null) {
            position - 1
        } else if (footerView != null) {
            position
        } else position

    }

    /**
     * 描述:  数据加载
     *
     * @param holder E
     * @param position int
     */
    override fun onBindViewHolder(holder: E, position: Int) {

        if (holder is myHeardViewHolder) {
            if (headView != null)
                // The click listener reports the adapter position, which is 0 for the header.
                headView!!.setOnClickListener { if (mOnHeardViewClickListener != null) mOnHeardViewClickListener?.onHeardClick(position) }
            return
        } else if (holder is myFooterViewHolder) {
            if (footerView != null)
                footerView!!.setOnClickListener { if (mOnFooterViewClickListener != null) mOnFooterViewClickListener?.onHeardClick(position) }
            return
        }
        // The list index comes from getPosition, so with a header the first item row (position 1)
        // reads element 0.
        val bean = if (mListData == null) null else mListData?.get(getPosition(position))
        this.viewHolder = holder
        // A null element is left unbound, so its holder keeps whatever it last showed.
        if (bean != null)
            onBaseBindViewHolder(getPosition(position), bean!!, this.viewHolder!!)
    }

    protected abstract fun onBaseBindViewHolder(position: Int, bean: T, holder: E)

    override fun getItemCount(): Int {
        // One row is added for each of the header and footer; for example, 5 items with both views
        // give 7 rows.
        return if (headView != null && footerView != null) {
            2 + if (mListData == null) 0 else mListData!!.size
        } else if (headView == null && footerView == null) {
            if (mListData == null) 0 else mListData!!.size
        } else {
            1 + if (mListData == null) 0 else mListData!!.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0 && headView != null) {
            return HAVEHEARDVIEW
        }
        // The footer is the last row, after the header and every item.
        return if (position == itemCount - 1 && footerView != null) {
            HAVEFOOTERVIEW
        } else UNHAVEVIEW
    }

    fun startActivity(cla: Class<*>) {
        // Does nothing until an item row has been created and mContext is set.
        if (mContext != null)
            mContext!!.startActivity(Intent(mContext, cla))
    }

    fun startActivity(cla: Class<*>, bundle: Bundle) {
        if (mContext != null)
            mContext!!.startActivity(Intent(mContext, cla).putExtras(bundle))
    }

    fun getList(): MutableList<T> {
        return mListData ?: ArrayList()
    }

    /** The items as the property that Kotlin callers read (list). */
    val list: MutableList<T>
        /**
         * The getter is renamed for the JVM because the getList function above already uses the
         * getList signature.
         */
        @JvmName("itemList") get() = getList()

    /** Kotlin callers set the item click listener by this call. */
    @JvmName("putOnItemClickListener")
    fun setOnItemClickListener(listener: OnClickListener?) {
        // The JvmName is needed because the onItemClickListener property setter already has the
        // JVM name setOnItemClickListener.
        onItemClickListener = listener
    }

    fun getLastT(): T? {
        return if (mListData == null || mListData!!.size == 0) null else mListData!![mListData!!.size - 1]
    }

    fun clear() {
        mListData?.clear()
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        // A position beyond the last index is ignored, but the adapter is still refreshed.
        if (position <= (if (mListData == null) 1 else mListData!!.size) - 1)
            mListData?.removeAt(position)
        notifyDataSetChanged()
    }

    fun remove(t: T) {
        if (mListData!!.contains(t)) mListData!!.remove(t)
        notifyDataSetChanged()
    }

    fun size(): Int {
        return mListData?.size ?: 0
    }


    /**
     * Removes the item if present and returns the remaining count without refreshing; for 3 items
     * containing t, the result is 2.
     */
    fun notEmptySize(t: T): Int {
        if (contains(t)) {
            mListData?.remove(t)
        }
        return mListData?.size ?: 0
    }

    fun addT(t: T): BaseAdapter<*, *> {
        mListData?.add(t)
        notifyDataSetChanged()
        return this
    }

    fun contains(t: T): Boolean {
        return mListData?.contains(t) ?: false
    }

    /**
     * As an operator it allows adapter[i] = value, which replaces the element and refreshes every
     * row.
     */
    operator fun set(position: Int, value: T) {
        mListData?.set(position, value)
        notifyDataSetChanged()
    }

    fun removeHeardView() {
        // Clearing the header lets addHeadView accept a new one.
        headView = null
        notifyDataSetChanged()
    }

    fun removeFooterView() {
        footerView = null
        notifyDataSetChanged()
    }

    fun isShowFooterView(): Boolean {
        return footerView != null
    }

    fun isShowHeardView(): Boolean {
        return headView != null
    }

    fun getListT(position: Int): T? {
        // Uses list indexes, not adapter positions, so with a header the caller must subtract one
        // itself.
        return getList()[position]
    }

    /**
     * 按数据位置刷新条目，有头部时位置自动加一
     * @param position Int
     */
    fun notifyPositionItemChanged(position: Int) {
        // For data index 2 with a header, row 3 is refreshed.
        notifyItemChanged(if (headView != null) position + 1 else position)
    }

    /**
     * 设置监听的时候最好加入TAG
     * 例如   :
     *      mainviewHolder    ：   XXXXManagerView
     *      一般监听
     *     onclick（object）
     *           when (holder.tagString) {
     *          MainTag.MAIN -> {
     *          if (optionStr == "add"){
     *          //选择完的具体操作
     *          }
     *          if (optionStr == "delete"){
     *          //选择完的具体操作
     *          }
     *
     *          }
     *          MainTag.DIALOG -> {
     *          if (optionStr == "add"){
     *          //选择完的具体操作
     *          }
     *          if (optionStr == "delete"){
     *          //选择完的具体操作
     *          }
     *          }
     *          }
     */
    abstract class OnClickListener {
        /**
         * Every overload is an empty open method, so a subclass overrides only the forms it needs.
         */
        open fun onClick(position: Int) {}
        open fun onClick(position: Int, @IdRes optionId: Int) {}
        open fun onClick(position: Int, optionStr: String) {}
        open fun onClick(position: Int, optionO: String?, optionI: String?) {}
        open fun onClick(position: Int, optionO: String?, optionI: String?, type: String?) {}
    }

    class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    }

    class myHeardViewHolder(headView: View) : RecyclerView.ViewHolder(headView)

    class myFooterViewHolder(footerView: View) : RecyclerView.ViewHolder(footerView)

    interface OnHeardViewClickListener {
        fun onHeardClick(position: Int)
    }

    interface OnFooterViewClickListener {
        /**
         * The footer callback uses the same method name as the header callback and receives the
         * footer's adapter position.
         */
        fun onHeardClick(position: Int)
    }
}
