/*
 * Binds one feed entry that shows a horizontal video, with a header, a footer and a player sized
 * to the screen width. Binding wires the player, the whole row and the player surface to open
 * either the fullscreen video screen or the detail screen, and each passes the playback position
 * read from GSYVideoManager. The later calls (foldText, startPlay, updateVideoLikeUI) act on the
 * stored viewHolder only when the given position equals viewHolderPosition, so calls meant for
 * other rows are ignored.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.gsyvideoplayer.video.DynamicPlayVideo
import com.elnotor.banyou.ui.activity.FollowFullVideoActivity
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.RepeatClickUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class DynamicHorizontalVideoExpand :DynamicBaseExpand(){

    override fun getViewType(p: Int, bean: DynamicData?): Int {
         // The view type is render_type plus one, so render_type 3 gives 4; if the bean, its
         // msgdetail or render_type is null, it falls back to 5.
         return bean?.msgdetail?.render_type?.plus((1)) ?: 5
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return DynamicHorizontalVideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: DynamicData?) {
        // The parent binding runs first; the position checks below depend on viewHolder and
        // viewHolderPosition, which this class never sets itself.
        super.onBindViewHolder(holder, position, bean)

            if (holder is DynamicHorizontalVideoViewHolder) {
                val itemView = holder.itemView

                val videoPlayExpand = VideoPlayExpand()
                val layoutParams = itemView.findViewById<DynamicPlayVideo>(R.id.fl_video).layoutParams
                // The width is the screen width minus 119dp; on a 1080px screen at density 3 that
                // is 1080 - 357 = 723px.
                layoutParams.width = (DensityUtils.getWidthInPx(itemView.context)-DensityUtils.dip2px(itemView.context,119f)).toInt()
                // The height is 60% of the width, truncated, so 723px gives 433px.
                layoutParams.height = (layoutParams.width*0.6).toInt()
                itemView.findViewById<DynamicPlayVideo>(R.id.fl_video).layoutParams = layoutParams
                videoPlayExpand.recyclerItemNormalHolder(itemView.findViewById(R.id.fl_video))
                // A new VideoPlayExpand is made on every bind; its callback opens the fullscreen
                // screen with request code 100 and a shared-element transition named "player", and
                // it requires the item's context to be an Activity.
                bean?.msgdetail?.let { videoPlayExpand?.onBind(it.position,it)   {
                    val intent = Intent(itemView.context,FollowFullVideoActivity::class.java)
                    intent.putExtra("videoUrl",it.video)
                    intent.putExtra("coverUrl",it.cover_url)
                    intent.putExtra("position",position)
                    intent.putExtra("pageIndex",pageIndex)

                    // The current position is read when the click happens, so the fullscreen
                    // screen resumes where the inline player stopped.
                    var currentPosition  = GSYVideoManager.instance().currentPosition
                    intent.putExtra("seek",currentPosition)
                    var options =  ActivityOptionsCompat.makeSceneTransitionAnimation(itemView.context as Activity,itemView.findViewById<DynamicPlayVideo>(R.id.fl_video),"player")
                    (itemView.context  as Activity).startActivityForResult(intent,100,options.toBundle())

                }   }


                // Fold toggles from the header go back through bean.expand.foldText, which changes
                // only the row whose position matches.
                itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).uiSetData(bean?.msgdetail,position) { isTextOpen:Boolean,clickPosition:Int->
                    bean?.expand?.foldText(isTextOpen,clickPosition)
                }
                itemView.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_h_footer_view).uiSetData(bean?.msgdetail,position,pageIndex)
                itemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The detail screen opens only when RepeatClickUtil.isFastClick() returns
                        // true.
                        if (RepeatClickUtil.isFastClick()){
                            val bundle = Bundle()
                            // A missing bean or fcmid is sent as id 0.
                            bundle.putInt("id",bean?.fcmid ?: 0)
                            bundle.putInt("adapterPosition",position)
                            bundle.putInt("pageIndex",pageIndex)

                            val currentPosition  = GSYVideoManager.instance().currentPosition
                            bundle.putLong("seek",currentPosition)
                            startActivity(DynamicDetailActivity::class.java,bundle)
                        }
                    }
                })

                // Taps on the player surface open the same fullscreen screen as the callback
                // above, but they read the URLs straight from the bean bound here.
                itemView.findViewById<DynamicPlayVideo>(R.id.fl_video)?.surface_container?.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        val intent = Intent(itemView.context,FollowFullVideoActivity::class.java)
                        val video = bean?.msgdetail?.video

                        intent.putExtra("videoUrl",video)
                        intent.putExtra("coverUrl",bean?.msgdetail?.cover_url)
                        intent.putExtra("position",position)
                        intent.putExtra("pageIndex",pageIndex)

                        val currentPosition  = GSYVideoManager.instance().currentPosition
                        intent.putExtra("seek",currentPosition)
                        val options =  ActivityOptionsCompat.makeSceneTransitionAnimation(itemView.context as Activity,itemView.findViewById<DynamicPlayVideo>(R.id.fl_video),"player")
                        (itemView.context  as Activity).startActivityForResult(intent,100,options.toBundle())

                    }
                })

            }

    }

    override fun getViewId(): Int {
        return R.layout.item_dynamic_horizontal_video
    }

    override fun foldText(isOpen: Boolean, position: Int) {
        val holder = this.viewHolder
        if (holder is DynamicHorizontalVideoViewHolder){
            val itemView = holder.itemView
            // Only the row bound at this position folds or unfolds its text.
            if (position==viewHolderPosition){
                itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).foldText(isOpen)
            }
        }
    }
    override fun startPlay(bean:Msgdetail?,p:Int,seek : Long) {
        val holder = this.viewHolder
        if (viewHolderPosition==p&&holder is DynamicHorizontalVideoViewHolder){
            val itemView = holder.itemView
            if (bean != null) {
                // A player that is already playing is left alone, so a repeated call does not
                // restart it.
                if (itemView.findViewById<DynamicPlayVideo>(R.id.fl_video).isInPlayingState){
                    return
                }
                // seekOnStart must be set before startPlayLogic so that playback begins at the
                // given offset.
                itemView.findViewById<DynamicPlayVideo>(R.id.fl_video).seekOnStart = seek
                itemView.findViewById<DynamicPlayVideo>(R.id.fl_video).startPlayLogic()
            }
        }
    }
    override fun getVideoPlay(): StandardGSYVideoPlayer? {
        val holder = this.viewHolder
        if (holder is DynamicHorizontalVideoViewHolder){
            val itemView = holder.itemView
            return itemView.findViewById<DynamicPlayVideo>(R.id.fl_video)
        }

        // If no holder of this type is bound, this falls back to the parent's result.
        return super.getVideoPlay()

    }
    override fun updateVideoLikeUI(num: Int,stats:Int, p: Int) {
        val holder = this.viewHolder
        if (viewHolderPosition==p&&holder is DynamicHorizontalVideoViewHolder) {
            val itemView = holder.itemView
            val view = itemView.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_h_footer_view)
            view.findViewById<TextView>(R.id.tv_like).text = num.toString()
            // A stats value of 1 shows the liked icon; any other value shows the default icon.
            view.findViewById<TextView>(R.id.tv_like).setCompoundDrawablesRelativeWithIntrinsicBounds(if (stats==1)R.mipmap.icon_dynamic_like else R.mipmap.icon_dynamic_like_default,0,0,0)
        }
    }
}
