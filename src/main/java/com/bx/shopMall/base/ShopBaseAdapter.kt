/*
 * Base RecyclerView adapter that holds a list of items and can wrap it with one optional header
 * row and one optional footer row. getItemCount, getItemViewType and getPosition together shift
 * positions: position 0 is the header when one is set, and the last position is the footer.
 * Subclasses see only data indexes, through onBaseBindViewHolder. onCreateViewHolder stores the
 * parent's context, which the startActivity helpers need. Every list mutator then calls
 * notifyDataSetChanged, so all rows redraw.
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

import java.util.LinkedList

abstract class ShopBaseAdapter<T, E : RecyclerView.ViewHolder>() : RecyclerView.Adapter<E>() {

    /**
     * These are the view type codes: 0 is the header, 1 is the footer and 2 is a content row.
     * onCreateViewHolder treats any type other than 0 and 1 as content and passes it on to
     * initContentView.
     */
    private  val HAVEHEARDVIEW = 0
    private  val HAVEFOOTERVIEW = 1
    private  val UNHAVEVIEW = 2

    private var headView: View? = null
    private var footerView: View? = null
    /**
     * Holds the content holder bound most recently, set just before onBaseBindViewHolder runs.
     */
    var viewHolder: E? = null
        private set
    var onItemClickListener: OnClickListener? = null
    /**
     * Every overload is a no-op by default, so a listener overrides only the overloads it is
     * called with.
     */
    abstract class OnClickListener {
        open fun onClick(p: Int) {}
        open fun onClick(p: Int, type: String) {}
        open fun onClick(p: Int, type: String?, msg: String?) {}
        open fun onClick(p: Int, @IdRes id: Int) {}
    }

    private var mContext: Context? = null
    private var mListData: MutableList<T>? = null

    init {
        mListData = LinkedList<T>()
    }

    /**
     * Only the first header is kept, and later calls are ignored until removeHeardView runs. A
     * view without layout params gets full width and wrap height. No notify call is made here.
     */
    fun addHeadView(headView: View): ShopBaseAdapter<T, E> {
        if (this.headView != null) return this
        if (headView.layoutParams == null) headView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.headView = headView
        return this
    }

    /**
     * Works the same way as addHeadView, for the footer.
     */
    fun addFooterView(footerView: View): ShopBaseAdapter<T, E> {
        if (this.footerView != null) return this
        if (footerView.layoutParams == null) footerView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.footerView = footerView
        return this
    }

    /**
     * Returns lp unchanged when present; otherwise it returns new full width, wrap height params.
     * Subclasses can override this to size content rows.
     */
    protected open fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {

        var lp = lp
        if (lp == null) {
            try {
                lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } catch (e: Exception) {
                Log.e("RecycleView", e.message!!)
            }

        }
        return lp
    }

    /**
     * Header and footer types return holders around the stored views without inflating anything.
     * mContext is set only on the content path below.
     */
    override fun onCreateViewHolder(parent: ViewGroup,  viewType: Int)  : E {
        if (HAVEHEARDVIEW == viewType) return myHeardViewHolder(headView!!) as E
        else if (HAVEFOOTERVIEW == viewType) return myFooterViewHolder(footerView!!)as E

        mContext = parent.context
        // Inflating with a null root leaves layoutParams null, so the next line always gets
        // defaults from setLayoutParams unless that method is overridden.
        val view = LayoutInflater.from(mContext).inflate(initContentView(viewType), null)
        view.layoutParams = setLayoutParams(view.layoutParams)
        galleryView(parent, view)
        return MyViewHolder(view) as E
    }

    // Maps an adapter position to an index in the data list, skipping the header row.
    private fun getPosition(position: Int): Int {
        return if (headView != null && footerView != null) position - 1
        else if (headView != null) position - 1
        else  position
    }

    /**
     * For a header or footer, this attaches a click listener that forwards the adapter position,
     * then returns before any data lookup.
     */
    override fun onBindViewHolder(holder: E, position: Int) {

        if (holder is myHeardViewHolder ) {
            headView?.setOnClickListener { _ -> if (null != mOnHeardViewClickListener) mOnHeardViewClickListener!!.onHeardClick(position) }
            return
        }else if(holder is myFooterViewHolder) {
            footerView?.setOnClickListener { _ -> if (null != mOnFooterViewClickListener) mOnFooterViewClickListener!!.onHeardClick(position) }
            return
        }

        // With a header, adapter position 3 reads data index 2.
        val bean : T? = if(null!= mListData )mListData!![getPosition(position)] else null
        this.viewHolder = holder
        // The subclass receives the data index, not the adapter position.
        this.onBaseBindViewHolder(getPosition(position), bean = bean!!, viewHolder = viewHolder!!)
    }

    /**
     * With 5 items, the count is 7 when there is both a header and a footer, 6 with only one of
     * them, and 5 with neither.
     */
    override fun getItemCount() = if( headView!=null  &&  footerView!=null) (if( mListData != null) mListData!!.size else 0) + 2
        else if ( headView==null && footerView==null) if(mListData !=null) mListData!!.size else 0
        else (if( mListData != null) mListData!!.size else 0)+ 1


    /**
     * The header is checked first. With both views and an empty list, the count is 2: position 0
     * is the header and position 1 is the footer.
     */
    override fun getItemViewType(position: Int)= when {
        position == 0 && headView != null -> HAVEHEARDVIEW
        position == itemCount - 1 && footerView != null -> HAVEFOOTERVIEW
        else -> UNHAVEVIEW
    }


    protected abstract fun initContentView(viewType: Int): Int

    protected abstract fun onBaseBindViewHolder(position: Int, bean: T, viewHolder: E)

    protected open fun galleryView(parent: ViewGroup, view: View) {}


    /**
     * Uses the context from the latest content onCreateViewHolder, and does nothing if no content
     * row has been created yet.
     */
    fun startActivity(cla: Class<*>) {
        if ( mContext != null) mContext!!.startActivity(Intent(mContext, cla))
    }

    fun startActivity(cla: Class<*>, bundle: Bundle) {
        if ( mContext != null) mContext!!.startActivity(Intent(mContext, cla).putExtras(bundle))
    }

    /**
     * Replaces the contents. addAllList appends instead.
     */
    fun addList(t: List<T>): ShopBaseAdapter<T, E> {
        if( mListData != null)  mListData!!.clear()
        if(  mListData != null) mListData!!.addAll(t)
        notifyDataSetChanged()
        return this
    }

    fun addAllList(t: List<T>): ShopBaseAdapter<T, E> {
        if( mListData != null) mListData!!.addAll(t)
        notifyDataSetChanged()
        return this
    }

    /**
     * Returns mListData itself, so callers see later changes.
     */
    fun getList(): List<T> = if( mListData != null) mListData!! else  ArrayList<T>()

    /** The items as the property that Kotlin callers read (list). */
    val list: List<T>
        @JvmName("itemList") get() = getList()

    /** Kotlin callers set the item click listener by this call. */
    @JvmName("putOnItemClickListener")
    fun setOnItemClickListener(listener: OnClickListener?) {
        onItemClickListener = listener
    }


    /**
     * Returns null when the list is empty.
     */
    fun getLastT(): T? {
        if( mListData != null) {
            if( mListData!!.size != 0) {
                return mListData!![mListData!!.size - 1]
            }
        }
        return null
    }

    fun clear() {
        if( mListData != null) mListData!!.clear()
        notifyDataSetChanged()
    }

    /**
     * position is a data index. An index past the end removes nothing, but the notify still runs.
     */
    fun remove(position: Int) {
        if(position <= (if( mListData != null) mListData!!.size else 1) - 1){
            if(  mListData != null)  mListData!!.removeAt(position)
        }
        notifyDataSetChanged()
    }

    /**
     * Removes the first equal element only.
     */
    fun remove(t: T) {
        if(  mListData!!.contains(t)){
             mListData!!.remove(t)
        }
        notifyDataSetChanged()
    }

    fun size(): Int = if( mListData != null) mListData!!.size else 0


    fun addT(t: T): ShopBaseAdapter<*, *> {
        if( mListData != null) mListData!!.add(t)
        notifyDataSetChanged()
        return this
    }

    /**
     * Inserts at data index 0, which is shown just below any header.
     */
    fun addToOne(t: T): ShopBaseAdapter<*, *> {
        if( mListData != null) mListData!!.add(0, t)
        notifyDataSetChanged()
        return this
    }





    operator fun contains(t: T): Boolean {
        return if( mListData != null) mListData!!.contains(t) else  false
    }

    /**
     * position is a data index.
     */
    operator fun set(position: Int, value: T) {
        if( mListData != null)  mListData!![position] = value
        notifyDataSetChanged()
    }


    /**
     * Dropping the header shifts every adapter position down by one, so all rows are notified.
     */
    fun removeHeardView() {
        this.headView = null
        notifyDataSetChanged()
    }

    fun removeFooterView() {
        this.footerView = null
        notifyDataSetChanged()
    }

    interface OnFooterViewClickListener {
        fun onHeardClick(position: Int)
    }

     /**
      * The footer listener's method is also named onHeardClick.
      */
     var mOnFooterViewClickListener: OnFooterViewClickListener? = null

     var mOnHeardViewClickListener: OnHeardViewClickListener? = null

    interface OnHeardViewClickListener {
        fun onHeardClick(position: Int)
    }

    fun isShowFooterView() = if( footerView != null)true else  false


    fun isShowHeardView() = if( headView != null) true else false

    /**
     * position is a data index.
     */
    fun getListT(position: Int): T? {
        return getList()!![position]
    }


    /**
     * Converts a data index to an adapter position: with a header, index 2 notifies position 3.
     */
    fun notifyPositionItemChanged(position: Int) {
        notifyItemChanged(if(headView != null) position + 1 else position)
    }

    /**
     * These holders only wrap the given view. onBindViewHolder checks their type to choose between
     * header, footer and content.
     */
    class myFooterViewHolder(footerView: View) : RecyclerView.ViewHolder(footerView) {}
    class myHeardViewHolder(headView: View) : RecyclerView.ViewHolder(headView) {}
    class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    // Joins the strings with symbol and drops the last character of the result.
    val getListToString: (List<String>?, String) -> String = { t, symbol ->
        var result = ""
        if(null!= t) for (i in 0 until t?.size!!) {
             // For ["a","b"] and ",", this gives "a,b," before the trim and "a,b" after it. Only
             // one character is dropped, so ", " gives "a, b,".
             result += t[i] + symbol
        }
        if(result.length > 0) result = result.substring(0, result.length - 1)
        result
    }
}
