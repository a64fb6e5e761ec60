/*
 * Defines a per-item delegate for RecyclerView lists: a subclass supplies a layout id, a view type
 * and a view holder, and onBindViewHolder stores the holder, position, bean and Context of the
 * item being bound. The startActivity helpers launch from that stored context, so they do nothing
 * until viewHolder or onBindViewHolder has run. callBack, set through setCallback, lets an item
 * report two values back to its owner.
 */
package com.elnotor.banyou.ui.live.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

abstract class BaseExpand<E > {

    var totalCount: Int = 0
    var itemBean: E? = null
    var viewHolderPosition: Int = 0
    var context: Context? = null
    var callBack: ((Any,Any)-> Unit)? = null
    var pageIndex: Int = -1
    var viewHolder: RecyclerView.ViewHolder? = null

    /**
     * 返回布局layoutxml
     */
    open fun getViewId(): Int = 0


    /**
     * 决定需要渲染那种类型，如果一个列表只有一种类型就直接返回
     */
    open fun getViewType(position: Int, bean: E?): Int {
        return -1000
    }

    /**
     *算好Item再创建vh
     */
    open fun viewHolder(view: View): RecyclerView.ViewHolder? {
        context = view.context
        return null
    }

    /**
     * 绑定vh,与onCreateViewHodle中对应的viewType一一对应（区分不同类型的条目）
     * @param viewHolderPosition 在RecyclerView中的位置
     */
    @CallSuper
    open fun onBindViewHolder(holder: RecyclerView.ViewHolder, viewHolderPosition: Int, bean: E?) {
        // Overrides must call super, because the fields set here back the startActivity helpers
        // and later reads of itemBean and viewHolder.
        context = holder.itemView.context
        this.viewHolderPosition = viewHolderPosition
        this.viewHolder = holder
        this.itemBean = bean
    }

    /**
     * 设置vg 的ViewGroup.LayoutParams
     */
    open fun setViewGroupLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        return lp
    }

    /**
     * 跳转
     */
    fun startActivity(c: Class<*>) {
        context?.startActivity(Intent(context, c))
    }

    /**
     * 跳转带信息
     */
    fun startActivity(c: Class<*>, b: Bundle) {
        context?.startActivity(Intent(context, c).putExtras(b))
    }

    /**
     * 跳转带信息并获取返回结果
     */
    fun startActivity(c: Class<*>, b: Bundle, requestCode: Int) {
        // Only an Activity context can deliver a result; any other context falls back to a plain
        // launch and the requestCode is dropped.
        if (context is Activity) {
            (context as Activity).startActivityForResult(Intent(context, c).putExtras(b), requestCode)
            return
        }
        context?.startActivity(Intent(context, c).putExtras(b))
    }


    /**
     * list<string>转成以逗号分隔的string
     */
    fun getListToString(list: List<String>): String {
        var value = ""
        for (i in 0 until list.size) {
            value += list[i] + ","
        }
        // Drops the trailing comma: [a, b] builds a,b, and returns a,b, while an empty list stays
        // empty.
        if (value.length > 0) {
            value = value.substring(0, value.length - 1)
        }
        return value
    }

    /**
     * 设置回调
     */
    fun setCallback(callBack: (Any, Any) -> Unit) {
        this.callBack = callBack
    }
}
