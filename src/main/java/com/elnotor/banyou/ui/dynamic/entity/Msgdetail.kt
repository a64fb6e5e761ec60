/*
 * Holds one dynamic post as a single Serializable value, with its text, media, location, counters
 * and nested circle, user and system details. Java serialization of an instance also writes every
 * non-null nested object, so each of those types must be Serializable too.
 */
package com.elnotor.banyou.ui.dynamic.entity

import com.elnotor.banyou.entity.response.VideoInfo
import java.io.Serializable

/**
 * The var fields (counts, follow flags, seek, playback and open state) are changed in place.
 * Because a data class builds equals and hashCode from every constructor field, any such change
 * also changes equality, so a changed instance no longer matches its old hash.
 */
data class Msgdetail(
        val address: String?,//位置信息
        var comment_num: Int?,
        val comment_status: Int,//区分是否能评论
        val content: String?,//内容
        val cover_url: String,//视频的封面图
        val create_time: String?,
        val dynamic_title: String?,//动态标题
        val extend_circle: String,
        val extend_circledetail: List<ExtendCircledetail>?,
        var circle_recomed: List<CircleRecomed>?,
        var extend_circlfollowed: Int,
        var extend_followed: Int,
        var extend_already_live: Int,
        val extend_talk: String,
        val extend_type: String,//扩展类型
        val id: Int,
        var seek: Long,//视频播放时间
        val is_recommend: Int,
        val lat: String,//纬度
        var like_num: Int,//点赞数
        val lng: String,//经度
        val difftime: String?,
        val location: String,//地址
        val msg_type: Int,
        val picture: List<String>?,//图片(这是用来显示图片的)
        val smallpicture: List<String>?,//小图(这个图片是用来预览和查看大图的用的)
     val privateid: String,
        val privatemsg: List<PrivateMsg>?,
        val imgs_detail: List<ImgsDetail>?,
        val render_type: Int,
        val status: Int,
        val systemplus: Systemplus?,
        val small_video: VideoInfo?,
        val systemtype: Int,
        val title: List<Title>?,
        val type: Int,//类型
        val uid: Int,//用户id
    var position:Int,
    var voice_time:Int,
     val usermsg: Usermsg,//用户信息
        val video: String,//视频地址
        val voice: String,//语音地址
        val icon: String,
        var playVoice: Boolean,
        var isOpen: Boolean,//判断是否打开
        var index_n: Int
) : Serializable
