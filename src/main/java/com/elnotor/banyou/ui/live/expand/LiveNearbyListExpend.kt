package com.elnotor.banyou.ui.live.expand

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.gsyvideoplayer.video.LiveHotVideo
import com.elnotor.banyou.ui.live.entity.LiveNearbyBean
import com.elnotor.banyou.utils.GlideUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Nearby live row, in the same card as the hot list: cover, title (nickname when there is no
 * title) and distance where the city goes. A tap stops every video and follows the row's jump
 * link with this expand's roomType.
 */
class LiveNearbyListExpend : LiveBaseExpand<LiveNearbyBean>() {

    var roomType: Int = 0

    override fun getViewId(): Int = R.layout.item_live_list

    override fun viewHolder(view: View): RecyclerView.ViewHolder? = Holder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, viewHolderPosition: Int, bean: LiveNearbyBean?) {
        super.onBindViewHolder(holder, viewHolderPosition, bean)
        val itemView = holder.itemView
        val cover = itemView.findViewById<ImageView>(R.id.iv_cover)
        cover.visibility = View.VISIBLE
        itemView.findViewById<LiveHotVideo>(R.id.video_player)?.visibility = View.GONE
        GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(
            itemView.context, bean?.cover_url, cover, 12f, R.mipmap.image_placeholder_long_2
        )
        itemView.findViewById<TextView>(R.id.tv_title).text =
            if (bean?.title.isNullOrEmpty()) bean?.nickname ?: "" else bean?.title
        itemView.findViewById<TextView>(R.id.tv_live_city).text = bean?.distance ?: ""
        itemView.findViewById<TextView>(R.id.tv_watch_num).text = (bean?.audience ?: 0).toString()
        itemView.setOnClickListener {
            val jump = bean?.jump
            if (!TextUtils.isEmpty(jump)) {
                GSYVideoManager.releaseAllVideos()
                JsToJumpUtil.getInstance().liveRoomType = roomType
                JsToJumpUtil.getInstance().JsTo(jump, itemView.context, "", false)
            }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
