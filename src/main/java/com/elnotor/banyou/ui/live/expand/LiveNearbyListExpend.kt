package com.elnotor.banyou.ui.live.expand

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.ui.live.entity.LiveNearbyBean
import com.elnotor.banyou.utils.FastClickUtil
import com.elnotor.banyou.utils.GlideUtil

/**
 * 附近直播 tile: cover, title (else the anchor's name), distance and audience; a tap enters the
 * room through its jump link with [roomType].
 */
class LiveNearbyListExpend : LiveBaseExpand<LiveNearbyBean>() {
    var roomType: Int = 0

    override fun viewHolder(view: View): RecyclerView.ViewHolder? = LiveListViewHolder(view)

    override fun getViewId(): Int = R.layout.item_live_list

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: LiveNearbyBean?) {
        super.onBindViewHolder(holder, position, bean)
        val itemView = holder.itemView
        val cover = itemView.findViewById<ImageView>(R.id.iv_cover)
        cover.visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.video_player).visibility = View.GONE
        GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(itemView.context, bean?.cover_url, cover, 12f, R.mipmap.image_placeholder_long_2)
        itemView.findViewById<TextView>(R.id.tv_title).text = if (bean?.title.isNullOrEmpty()) bean?.nickname else bean?.title
        itemView.findViewById<TextView>(R.id.tv_live_city).text = bean?.distance ?: ""
        itemView.findViewById<TextView>(R.id.tv_watch_num).text = "${bean?.audience ?: 0}"
        itemView.setOnClickListener {
            val jump = bean?.jump
            if (!FastClickUtil.isFastClick() && !jump.isNullOrEmpty()) {
                JsToJumpUtil.getInstance().liveRoomType = roomType
                JsToJumpUtil.getInstance().JsTo(jump, itemView.context, "", false)
            }
        }
    }
}
