/*
 * Base for dynamic-feed cards: a subclass supplies a layout id, a view type and a ViewHolder, and
 * its onBindViewHolder calls super so the base records the context, position, holder and data of
 * the latest bind. Those fields back the shared helpers, such as startActivity, which needs the
 * context. The many open hooks for likes, follows, video and voice do nothing by default. Events
 * leave the card through callBack, which setCallback sets.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View

import com.elnotor.banyou.ui.dynamic.entity.DynamicData
import com.elnotor.banyou.ui.dynamic.entity.DynamicItemBean
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.live.entity.MyCircleBean
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 说明: 动态卡片的扩展基类。子类继承此类，重写里面的方法来创建、绑定卡片以及处理卡片内的事件
 */
abstract class DynamicBaseExpand {

    /**
     * Null until setCallback assigns it.
     */
    var callBack: ((data: Any, type: Any) -> Unit)? = null


    var viewHolder: RecyclerView.ViewHolder? = null

    var viewHolderPosition: Int = 0


    var itemBean: DynamicData? = null


    var pageIndex = -1

    var context: Context? = null


    /*创建 ViewHolder*/
    open fun viewHolder(view: View): RecyclerView.ViewHolder? {
        // The context is captured here so startActivity works even before the first bind.
        // Returning null leaves holder creation to subclasses.
        context = view.context
        return null
    }

    /*返回 type*/
    open fun getViewType(p: Int, bean: DynamicData?): Int {
        return 0
    }

    /**
     * 返回布局 id
     */
    open fun getViewId(): Int {
        return 0
    }

    /**
     * Overwrites the stored fields on every bind, so they describe only the most recently bound
     * row.
     */
    open fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int, bean: DynamicData?) {
        context = p0.itemView.context
        viewHolderPosition = p1
        this.viewHolder = p0
        itemBean = bean

    }


    /*页面跳转*/
    fun startActivity(c: Class<*>) {
        // Does nothing while context is null, that is, before viewHolder or onBindViewHolder has
        // run.
        context?.run {
            startActivity(Intent(context, c))
        }
    }

    /*页面跳转*/

    fun startActivity(c: Class<*>, b: Bundle) {
        context?.run {
            startActivity(Intent(context, c).putExtras(b))
        }
    }


    /**
     * Joins with commas: ["a","b"] builds "a,b," and then the trailing comma is cut to give "a,b".
     * An empty list gives an empty string.
     */
    fun getListToString(list: List<String>): String {
        var strBuillder = ""
        val size = list.size
        for (i in 0 until size) {
            strBuillder += list[i] + ","
        }
        if (strBuillder.isNotEmpty()) strBuillder = strBuillder.substring(0, strBuillder.length - 1)
        return strBuillder
    }

    fun setCallback(callBack: (data: Any, type: Any) -> Unit) {
        this.callBack = callBack
    }

    //折叠，内容
    open fun foldText(isOpen: Boolean, position: Int) {
    }


    /**
     * 更新点赞数据 num 点赞数 stats 点赞状态 p 下标
     */
    open fun updateVideoLikeUI(num: Int, stats: Int, p: Int) {

    }

    /*更新关注状态*/
    open fun updateFollowUI(stats: Int, p: Int) {
    }

    /*播放短视频*/
    open fun getVideoPlay(): StandardGSYVideoPlayer? {
        return null
    }

    open fun updateLiveStats(roomId: Int) {


    }

    //播放，位置下标
    @Synchronized
    open fun startPlay(bean: Msgdetail?, p: Int, seek: Long) {


    }

    open fun refreshCircle(bean: MyCircleBean?, p: Int) {
    }


    /*改变语音播放按钮*/
    open fun startVoice(bean: Msgdetail?, position: Int) {

    }

    /*暂停语音*/
    open fun pauseVoice(bean: Msgdetail?, position: Int) {

    }


    /*停止Voice播放*/
    open fun stopVoice() {

    }


    open fun updateVoiceTime(time: Long, isFinish: Boolean, oldTime: Long) {

    }

    /**
     * msgdetail 数据转 DynamicItemBean
     */
    val toBean: (msgdetail: Msgdetail?) -> DynamicItemBean? = { msgdetail ->
        msgdetail?.run {
            // Returns null for a null msgdetail; otherwise copies five of its fields.
            DynamicItemBean(id, extend_already_live, like_num, comment_num, render_type)
        }
    }


}
