/*
 * Abstract base for expanded views of one dynamic-detail item, typed by its data T. A subclass
 * inflates its layout in getView and then calls super.getView, which stores the context and runs
 * initView. updatedUiData keeps the latest data in t, which later refresh hooks such as
 * updateLikeView read. The stored context also drives the startActivity helpers, and the two
 * converter lambdas map detail entities to DynamicItemBean.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.elnotor.banyou.thr.entity.MsgDetail
import com.elnotor.banyou.ui.dynamic.entity.DynamicItemBean
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail

/**
 * 展开动态的基类
 *
 */
abstract class DynamicDetailBaseExpand<T> {
    //列表图片区域高
    var barHight = 0

    /**
     * Set only by getView; while it is null, both startActivity helpers silently do nothing.
     */
    var context: Context? = null

    /**
     * Stored by setCallback, but nothing in this class invokes it.
     */
    var callBack: ((Any?, Any?) -> Unit)? = null

    /**
     * Both position and index use -1 to mean not yet assigned.
     */
    var position = -1

    var t: T? = null

    var index = -1

    /**
     * Returns null here, so subclasses must return their own inflated view and call this after
     * inflating, so that initView can already reach it.
     */
    open fun getView(context: Context): View? {
        this.context = context
        initView()
        return null
    }

    open fun initView() {


    }

    /**
     * 设置callBack
     */
    fun setCallback(callBack: (Any?, Any?) -> Unit) {
        this.callBack = callBack
    }

    open fun updatedUiData(s: T?) {
        this.t = s

    }

    fun startActivity(c: Class<*>) {
        context?.run { startActivity(Intent(this, c)) }

    }

    fun startActivity(c: Class<*>, b: Bundle) {
        context?.run { startActivity(Intent(this, c).putExtras(b)) }
    }

    /**
     * Joins items with commas and drops the trailing one, e.g. ["a","b"] builds "a,b," and returns
     * "a,b"; null or empty input returns "".
     */
    fun getListToString(list: List<String>?): String {
        if (list == null || list.isEmpty()) {
            return ""
        }
        var string = ""
        val length = list.size
        for (index in 0 until length) {
            string += list[index] + ","
        }
        if (string.isNotEmpty()) {
            string = string.substring(0, string.length - 1)
        }
        return string
    }

    /**
     * Null input maps to null; otherwise the live flag comes from extend_already_live.
     */
    val toBean: (it: Msgdetail?) -> DynamicItemBean? =
        {
            if (it == null) {
                null
            } else {
                DynamicItemBean(
                    it.id,
                    it.extend_already_live,
                    it.like_num,
                    it.comment_num,
                    it.render_type
                )
            }
        }


    /**
     * Same mapping for MsgDetail, but the live flag comes from mylive.
     */
    val toGrassBean: (it: MsgDetail?) -> DynamicItemBean? =
        {
            if (it == null) {
                null
            } else {
                DynamicItemBean(
                    it.id,
                    it.mylive,
                    it.like_num,
                    it.comment_num,
                    it.render_type
                )
            }
        }

    /**
     * Hit-test hook; null means no clickable child at the given position and coordinates.
     */
    open fun getClickView(position: Int, x: Float, y: Float): View? {
        return null
    }

    /**
     * 更新点赞的状态与数据
     */
    open fun updateLikeView() {
    }

    /**
     * 更新评论的显示与隐藏
     */
    open fun updateCommentNumberVisible(list: List<*>?) {
    }

    /**
     * 更新评论的数量
     */
    open fun updateCommentNumber(number: Int) {
    }

    /**
     * 减少评论的数量
     */
    open fun reduceCommentNumber(number: Int) {
    }

    /**
     * 停止音乐
     */
    open fun stopVoice() {
    }

    /**
     * 播放动画
     */
    open fun startPlay(seek: Long) {
    }

    open fun updateCircle() {}

    /**
     * 更新直播状态
     */
    open fun updateLiveStats(roomId: Int) {
    }



}
