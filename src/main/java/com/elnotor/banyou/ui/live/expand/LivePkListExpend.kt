/*
 * Fills one row of a hot PK list. It inflates layout_hot_item, wraps it in a LivePkListViewHolder
 * and binds a LiveHotPkBean, with active_info on the left half and target_info on the right.
 * Binding writes names, cities, level icons, audience counts and energy scores, and sets the
 * shared progress bar from the bean's energy. It then sizes the cover images from the screen
 * width, loads the two covers and makes each cover open its own side's room.
 */
package com.elnotor.banyou.ui.live.expand

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.entity.response.bean.LiveHotPkBean
import com.elnotor.banyou.utils.DimensUtil
import com.elnotor.banyou.utils.FastClickUtil
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.LiveUtils
import com.elnotor.banyou.view.TrapezoniadaImageView

/**
 * Each override works on LiveHotPkBean; a null bean still binds, showing empty or "未知" fallback
 * text and zero progress.
 */
class LivePkListExpend : LiveBaseExpand<LiveHotPkBean>() {
    var roomType = 0
    var ids = 0
    /**
     * Returns a LivePkListViewHolder, the type that onBindViewHolder checks for before filling the
     * row.
     */
    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return LivePkListViewHolder(view)
    }

    override fun getViewId(): Int {
        return R.layout.layout_hot_item
    }

    /**
     * super runs first; the row is filled only when the holder is a LivePkListViewHolder, and any
     * other holder is left as super left it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: LiveHotPkBean?) {
        super.onBindViewHolder(holder, position, bean)
        if (holder is LivePkListViewHolder) {
            with(holder.itemView) {
                // Both audience counters share this asset font, which is loaded again on every
                // bind.
                val tf=Typeface.createFromAsset(context.assets,"font/din1451alt_G.ttf")
                findViewById<TextView>(R.id.left_watch_num).typeface=tf
                findViewById<TextView>(R.id.right_watch_num).typeface=tf
                //左侧昵称
                findViewById<TextView>(R.id.left_nickname).text = bean?.active_info?.nickname ?: ""
                //左侧城市
                findViewById<TextView>(R.id.left_city).text = bean?.active_info?.city ?: "未知"
                //左侧等级
                findViewById<ImageView>(R.id.left_level).setImageResource(LiveUtils.getLevelRes(bean?.active_info?.let { "${it.level}" }))
                //左侧观看人数
                findViewById<TextView>(R.id.left_watch_num).text = bean?.active_info?.let { "${it.audience}" }
                //左侧比分
                findViewById<TextView>(R.id.tv_pk_progress_leftside).text = bean?.let { "${it.active_energy}" }
                //右侧昵称
                findViewById<TextView>(R.id.right_nickname).text = bean?.target_info?.nickname ?: ""
                //右侧城市
                findViewById<TextView>(R.id.right_city).text = bean?.target_info?.city ?: "未知"
                //右侧等级
                findViewById<ImageView>(R.id.right_level).setImageResource(LiveUtils.getLevelRes("${bean?.target_info?.level}"))
                //右侧观看人数
                findViewById<TextView>(R.id.right_watch_num).text = bean?.target_info?.let { "${it.audience}" }
                //右侧比分
                findViewById<TextView>(R.id.tv_pk_progress_rightside).text = bean?.let { "${it.target_energy}" }
                //进度条
                val progress= (bean?.energy?:0.0) * 100
                // energy is scaled by 100 and then truncated: 0.37 gives 37.0 and then 37, while a
                // null bean or null energy gives 0.
                findViewById<ProgressBar>(R.id.id_progressbar01).progress =progress.toInt()
                //左侧封面布局
                var params=(findViewById<TrapezoniadaImageView>(R.id.trapeImg_left).layoutParams ) as FrameLayout.LayoutParams
                // Sizes come from the screen width in pixels: on a 1080-wide screen the left cover
                // is 540 - 25 = 515 wide, with a right margin of 540 + 150 = 690.
                params.width=DimensUtil.getInsatance().getwidthPixels(context)/2 - 25
                params.rightMargin=DimensUtil.getInsatance().getwidthPixels(context)/2 + 150
                findViewById<TrapezoniadaImageView>(R.id.trapeImg_left).layoutParams=params

                // image_1 gets the same width and margin as the left cover, so the two stay the
                // same size.
                var params2=(findViewById<TrapezoniadaImageView>(R.id.image_1).layoutParams ) as FrameLayout.LayoutParams
                params2.width=DimensUtil.getInsatance().getwidthPixels(context)/2 - 25
                params2.rightMargin=DimensUtil.getInsatance().getwidthPixels(context)/2 + 150
                findViewById<TrapezoniadaImageView>(R.id.image_1).layoutParams=params2

                //右侧封面布局
                var params3=(findViewById<TrapezoniadaImageView>(R.id.trapeImg_right).layoutParams ) as FrameLayout.LayoutParams
                // On the same 1080-wide screen the right cover is 540 + 110 = 650 wide, with a
                // left margin of 540 - 85 = 455.
                params3.width=DimensUtil.getInsatance().getwidthPixels(context)/2 + 110
                params3.leftMargin=DimensUtil.getInsatance().getwidthPixels(context)/2 - 85
                findViewById<TrapezoniadaImageView>(R.id.trapeImg_right).layoutParams=params3

                // image_2 copies the right cover's width and left margin.
                var params4=(findViewById<TrapezoniadaImageView>(R.id.image_2).layoutParams ) as FrameLayout.LayoutParams
                params4.width=DimensUtil.getInsatance().getwidthPixels(context)/2 + 110
                params4.leftMargin=DimensUtil.getInsatance().getwidthPixels(context)/2 - 85
                findViewById<TrapezoniadaImageView>(R.id.image_2).layoutParams=params4

                // A missing cover_url is passed as an empty string, and image_placeholder_long_2
                // is the placeholder for both covers.
                GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(context, bean?.active_info?.cover_url
                        ?: "", findViewById<TrapezoniadaImageView>(R.id.trapeImg_left), 1f, R.mipmap.image_placeholder_long_2)

                GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(context, bean?.target_info?.cover_url
                        ?: "",findViewById<TrapezoniadaImageView>(R.id.trapeImg_right), 1f,R.mipmap.image_placeholder_long_2)


                // Taps that isFastClick flags are dropped; otherwise room type 3 is set before
                // JsTo gets this side's jump value, which may be null.
                findViewById<TrapezoniadaImageView>(R.id.trapeImg_left).setOnClickListener {
                    if (!FastClickUtil.isFastClick()){
                        JsToJumpUtil.getInstance().setLiveRoomType(3)
                        val jump=bean?.active_info?.jump
                        JsToJumpUtil.getInstance().JsTo(jump,context,"",false)
                    }
                }

                // Same flow as the left cover, using target_info's jump.
                findViewById<TrapezoniadaImageView>(R.id.trapeImg_right).setOnClickListener {
                    if (!FastClickUtil.isFastClick()){
                        JsToJumpUtil.getInstance().setLiveRoomType(3)
                        val jump=bean?.target_info?.jump
                        JsToJumpUtil.getInstance().JsTo(jump,context,"",false)
                    }
                }
            }
        }
    }

}
