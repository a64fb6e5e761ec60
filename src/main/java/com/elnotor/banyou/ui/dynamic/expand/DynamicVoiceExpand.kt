/*
 * Binds a voice post in the dynamic feed and drives its playback. onBindViewHolder hides unused
 * header parts, fills the header and footer, shows the full duration and wires the play button,
 * which either stops playback or asks the list callback to start it. startVoice, pauseVoice and
 * stopVoice switch the wave view, the shared MediaPlayerUtils player and itemBean's playVoice
 * flag; startVoice also launches a countdown whose ticks reach updateVoiceTime.
 * itemBean.playVoiceTime holds the remaining milliseconds, so a paused item resumes from it, while
 * stop and finish reset it to 0.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity
import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.util.VoiceUtil
import com.elnotor.banyou.ui.dynamic.view.DynamicItemFooterView
import com.elnotor.banyou.ui.dynamic.view.DynamicItemHeadView
import com.elnotor.banyou.ui.dynamic.view.XVoiceWaveView
import com.elnotor.banyou.utils.MediaPlayerUtils
import com.elnotor.banyou.utils.RepeatClickUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.util.Locale

class DynamicVoiceExpand : DynamicBaseExpand() {


    override fun getViewId(): Int {
        return R.layout.item_dynamic_voice
    }

    /**
     * The view type is the post's render_type plus one, so render_type 3 gives 4; a missing post
     * or render_type falls back to 7.
     */
    override fun getViewType(position: Int, bean: DynamicData?): Int {
        return bean?.msgdetail?.render_type?.plus(1) ?: 7
    }

    override fun viewHolder(view: View): RecyclerView.ViewHolder? {
        return DynamicVoiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bean: DynamicData?) {
        super.onBindViewHolder(holder, position, bean)
        if(holder is DynamicVoiceViewHolder){
            // The unfold button, topic block and address line are hidden on every bind of a voice
            // item.
            holder.itemView.findViewById<TextView>(R.id.tv_unfold).visibility = View.GONE
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_topic).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_address).visibility = View.GONE

            holder.itemView.findViewById<DynamicItemFooterView>(R.id.dv_dynamic_footer_view).uiSetData(bean?.msgdetail,position,pageIndex)

            val headView = holder.itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view)

            // Fold toggles from the header go through the item's expand object, whose foldText
            // only acts when the position matches its bound holder.
            headView.uiSetData(bean?.msgdetail,position){isOpen,currentPosition->
                bean?.expand?.foldText(isOpen,currentPosition)
            }

            // voice_time is in seconds and is turned into a millisecond string for the String
            // overload, so 75 becomes "75000" and shows "01:15"; a missing duration shows "00:00".
            getStringTime(bean?.msgdetail?.voice_time?.times(1000)?.toString() ?: ""){minutes->
                holder.itemView.findViewById<TextView>(R.id.tv_voice_time).text = minutes
            }

            // The wave's line list is emptied first, so lines from an earlier bind are gone before
            // VoiceUtil.addLine runs.
            holder.itemView.findViewById<XVoiceWaveView>(R.id.voice_wave)?.bodyWaveList?.clear()
            VoiceUtil.get().addLine(holder.itemView.findViewById<XVoiceWaveView>(R.id.voice_wave))

            holder.itemView.findViewById<ImageView>(R.id.img_bg).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Video playback is paused before any voice action. If this item is already
                    // playing it is stopped; otherwise its expand is registered with VoiceUtil and
                    // the list callback receives "startVoice" with this position.
                    GSYVideoManager.onPause()
                    if (itemBean?.playVoice == true) {
                        bean?.expand?.stopVoice()
                    } else {

                        VoiceUtil.get().listExpand = bean?.expand

                        callBack?.let { it("startVoice", position) }
                    }


                }
            })

            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The detail screen opens only when isFastClick returns true; it receives the
                    // post id (0 if missing), the adapter position and the page index.
                    if (RepeatClickUtil.isFastClick()) {
                        val bundle = Bundle()
                        bundle.putInt("id", bean?.fcmid ?: 0)
                        bundle.putInt("adapterPosition", position)
                        bundle.putInt("pageIndex", pageIndex)
                        startActivity(DynamicDetailActivity::class.java, bundle)
                    }
                }
            })
        }

    }


    /**
     * Only the expand whose bound holder sits at the given position folds its header text; every
     * other expand ignores the call.
     */
    override fun foldText(isOpen: Boolean, position: Int){
        if(viewHolder is DynamicVoiceViewHolder) {
            val voiceHolder = this.viewHolder as DynamicVoiceViewHolder

            if (position == viewHolderPosition) {
                voiceHolder.itemView.findViewById<DynamicItemHeadView>(R.id.dv_dynamic_head_view).foldText(isOpen)
            }
        }
    }
    /**
     * 开始语音倒计时
     */
    private fun startVoiceTime(time: Long) {

        // Counts down from half a second less than the given milliseconds, in one-second steps.
        // Once itemBean stops playing, the timer is cancelled on its next tick; otherwise each
        // tick is forwarded to updateVoiceTime together with the original time.
        val countTimer = CountTime(time - 500, 1000)
        countTimer.result = { minutes: Long, isEnd: Boolean ->
            if (itemBean != null && !itemBean!!.playVoice) {
                countTimer.cancel()
            } else {
                itemBean?.expand?.updateVoiceTime(minutes, isEnd, time)
            }
        }
        countTimer.start()
    }


    /**
     * 获取分秒
     */
    internal fun getStringTime(cnt: Long,callBack: (String) -> Unit) {
        // cnt is in seconds and whole hours are dropped: 3725 leaves 125, giving minute 2 and
        // second 5, so the callback gets "02:05". The callback only runs while context is
        // non-null.
        val hour = cnt % 3600
        val minute = hour / 60
        val second = cnt % 60
        context?.let {
            callBack( String.format(Locale.CHINA, "%02d:%02d", minute, second))
        }
    }

    /**
     * 获取分秒（cnt 为毫秒）
     */
    internal fun getStringTime(cnt: String,callBack: (String) -> Unit) {
        // Empty input reports "00:00" at once, without the context check. Non-empty input must
        // parse as a Long count of milliseconds.
        if (cnt.isEmpty()) {
            callBack( "00:00")
            return
        }

        val newCnt = cnt.toLong() / 1000

        val min = newCnt % 3600 / 60
        val second = newCnt % 60
        context?.let {
            callBack( String.format(Locale.CHINA, "%02d:%02d", min, second))
        }
    }



    /**
     * time is the remaining milliseconds from the countdown. While playback runs the label shows
     * it, and on finish it shows oldTime instead.
     */
    override fun updateVoiceTime(time: Long, isFinish: Boolean, oldTime: Long){

        if(viewHolder is DynamicVoiceViewHolder) {
            Log.e("=====声音倒计时=====", time.toString())
            val voiceHolder = this.viewHolder as DynamicVoiceViewHolder

            getStringTime(if ( !isFinish) { time / 1000 } else { oldTime / 1000 }){minutes->
                voiceHolder.itemView?.findViewById<TextView>(R.id.tv_voice_time)?.text = minutes
            }

            // The remaining time and the player position are saved so that a later startVoice
            // resumes from them.
            itemBean?.playVoiceTime = time
            itemBean?.playCurrentPosition = MediaPlayerUtils.getInstance().currentPosition

            // On finish, the playback state is cleared and the label returns to the full duration,
            // so the next start plays from the beginning.
            if (isFinish) {
                voiceHolder.itemView?.findViewById<XVoiceWaveView>(R.id.voice_wave)?.stop()
                itemBean?.playVoice = false
                voiceHolder.itemView?.findViewById<XVoiceWaveView>(R.id.voice_wave)?.invalidate()
                itemBean?.playVoiceTime = 0
                itemBean?.playCurrentPosition = 0
                MediaPlayerUtils.getInstance().setMusicPath("")
                MediaPlayerUtils.getInstance().stopPlayMusic()
                getStringTime(itemBean?.msgdetail?.voice_time?.times(1000)?.toString() ?: ""){minutes->
                    voiceHolder.itemView.findViewById<TextView>(R.id.tv_voice_time).text = minutes
                }
            }
        }
    }

    override fun startVoice(bean: Msgdetail?, position: Int) {
        if(viewHolder is DynamicVoiceViewHolder){
            val voiceHolder = this.viewHolder as DynamicVoiceViewHolder
            if (position == viewHolderPosition) {

                voiceHolder.itemView.findViewById<XVoiceWaveView>(R.id.voice_wave).start()
                itemBean?.playVoice = true

                // A playVoiceTime of 0 means nothing is saved from a pause, so the countdown uses
                // the full duration in milliseconds; otherwise it resumes from the saved
                // remainder. If itemBean is null, the timer gets 0.
                val playTime = if (itemBean?.playVoiceTime == 0L) {
                    bean?.voice_time?.times(1000L)
                } else {
                    itemBean?.playVoiceTime
                }
                startVoiceTime(playTime ?: 0)
                MediaPlayerUtils.getInstance().play(bean?.voice)

            }
        }

    }

    override fun pauseVoice(bean: Msgdetail?, position: Int){
        if(viewHolder is DynamicVoiceViewHolder){
            val voiceHolder = this.viewHolder as DynamicVoiceViewHolder
            if (position == viewHolderPosition) {
                voiceHolder.itemView.findViewById<XVoiceWaveView>(R.id.voice_wave).stop()
                itemBean?.playVoice = false
                // The path is set to this post's voice and playVoiceTime is left as it was, so the
                // next startVoice resumes the countdown instead of restarting it.
                MediaPlayerUtils.getInstance().setMusicPath(bean?.voice)
                MediaPlayerUtils.getInstance().pausePlayMusic()
            }
        }
    }

    override fun stopVoice(){
        // Unlike startVoice and pauseVoice, this skips the position check. It resets the flag, the
        // saved times, the player position and the label to the full duration.
        if(viewHolder is DynamicVoiceViewHolder) {
            val voiceHolder = this.viewHolder as DynamicVoiceViewHolder
            voiceHolder.itemView.findViewById<XVoiceWaveView>(R.id.voice_wave).stop()
            itemBean?.playVoice = false
            MediaPlayerUtils.getInstance().setMusicPath("")
            MediaPlayerUtils.getInstance().stopPlayMusic()
            itemBean?.playVoiceTime = 0
            itemBean?.playCurrentPosition = 0
            MediaPlayerUtils.getInstance().setPlayCurrentPosition(0)
            getStringTime(itemBean?.msgdetail?.voice_time?.times(1000)?.toString() ?: ""){minutes->
                voiceHolder.itemView.findViewById<TextView>(R.id.tv_voice_time).text = minutes
            }
        }
    }

}
