/*
 * Binds one kind of dynamic-feed row, whose layout is item_dynamic_tk_live, into a RecyclerView
 * holder. The view type comes from the item's render_type. Binding hides the unfold text, the
 * topic block and the address, then fills the head and footer views, a goods image, a title and a
 * price, and sets a row click that opens DynamicDetailActivity. The head view's fold callback is
 * routed through the item's expand object to foldText. That method changes only the holder
 * recorded in viewHolder, and only when the position matches viewHolderPosition.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RepeatClickUtil

class DynamicTkLiveExpand : DynamicBaseExpand() {

    override fun getViewType(position: Int, bean: DynamicData?): Int {
        // Adds 1 to render_type, so render_type 3 gives view type 4. If the bean, its msgdetail or
        // render_type is null, 10 is returned instead.
        return bean?.msgdetail?.render_type?.plus(1) ?: 10

    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return DynamicTkLiveViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: DynamicData?) {
        // The base binding runs before the row's own views are set below.
        super.onBindViewHolder(holder, position, bean)
        // Holders of any other type are left as they are.
        if (holder is DynamicTkLiveViewHolder) {

            val itemView = holder.itemView

            //折叠文字 需要的地方
            itemView.findViewById<TextView>(R.id.tv_unfold).visibility = View.GONE

            // The topic and address blocks are hidden on every bind, so this row type never shows
            // them.
            val clTopic = itemView.findViewById<ConstraintLayout>(R.id.cl_topic)
            clTopic.visibility = View.GONE

            val tvAddress = itemView.findViewById<TextView>(R.id.tv_address)
            tvAddress.visibility = View.GONE

            //设置 head
            itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).uiSetData(bean?.msgdetail, position) { isOpen: Boolean, newPosition: Int ->
                bean?.expand?.foldText(isOpen, newPosition)
            }

            //设置footerView
            itemView.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).uiSetData(bean?.msgdetail, position, pageIndex)


            // With no systemplus data, the goods image, title and price keep whatever they last
            // showed.
            bean?.msgdetail?.systemplus?.let { tk ->
                GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(itemView.context, tk.img, itemView.findViewById(R.id.img_goods_bg), 5f, R.mipmap.image_placeholder_long_2)
                // A null or empty title or price is written as "" so no earlier text is kept on a
                // reused row. The money label shows the price.
                itemView.findViewById<TextView>(R.id.tv_goods_name).text = if (tk.title.isNullOrEmpty()) "" else tk.title
                itemView.findViewById<TextView>(R.id.tv_money_label).text = if (tk.price.isNullOrEmpty()) "" else tk.price
            }

            // A new listener replaces the old one on every bind and captures this bind's bean,
            // position and pageIndex. It only acts when RepeatClickUtil.isFastClick() returns
            // true.
            itemView.setOnClickListener {
                if (RepeatClickUtil.isFastClick()) {
                    //跳转到 动态详情
                    val bundle = Bundle()
                    // A missing bean or fcmid sends id 0.
                    bundle.putInt("id", bean?.fcmid ?: 0)
                    bundle.putInt("adapterPosition", position)
                    bundle.putInt("pageIndex", pageIndex)

                    startActivity(DynamicDetailActivity::class.java, bundle)

                }


            }
        }
    }

    //折叠字体的方法
    override fun foldText(isOpen: Boolean, position: Int) {
        // The holder stored in viewHolder is used, not one passed in, so only the row whose
        // position equals viewHolderPosition is folded or opened.
        val holder = viewHolder
        if (holder is DynamicTkLiveViewHolder) {
            val itemView = holder.itemView
            if (position == viewHolderPosition) {
                itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).foldText(isOpen)
            }
        }
    }


    /**
     * This is the layout whose ids the bind code looks up.
     */
    override fun getViewId() = R.layout.item_dynamic_tk_live
}
