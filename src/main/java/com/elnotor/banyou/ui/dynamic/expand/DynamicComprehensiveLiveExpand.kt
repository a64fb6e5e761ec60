/*
 * Live-stream feed card: it inflates item_livefilm_linear_new and fills the avatar, nickname,
 * time, city, title, onlooker count and a square cover from the bean's msgdetail, then wires up
 * clicks. A tap on the card body follows the jump link through JsToJumpUtil. A tap on the avatar
 * opens the poster's profile page through the base class's startActivity.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout

import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import kotlinx.android.synthetic.main.item_livefilm_linear_new.view.*

/**
 * 说明:直播 Item 卡片
 */
class DynamicComprehensiveLiveExpand : DynamicBaseExpand() {

    override fun getViewId(): Int {
        return R.layout.item_livefilm_linear_new
    }

    override fun getViewType(p: Int, bean: DynamicData?): Int {
        // Uses render_type + 1 when msgdetail exists, so render_type 3 gives 4. A missing bean or
        // msgdetail gives 17.
        return if (bean != null && bean.msgdetail != null) bean.msgdetail!!.render_type + 1 else 17
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return DynamicComprehensiveLiveViewHolder(view)
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        // Must run first so the context is stored; without it, the startActivity call behind the
        // avatar click does nothing.
        super.onBindViewHolder(p0, p1, bean)
        val holder = p0.itemView


        GlideUtil.getInstance().loadRound(holder.context, bean?.msgdetail?.usermsg?.avatar, holder.iv_avatar)
        holder.tv_live_nick.text = bean?.msgdetail?.usermsg?.nickname ?: "未知"
        holder.tv_live_time.text = bean?.difftime ?: "未知"
        holder.tv_live_city.text = bean?.msgdetail?.address ?: "未知"
        holder.live_title.text = bean?.msgdetail?.systemplus?.title ?: "未知"
        // With a null bean or msgdetail, the template prints "null" before the suffix.
        holder.tv.text = "${bean?.msgdetail?.like_num}" + " 围观"
        holder.iv_rest.visibility = View.GONE
        GlideUtil.getInstance().loadRoundImage(holder.context, bean?.msgdetail?.cover_url, holder.iv_live_user_pic, 15f)
        val lp = holder.iv_live_user_pic.getLayoutParams() as FrameLayout.LayoutParams
        lp.width = DensityUtils.getWidthInPx(holder.context).toInt() - DensityUtils.dip2px(holder.context, 14f)
        // The height copies the computed width so the cover stays square. The width is the screen
        // width minus dip2px of 14.
        lp.height = lp.width
        holder.iv_live_user_pic.setLayoutParams(lp)


        holder.setOnClickListener {
            JsToJumpUtil.getInstance().JsTo(bean?.msgdetail?.systemplus?.jump, holder.context, "", false)
        }

        holder.iv_avatar.setOnClickListener {
            val userId = bean?.msgdetail?.usermsg?.user_id
            // Without a user_id the tap is ignored.
            if (userId != null) {
                val bundle = Bundle()
                bundle.putString("user_id", userId)
                startActivity(OtherUserInformationActivity::class.java, bundle)
            }

        }




    }
}
