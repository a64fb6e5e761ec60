/*
 * Binds a feed of DynamicData items into a video grid item layout. Each bind sizes the cover to
 * one third of the screen width and loads the cover image. It also sets a play button that opens
 * FollowFullVideoActivity for result code 100. The shared GSYVideoManager playback position is
 * passed along as "seek". The cover size depends only on screen width, so every cell in the list
 * gets the same dimensions.
 */
package com.elnotor.banyou.ui.dynamic.adapter

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.activity.FollowFullVideoActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.garderio.baseandroid.base.BaseAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager

class TipCircleVideoAdapter : BaseAdapter<DynamicData, BaseAdapter.MyViewHolder>() {


    override fun onBaseBindViewHolder(position: Int, bean: DynamicData, viewHolder: MyViewHolder) {

        val view = viewHolder.itemView

        val layoutParams = view.findViewById<ImageView>(R.id.img_circle_content).layoutParams
        // Screen width minus 38dp, split into three columns; e.g. 1080px with 38dp as 114px gives
        // 966 / 3 = 322px wide and 322 * 148 / 112 = 425px tall.
        layoutParams.width = (DensityUtils.getWidthInPx(view.context) - DensityUtils.dip2px(view.context, 38f)).toInt() / 3
        layoutParams.height = layoutParams.width * 148 / 112
        view.findViewById<ImageView>(R.id.img_circle_content).layoutParams = layoutParams

        //内容图片
        if (bean.msgdetail != null && bean.msgdetail?.cover_url != null) {
            GlideUtil.getInstance().loadWebpDefaultCorner(view.context,bean.msgdetail?.cover_url,view.findViewById(R.id.img_circle_content))
        } else {
            // Views are recycled, so clearing here stops an earlier item's cover from showing when
            // this item has no cover URL.
            view.findViewById<ImageView>(R.id.img_circle_content).setImageDrawable(null)
        }
        view.findViewById<ImageView>(R.id.img_play_video).setOnClickListener {
            val intent = Intent(view.context, FollowFullVideoActivity::class.java)
            intent.putExtra("videoUrl", bean.msgdetail?.video)
            intent.putExtra("coverUrl", bean.msgdetail?.cover_url)
            intent.putExtra("position", "")
            intent.putExtra("pageIndex", "")
            // The player's current position is sent so the full-screen page can start from the
            // same point in playback.
            intent.putExtra("seek", GSYVideoManager.instance().currentPosition)
            (view.context as Activity).startActivityForResult(intent, 100)
        }
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_tip_circle_video
    }
}
