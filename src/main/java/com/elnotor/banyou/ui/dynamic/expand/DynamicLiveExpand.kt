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

/**
 * A live dynamic (render_type 12) on the live card layout: cover and title of the room in
 * systemplus. While the room is live (islive "1") a tap hands "DYNAMIC_LIVE" with the room id
 * (systemplus.id) to the list; an ended room opens the dynamic's detail instead.
 */
class DynamicLiveExpand : DynamicBaseExpand() {

    override fun getViewType(p: Int, bean: DynamicData?): Int = bean?.msgdetail?.render_type?.plus(1) ?: 13

    override fun getViewId() = R.layout.item_dynamic_tk_live

    override fun viewHolder(view: View): RecyclerView.ViewHolder? = DynamicTkLiveViewHolder(view)

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        super.onBindViewHolder(p0, p1, bean)
        val itemView = p0.itemView
        itemView.findViewById<TextView>(R.id.tv_unfold).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(R.id.cl_topic).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tv_address).visibility = View.GONE
        itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).uiSetData(bean?.msgdetail, p1) { isOpen: Boolean, newPosition: Int ->
            bean?.expand?.foldText(isOpen, newPosition)
        }
        itemView.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).uiSetData(bean?.msgdetail, p1, pageIndex)
        val live = bean?.msgdetail?.systemplus
        GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(itemView.context, live?.img ?: bean?.msgdetail?.cover_url,
            itemView.findViewById(R.id.img_goods_bg), 5f, R.mipmap.image_placeholder_long_2)
        itemView.findViewById<TextView>(R.id.tv_goods_name).text = live?.title ?: ""
        showLiveState(itemView)
        itemView.setOnClickListener {
            if (!RepeatClickUtil.isFastClick()) return@setOnClickListener
            if (live != null && live.islive == "1") {
                callBack?.invoke("DYNAMIC_LIVE", live.id)
            } else {
                val bundle = Bundle()
                bundle.putInt("id", bean?.fcmid ?: 0)
                bundle.putInt("adapterPosition", p1)
                bundle.putInt("pageIndex", pageIndex)
                startActivity(DynamicDetailActivity::class.java, bundle)
            }
        }
    }

    private fun showLiveState(itemView: View) {
        itemView.findViewById<TextView>(R.id.tv_money_label).text =
            if (itemBean?.msgdetail?.systemplus?.islive == "1") "直播中" else "直播已结束"
    }

    /** The room turned out closed: the card shows it as ended and taps open the detail. */
    override fun updateLiveStats(roomId: Int) {
        val live = itemBean?.msgdetail?.systemplus ?: return
        if (live.id != roomId) return
        live.islive = "0"
        viewHolder?.itemView?.let { showLiveState(it) }
    }

    override fun foldText(isOpen: Boolean, position: Int) {
        val holder = viewHolder
        if (holder is DynamicTkLiveViewHolder && position == viewHolderPosition) {
            holder.itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).foldText(isOpen)
        }
    }
}
