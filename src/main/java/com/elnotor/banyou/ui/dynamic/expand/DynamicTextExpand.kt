/*
 * Binds a text-only feed row built from the shared head and footer views. onBindViewHolder hides
 * tv_unfold, fills the footer and head from msgdetail, and sends a row tap to
 * DynamicDetailActivity. Fold toggles from the head travel through bean.expand.foldText back to
 * foldText. foldText updates the head only when the position it receives equals
 * viewHolderPosition.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView
import com.elnotor.banyou.utils.RepeatClickUtil

/**
 * 只有文本样式的
 */
class DynamicTextExpand : DynamicBaseExpand() {

    override fun getViewId(): Int =
        R.layout.item_dynamic_text

    override fun getViewType(position: Int, bean: DynamicData?): Int {
        // A null bean or msgdetail returns 14, the same fallback used when render_type is null.
        // Otherwise the type is render_type plus one.
        if (bean==null|| bean.msgdetail==null ){
            return 14
        }else{
            return (bean.msgdetail?.render_type?.plus(1)?:14)
        }
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return DynamicTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean:DynamicData?) {
        super.onBindViewHolder(holder, position,bean)
        if (holder is DynamicTextViewHolder){
            val itemView = holder.itemView
            val textView = itemView.findViewById<TextView>(R.id.tv_unfold)
            // Hidden on every bind, whatever state a recycled row had before.
            textView.visibility= View.GONE

            //uiSet
            itemView.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).uiSetData(bean?.msgdetail,  position, pageIndex)
            //头部 包括展开，收起文本，active
            itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).uiSetData(bean?.msgdetail,  position, { isOpen,adapterPosition->
               bean?.expand?.foldText(isOpen,adapterPosition)
            })



            //对行item的点击事件监听
            itemView.setOnClickListener {
                // Detail opens only when RepeatClickUtil.isFastClick() returns true. Unlike the
                // single-picture row, no pageIndex goes into the bundle.
                if (RepeatClickUtil.isFastClick()) {
                    val bundle = Bundle()
                    bundle.putInt("id", bean?.fcmid ?: 0)
                    bundle.putInt("adapterPosition", position)
                    startActivity(DynamicDetailActivity::class.java,bundle)
                }
            }

        }
    }


    /**
     * 整个Recycle的adapter 通过position 得到这个viewHolder
     * 注意这里是viewHolder的position 不是位置提供者 的position
     */
    override fun foldText(isOpen: Boolean,position: Int) {
        /**
         * 判断这个item是不是被点击了的
         * 通过position判断
         */
        val viewHolder = viewHolder
        // Does nothing unless the base class's viewHolder is a text holder and position equals
        // viewHolderPosition.
        if (viewHolder is DynamicTextViewHolder){
            val itemView = viewHolder.itemView
            if (position==viewHolderPosition){
                itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).foldText(isOpen)
            }
        }

    }

}
