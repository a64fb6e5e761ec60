/*
 * A RecyclerView adapter over a list of ExpendBean items, with at most one header view and one
 * footer view. Each item's e supplies the view type, layout id, layout params, view holder and
 * binding. getItemViewType writes the item's data index and type into viewTypeMap, and
 * onCreateViewHolder reads that map to find an item able to inflate the view, so a type must be
 * asked for before its holder is built. getPosition turns an adapter position into a data index.
 * Every call that removes or replaces items clears viewTypeMap, because the stored indexes may no
 * longer point at the same items.
 */
package com.elnotor.banyou.ui.live.adapter

import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.live.base.ExpendBean
import java.util.LinkedList

open class ExpandRecycleAdapter<E, T : ExpendBean<E>> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the items; indexes into it are data indexes, not adapter positions.
     */
    val mListData: MutableList<T> by lazy {
        LinkedList<T>()
    }
    /**
     * Item types returned by e or y must differ from these two values, or those rows would be
     * built as the header or footer.
     */
    private val HAVEHEARDVIEW =100
    private val HAVEFOOTERVIEW =101
    var headView: View? = null// 头部的 内容
    var footerView: View? = null// 底部 的内容

    /**
     * holder和ViewType的键值对
     * key:position value:ViewType
     */
    private val viewTypeMap by lazy { mutableMapOf<Int,Int>() }

    override fun getItemViewType(position: Int): Int {
        when {
            position == 0 && headView != null ->{
                return HAVEHEARDVIEW
            }
            position == itemCount -1 && footerView != null ->{
                return HAVEFOOTERVIEW
            }
            else -> {
                // e is asked first. If e is null or returns null, the sentinel -1000 falls back to
                // the item's y, which must then be non-null or !! throws. Example: e null and y =
                // 3 gives type 3, and viewTypeMap records that index with 3.
                var viewType = mListData[getPosition(position)].e?.getViewType(getPosition(position),mListData[getPosition(position)].t)
                if (viewType == null) viewType = -1000
                viewTypeMap[getPosition(position)] = if (viewType == -1000) mListData[getPosition(position)].y!! else viewType
                return if (viewType == -1000) mListData[getPosition(position)].y!! else viewType
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HAVEHEARDVIEW->{
                MyHeardViewHolder(headView!!)
            }
            HAVEFOOTERVIEW->{
                MyFooterViewHolder(footerView!!)
            }
            else-> {
                // Uses the first recorded index whose type matches. Its e inflates getViewId (0 if
                // e is null), gets the params from setLayoutParams and then e's
                // setViewGroupLayoutParams, and may build the holder, which defaults to
                // ExpandRecycleViewHolder. If no index matches, the placeholder layout is used.
                for ((key, value) in viewTypeMap) {
                    if (value == viewType) {
                        val inflate = LayoutInflater.from(parent.context).inflate(mListData[key].e?.getViewId() ?: 0, null)
                        inflate.layoutParams = mListData[key].e?.setViewGroupLayoutParams(setLayoutParams(inflate.layoutParams))
                        return mListData[key].e?.viewHolder(inflate)
                            ?: ExpandRecycleViewHolder(inflate)
                    }
                }
                //占位符
                ExpandRecycleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_placeholder,null))
            }
        }
    }

    /**
     * The header and the footer add one row each. Example: 5 items with only a header gives 6.
     */
    override fun getItemCount(): Int {
        when {
            headView != null && footerView != null -> {
                return 2 + mListData.size
            }

            headView == null && footerView == null -> {
                return size()
            }
            else -> {
                return mListData.size + 1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyHeardViewHolder -> {
            }
            is MyFooterViewHolder -> {
            }
            else -> {
                // totalCount is set to the data size before every bind so e can tell where the
                // item sits in the list; header and footer holders get no binding.
                mListData[getPosition(position)].e?.totalCount = mListData.size
                mListData[getPosition(position)].e?.onBindViewHolder(holder,getPosition(position),mListData[getPosition(position)].t)
            }
        }
    }

    /**
     * viewTypeMap is kept here because appending leaves the existing indexes valid.
     */
    fun add(t: T) {
        mListData.add(t)
        notifyDataSetChanged()
    }

    fun addAll(list:List<T>) {
        // The reload is skipped only when the new list equals the shown one, element by element
        // in order, so a reorder still refreshes.
        if(mListData != list){
            mListData.clear()
            mListData.addAll(list)
            viewTypeMap.clear()
            notifyDataSetChanged()
        }
    }

    fun size(): Int {
        return mListData.size
    }

    /**
     * Does not notify, so the caller must refresh the list itself.
     */
    fun clear() {
        mListData.clear()
        viewTypeMap.clear()
    }

    fun remove(i: Int) {
        // An index at or past size is ignored, but the list is still refreshed.
        if (i < size()){
            mListData.removeAt(i)
            viewTypeMap.clear()
        }
        notifyDataSetChanged()
    }


    /**
     * Only the first header is kept; later calls return the adapter unchanged. A view without
     * layout params gets match-parent width and wrap-content height. No refresh is made, so set it
     * before the data is shown.
     */
    fun addHeadView(headView: View): ExpandRecycleAdapter<E, T> {
        if (this.headView != null){
            return this
        }
        if(headView.layoutParams == null){
            headView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        this.headView = headView
        return this
    }

    /**
     * Same rules as addHeadView: only the first footer is kept, default params are filled in, and
     * no refresh is made.
     */
    fun addFooterView(footerView: View): ExpandRecycleAdapter<E, T> {
        if (this.footerView != null){
            return this
        }
        if(footerView.layoutParams == null){
            footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        this.footerView = footerView
        return this
    }

    /**
     * Only a header shifts indexes, because a footer comes after the data. Example: with a header,
     * position 3 is index 2.
     */
    fun getPosition(position: Int): Int {
        return when {
            headView != null && this.footerView != null  -> {
                position - 1
            }
            headView != null -> {
                position - 1
            }

            this.footerView != null -> {
                position
            }
            else -> {
                position
            }
        }
    }

    fun isAddHeadView(): Boolean {
        return headView != null
    }

    fun isAddFooterView(): Boolean {
        return footerView != null
    }

    fun removeHeardView() {
        // The refresh lets the data rows move back up by one position.
        this.headView = null
        itemCount
        notifyDataSetChanged()
    }

    fun removeFooterView() {
        this.footerView = null
        itemCount
        notifyDataSetChanged()
    }

    /**
     * Open hook: null params become match-parent width and wrap-content height; params that exist
     * are overwritten with the same sizes.
     */
    protected open fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        var p = lp
        if (p == null) {
            try {
                p = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } catch (e: Exception) {
                Log.e("RecycleView", e.message)
            }
        } else {
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return p
    }
}
