/*
 * Binds one live-room tile in a RecyclerView grid from a HotLiveListBean: square sizing, title,
 * city, audience and level, a status badge, and an inline LiveHotVideo preview set up through a
 * fresh VideoPlayExpand. startPlay, stopPlay and videoPlayVisible act only when the base class's
 * current viewHolder sits at the given position, so that holder must be bound before they can do
 * anything. Both the callback handed to VideoPlayExpand.onBind and a tap on the video surface
 * release all GSY videos, then pass the bean's jump string to JsToJumpUtil. ids and roomType are
 * set from outside and are forwarded only on the callback path.
 */
package com.elnotor.banyou.ui.live.expand

import android.graphics.Typeface
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.entity.response.bean.HotLiveListBean
import com.elnotor.banyou.gsyvideoplayer.video.LiveHotVideo
import com.elnotor.banyou.ui.dynamic.expand.VideoPlayExpand
import com.elnotor.banyou.utils.DimensUtil
import com.elnotor.banyou.utils.FastClickUtil
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.LiveUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.star.baselibrary.util.SizeUtils

/**
 * 直播大厅 展开者
 */
class LiveListExpend : LiveBaseExpand<HotLiveListBean>() {
    /**
     * Every other method checks for this holder type with `is`, so a holder of any other type is
     * left untouched.
     */
    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return LiveListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: HotLiveListBean?) {
        super.onBindViewHolder(holder, position, bean)
        if (holder is LiveListViewHolder) {
            // A new VideoPlayExpand is made on each bind. It prepares the player and registers the
            // callback for this item.
            val expand = VideoPlayExpand()
            val itemView = holder.itemView
            GlideUtil.getInstance().loadLiveRectangleHWCustomCorner(
                itemView.context,
                bean?.cover_url,
                itemView.findViewById<ImageView>(R.id.iv_cover),
                12f,
                R.mipmap.image_placeholder_long_2
            )
            val layout = itemView.findViewById<ConstraintLayout>(R.id.layout_item)
            val layoutParams = layout.layoutParams
            // Two tiles per row: (screen width in px − 33dp in px) / 2, using integer division.
            // For example, on a 1080px screen where 33dp converts to 99px, (1080 − 99) / 2 =
            // 490px. Height is then set equal to width, so the tile is square.
            layoutParams.width = (DimensUtil.getInsatance().getwidthPixels(itemView.context) -
                    SizeUtils.dp2px(33f)) / 2
            layoutParams.height = layoutParams.width
            layout.layoutParams = layoutParams


            // The cover is hidden and the player shown on every bind, whatever is_living says.
            // videoPlayVisible swaps the two later for the current holder.
            itemView.findViewById<ImageView>(R.id.iv_cover).visibility = View.GONE
            itemView.findViewById<LiveHotVideo>(R.id.video_player).visibility = View.VISIBLE

            // Shows the nickname when the title is null or empty. If the bean itself is null, the
            // text becomes null.
            itemView.findViewById<TextView>(R.id.tv_title).text =
                if (bean?.title.isNullOrEmpty()) bean?.nickname
                else if (bean?.title == null) bean?.nickname
                else bean?.title

            // A missing or empty city leaves the label blank rather than showing "null".
            itemView.findViewById<TextView>(R.id.tv_live_city).text =
                if (bean?.city.isNullOrEmpty()) {
                    ""
                } else {
                    bean?.city ?: ""
                }

            // Shows the audience count, or "0" when the bean or its audience is null.
            itemView.findViewById<TextView>(R.id.tv_watch_num).text = "${bean?.audience ?: 0}"

            // The typeface is loaded from assets again on every bind. createFromAsset throws if
            // this path is missing from the APK's assets.
            val mDigiFayce =
                Typeface.createFromAsset(itemView.context.assets, "font/din1451alt_G.ttf");
            itemView.findViewById<TextView>(R.id.tv_watch_num).typeface = mDigiFayce
            // Level defaults to 0 and is passed to LiveUtils as a string.
            itemView.findViewById<ImageView>(R.id.iv_level)
                .setImageResource(
                    LiveUtils.getLevelRes((bean?.level ?: 0).toString())
                )

            // The player is handed to VideoPlayExpand before onBind, so the expand works on this
            // item's player.
            expand.recyclerNormalHolder(itemView.findViewById<LiveHotVideo>(R.id.video_player))
            itemView.findViewById<LiveHotVideo>(R.id.video_player).setVisibleView(false)


            // With a null bean no callback is registered, so only the surface listener below can
            // navigate.
            bean?.let {
                expand.onBind(position, it) {
                    // FastClickUtil drops rapid repeats. A null or empty jump string does nothing.
                    if (!FastClickUtil.isFastClick()) {
                        val jump = bean.jump ?: ""
                        if (!TextUtils.isEmpty(jump)) {

                            //停止播放所有视频
                            GSYVideoManager.releaseAllVideos()

                            // roomType and ids are copied onto the shared JsToJumpUtil instance
                            // before JsTo runs.
                            JsToJumpUtil.getInstance().liveRoomType = roomType
                            JsToJumpUtil.getInstance().liveRoomTypeID = ids

                            // Navigation goes through JsTo with this item's context, an empty
                            // string and false.
                            JsToJumpUtil.getInstance().JsTo(jump, itemView.context,"",false)
                        }
                    }
                }
            }

            //直播房间类型 0：属于休闲 不知道 1：免门票 2：门票 3：计时 4：vip 5：引导  6 :pk  7: 英雄榜 8 :人气主播 9：魅力值榜单
            if (bean?.is_living == "0") {
                //是否开播 1开播 0未开播
                itemView.findViewById<LottieAnimationView>(R.id.lottview).visibility = View.GONE
                // A room that is not live always gets the leisure badge, whatever its type. Any
                // is_living value other than "0", including a null bean, goes to the type switch
                // instead.
                itemView.findViewById<ImageView>(R.id.img_type_live).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.img_type_live)
                    .setImageResource(R.mipmap.icon_label_leisure)
            } else {
                // Type "0" shows the Lottie animation and hides the badge. Types "1" to "9" each
                // hide the animation and show one badge image. Any other value, including null,
                // changes neither view, so both keep what an earlier bind of this recycled holder
                // set.
                when (bean?.type) {
                    "0" -> {
                        itemView.findViewById<LottieAnimationView>(R.id.lottview).visibility =
                            View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.img_type_live).visibility = View.GONE
                    }
                    "1" -> {
                        itemView.findViewById<LottieAnimationView>(R.id.lottview).visibility =
                            View.GONE
                        itemView.findViewById<ImageView>(R.id.img_type_live).visibility =
                            View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.img_type_live)
                            .setImageResource(R.mipmap.icon_label_pass)
                    }
                    "2" -> {
                        itemView.findViewById<LottieAnimationView>(R.id.lottview).visibility =
                            View.GONE
                        itemView.findViewById<ImageView>(R.id.img_type_live).visibility =
                            View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.img_type_live)
                            .setImageResource(R.mipmap.icon_label_tickets)
                    }
                    "3" -> {
                        itemView.findViewById<LottieAnimationView>(R.id.lottview).visibility =
                            View.GONE
                        itemView.findViewById<ImageView>(R.id.img_type_live).visibility =
                            View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.img_type_live)
                            .setImageResource(R.mipmap.icon_label_timing)
                    }
                    "4" -> {
                        itemView.findViewById<LottieAnimationView>(R.id.lottview).visibility =
                            View.GONE
                        itemView.findViewById<ImageView>(R.id.img_type_live).visibility =
                            View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.img_type_live)
                            .setImageResource(R.mipmap.icon_label_vip)
                    }
                    "5" -> {
                        itemView.findViewById<LottieAnimationView>(R.id.lottview).visibility =
                            View.GONE
                        itemView.findViewById<ImageView>(R.id.img_type_live).visibility =
                            View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.img_type_live)
                            .setImageResource(R.mipmap.icon_label_guide)
                    }
                    "6" -> {
                        itemView.findViewById<LottieAnimationView>(R.id.lottview).visibility =
                            View.GONE
                        itemView.findViewById<ImageView>(R.id.img_type_live).visibility =
                            View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.img_type_live)
                            .setImageResource(R.mipmap.icon_label_pk)
                    }
                    "7" -> {
                        itemView.findViewById<LottieAnimationView>(R.id.lottview).visibility =
                            View.GONE
                        itemView.findViewById<ImageView>(R.id.img_type_live).visibility =
                            View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.img_type_live)
                            .setImageResource(R.mipmap.icon_label_heroes)
                    }
                    "8" -> {
                        itemView.findViewById<LottieAnimationView>(R.id.lottview).visibility =
                            View.GONE
                        itemView.findViewById<ImageView>(R.id.img_type_live).visibility =
                            View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.img_type_live)
                            .setImageResource(R.mipmap.icon_label_rmzb)
                    }
                    "9" -> {
                        itemView.findViewById<LottieAnimationView>(R.id.lottview).visibility =
                            View.GONE
                        itemView.findViewById<ImageView>(R.id.img_type_live).visibility =
                            View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.img_type_live)
                            .setImageResource(R.mipmap.icon_label_charm_list)
                    }
                }
            }

            //点击直播流也可以跳转
            itemView.findViewById<LiveHotVideo>(R.id.video_player)?.surface_container?.setOnClickListener {
                // Same guard and release as the callback path, but liveRoomType is forced to 0 and
                // liveRoomTypeID is not set.
                if (!FastClickUtil.isFastClick()) {
                    val jump = bean?.jump ?: ""
                    if (!TextUtils.isEmpty(jump)) {

                        //停止播放所有视频
                        GSYVideoManager.releaseAllVideos()

                        JsToJumpUtil.getInstance().liveRoomType = 0
                        JsToJumpUtil.getInstance().JsTo(jump, itemView.context,"",false)
                    }
                }
            }

        }
    }


    override fun startPlay(bean: HotLiveListBean?, position: Int, seek: Long) {
        // Acts only on the holder the base class currently tracks, and only if it is at this
        // position. A null bean does nothing.
        val holder = viewHolder
        if (viewHolderPosition == position && holder is LiveListViewHolder) {
            val itemView = holder.itemView
            if (bean != null) {
                // An already playing player is left alone, so a repeated call neither restarts
                // playback nor re-seeks.
                if (itemView.findViewById<LiveHotVideo>(R.id.video_player).isInPlayingState) {
                    return
                }
                // The seek offset must be set before startPlayLogic so playback begins at `seek`.
                itemView.findViewById<LiveHotVideo>(R.id.video_player).setSeekOnStart(seek)
                itemView.findViewById<LiveHotVideo>(R.id.video_player).startPlayLogic()
            }
        }
    }


    /**
     * Pauses rather than releases, and only for the tracked holder at this position.
     */
    override fun stopPlay(bean: HotLiveListBean?, position: Int) {
        val holder = viewHolder
        if (viewHolderPosition == position && holder is LiveListViewHolder) {
            val itemView = holder.itemView
            itemView.findViewById<LiveHotVideo>(R.id.video_player).onVideoPause()
        }
    }

    //视频播放的VISIBLE状态
    override fun videoPlayVisible(isVisible: Boolean, position: Int) {
        // The player and the cover are always given opposite visibility, so exactly one of them
        // shows on the tracked holder.
        val holder = viewHolder
        if (viewHolderPosition == position && holder is LiveListViewHolder) {
            val itemView = holder.itemView
            itemView.findViewById<LiveHotVideo>(R.id.video_player)
                .visibility = if (isVisible) View.VISIBLE else View.GONE
            itemView.findViewById<ImageView>(R.id.iv_cover)
                .visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }


    /**
     * Layout inflated for each tile. It must contain every view id looked up above.
     */
    override fun getViewId(): Int {
        return R.layout.item_live_list
    }

    /**
     * Sent as liveRoomTypeID only from the onBind callback; it defaults to 0.
     */
    var ids: Int = 0

    /**
     * Sent as liveRoomType from the onBind callback; the surface tap sends 0 instead.
     */
    var roomType: Int = 0

}
