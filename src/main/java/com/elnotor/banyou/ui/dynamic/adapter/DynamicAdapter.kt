/*
 * Drives a RecyclerView of DynamicData items, optionally framed by one head view at the top and
 * one footer view at the bottom. Each item's expand supplies its view type, layout id, view holder
 * and binding, so the adapter itself mostly maps adapter positions to data indices through
 * getPosition. getItemViewType records each index's type in viewTypeMap, and onCreateViewHolder
 * looks that type up there to find an item whose expand can inflate it.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.expand.DynamicBaseExpand
import java.util.LinkedList

/**
 * @des 动态列表适配器核心
 * 支持多样性动态列表
 **/
class DynamicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val HAVEHEARDVIEW = 100
    private val HAVEFOOTERVIEW = 101
    //记录数据位置对应的viewType
    private val viewTypeMap: MutableMap<Int, Int> by lazy {
        mutableMapOf<Int, Int>()
    }
    val mListData: MutableList<DynamicData> by lazy {
        LinkedList<DynamicData>()
    }
    //头部view与底部view
    private var headView: View? = null
    private var footerView: View? = null

    /**
     * Head and footer take the first and last positions. Any other position becomes a data index,
     * and its type comes from that item's expand, or 0 when it has none.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && headView != null) {
            return HAVEHEARDVIEW
        }
        if (position == itemCount - 1 && footerView != null) {
            return HAVEFOOTERVIEW
        }
        val dynamicBaseExpand: DynamicBaseExpand? = mListData[getPosition(position)].expand
        val viewType = dynamicBaseExpand?.getViewType(getPosition(position), mListData[getPosition(position)])
                ?: 0
        viewTypeMap[getPosition(position)] = viewType
        return viewType
    }

    /**
     * Holders for ordinary items rely on viewTypeMap, which is filled because RecyclerView asks
     * getItemViewType for a position before it creates a holder of that type.
     */
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        Log.e("recycleView====", "onCreateViewHolder")
        //HEAD视图处理
        if (HAVEHEARDVIEW == p1) return MyHeardViewHolder(headView!!)
        //FOOTER视图处理
        if (HAVEFOOTERVIEW == p1) return MyFooterViewHolder(footerView!!)
        //普通视图处理
        val startTime = System.currentTimeMillis()
        // Uses the first recorded index with this type whose item has an expand. If none matches,
        // it falls through to the placeholder layout.
        viewTypeMap.entries.forEach {
            val key = it.key
            if (it.value == p1 && mListData[key].expand != null) {
                var view = LayoutInflater.from(p0.context).inflate(mListData[key].expand?.getViewId()
                        ?: 0, null)
                // The layout is inflated without a parent, so full width and wrapped height are
                // set here.
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                Log.e("recycleView绘制时间======", (System.currentTimeMillis() - startTime).toString())
                return mListData[key].expand?.viewHolder(view) ?: DynamicViewHolder(view)
            }
        }
        val view = LayoutInflater.from(p0.context).inflate(R.layout.item_placeholder, null)
        return DynamicViewHolder(view)
    }

    /**
     * One extra row for each attached head or footer: with both and 3 items this gives 5.
     */
    override fun getItemCount(): Int {
        return when {
            headView != null && footerView != null -> {
                mListData.size + 2
            }
            headView == null && footerView == null -> {
                size()
            }
            else -> {
                mListData.size + 1
            }
        }
    }

    /**
     * Head and footer rows get no binding. Other rows go to the item's expand with their data
     * index; an item without an expand stays unbound.
     */
    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int) {
        //HEAD视图
        if (p0 is MyHeardViewHolder) {

        } else if (p0 is MyFooterViewHolder) {

        } else {
            //普通视图
            Log.e("recycleView====", "onBindViewHolder")
            mListData[getPosition(p1)].expand
                    ?.onBindViewHolder(p0, getPosition(p1), mListData[getPosition(p1)])
        }
    }

    fun add(t: DynamicData) {
        mListData.add(t)
        // The new item sits after the head, if any. Any exception from the notify falls back to a
        // full refresh.
        try {
            // With a head and 3 older items, the new item is index 3 and adapter position 4, which
            // is mListData.size after the add.
            notifyItemInserted(if (headView != null) mListData.size else mListData.size - 1)
        } catch (e: Exception) {
            notifyDataSetChanged()
            e.printStackTrace()
        }
    }

    fun addAll(list: MutableList<DynamicData>) {
        // A same-size list whose items are all present already counts as unchanged, even in
        // another order, and nothing is redrawn. Otherwise the recorded types are dropped, since
        // indices now point at other items.
        if (mListData.containsAll(list) && list.size == mListData.size) {
            return
        }
        mListData.clear()
        mListData.addAll(list)
        viewTypeMap.clear()
        notifyDataSetChanged()
    }

    fun addList(list: MutableList<DynamicData>) {
        mListData.addAll(list)
        notifyDataSetChanged()
    }

    fun size(): Int {
        return mListData.size
    }

    fun clear() {
        // Sends no notify; the list shows the change only after a later notify call.
        this.mListData.clear()
        viewTypeMap.clear()
    }

    fun remove(i: Int) {
        // An index at or past the end changes nothing but still triggers a full refresh. A real
        // removal shifts later indices, so the recorded types are dropped.
        if (i < size()) {
            this.mListData.removeAt(i)
            viewTypeMap.clear()
        }
        notifyDataSetChanged()
    }

    fun addHeadView(headView: View): DynamicAdapter {
        // Only the first head view is kept; later calls return without replacing it, and no notify
        // is sent.
        if (this.headView != null) return this
        if (headView.layoutParams == null) {
            headView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        this.headView = headView
        itemCount
        return this
    }

    fun addFooterView(footerView: View): DynamicAdapter {
        if (this.footerView != null) return this
        if (footerView.layoutParams == null) {
            footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        this.footerView = footerView
        itemCount
        return this
    }

    /**
     * @des 处理 headview 与得到 position
     **/
    fun getPosition(position: Int): Int {
        // With a head, a footer and 3 items, positions 1 to 3 become 0 to 2. The footer position 4
        // would give 3, so it is held at 2. With only a footer, positions past the end are held at
        // the last index. With only a head, one is subtracted and nothing is held.
        return when {
            headView != null && footerView != null -> {
                (position - 1).also {
                    if (it > mListData.size - 1) return mListData.size - 1
                }
            }
            headView != null -> {
                position - 1
            }
            footerView != null -> {
                position.also {
                    if (it > mListData.size - 1) return mListData.size - 1
                }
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
        // Dropping the head shifts every row by one, so the whole list is refreshed.
        headView = null
        itemCount
        notifyDataSetChanged()
    }

    fun removeFooterView() {
        footerView = null
        itemCount
        notifyDataSetChanged()
    }
}
