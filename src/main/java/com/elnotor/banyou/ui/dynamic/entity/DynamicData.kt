/*
 * One entry with nullable time strings and detail, plus mutable playback state defaulting to
 * playVoice true and zero time and position; expand is transient.
 */
package com.elnotor.banyou.ui.dynamic.entity

import com.elnotor.banyou.ui.dynamic.expand.DynamicBaseExpand

data class DynamicData(val create_time: String?, val difftime: String?, val extend_type: String, val fcmid: Int, val id: Int, val is_own: Int, val is_recommend: Int, val msg_type: Int, val msgdetail: Msgdetail?, val status: Int, val type: Int, val uid: Int, var playVoice: Boolean = true, var playVoiceTime: Long = 0,var playCurrentPosition: Int =0, var videoPlay: Boolean,
    //转发的详情
    @Transient
    var expand: DynamicBaseExpand?)
