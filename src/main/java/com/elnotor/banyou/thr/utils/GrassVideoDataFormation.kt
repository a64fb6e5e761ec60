/*
 * Turns the video entries of a feed list into VideoInfo objects and opens VideoListScrollActivity
 * to play them. Only entries with render_type 7 are converted, and many player fields get fixed
 * defaults. The caller's position counts over the whole feed. It is remapped to the item's index
 * inside the filtered video list, and both numbers go to the activity. The object keeps one shared
 * list, which is cleared at the start of every call.
 */
package com.elnotor.banyou.thr.utils

import android.content.Context
import android.content.Intent
import com.elnotor.banyou.entity.response.VideoInfo
import com.elnotor.banyou.event.VideoActivity
import com.elnotor.banyou.ui.activity.VideoListScrollActivity
import com.elnotor.banyou.utils.GsonUtils
import com.star.baselibrary.entity.GetMsg
import java.util.LinkedList

/**
 * Function: 格式化小视频数据并传递到视频播放页面
 */
object GrassVideoDataFormation {

    /**
     * The same list instance is used on every call, so each call's result replaces the previous
     * one.
     */
    private val videoList by lazy { ArrayList<VideoInfo>() }

    fun dataFormation(c: Context, list: MutableList<GetMsg.ListBean>?, position: Int) {
        videoList.clear()
        // Stays 0 when the entry at position is not a video, so playback then starts at the first
        // video.
        var lastPosition = 0
        list?.forEachIndexed { index, data ->
            if (data.render_type == 7) {
                //视频类型
                val videoInfo = VideoInfo()
                // This is read before the add, so it equals the slot this video will take. For
                // example, with feed [text, video, text, video] and position 3, one video is
                // already stored, so lastPosition becomes 1.
                if (index == position) {
                    lastPosition = videoList.size
                }
                videoInfo.video_id = "" + data.id
                videoInfo.id = "" + data.id
                videoInfo.video_url = data.video
                videoInfo.cover_url = data.cover_url
                if (data.user != null) {
                    videoInfo.avatar = data.user.avatar
                    videoInfo.nickname = data.user.nickname
                    videoInfo.user_id = data.user.user_id
                }
                videoInfo.currentPlaying = true
                videoInfo.describe = data.content
                if (data.privatemsg!=null){
                    // Converts privatemsg by serializing it to JSON and parsing that JSON back as
                    // a list of FriendGroupBean.
                    videoInfo.friend_group = GsonUtils.getInsatance().jsonToList(GsonUtils.getInsatance().beanToJson(data.privatemsg), VideoInfo.FriendGroupBean::class.java) as MutableList<VideoInfo.FriendGroupBean>?
                }

                // Each check guards the next cast: systemplus's first element must itself be a
                // non-empty list. Only the goodsmsg of the first bean in that inner list is used.
                if (data.systemplus!=null&&
                        data.systemplus.size>0&&
                        data.systemplus[0]!=null&&
                        (data.systemplus[0] as List<*>).size>0&&
                        (data.systemplus[0] as List<GetMsg.ListBean.SystemplusBean>)[0].goodsmsg!=null){
                    videoInfo.goods_id=""+(data.systemplus[0] as List<GetMsg.ListBean.SystemplusBean>)[0].goodsmsg.sku_id
                    videoInfo.short_title=(data.systemplus[0] as List<GetMsg.ListBean.SystemplusBean>)[0].goodsmsg.goods_name
                }


                // The size is fixed at 720x1280 whatever the real video size is.
                videoInfo.height=1280f
                videoInfo.width=720f
                videoInfo.is_collect=0
                videoInfo.is_live=0

                videoInfo.is_follow = data.is_follow
                videoInfo.comment_sum = "" + data.comment_num
                //是否点赞
                videoInfo.is_zan = data.mylive
                videoInfo.is_self = 0
                if (data.user != null) {
                    // The link carries the caller's feed position, not the video's index in
                    // videoList.
                    videoInfo.jump = "bx://router.bxtv.com/personal?user_id=${data.user.user_id}&position=$position"
                }
                videoInfo.playing = true
                videoInfo.progress = 0
                videoInfo.reward_rank = LinkedList()
                videoInfo.share_sum = "0"
                videoInfo.startProgressBar = 0
                videoInfo.status = "2"

                if (data.title != null) {
                    val list = LinkedList<VideoInfo.TopicGroupBean>()
                    for (item in 0 until data.title.size) {
                        val topicGroupBean = VideoInfo.TopicGroupBean()
                        topicGroupBean.title = data.title[item].topic_name
                        topicGroupBean.topic_id = data.title[item].topic_id
                        list.add(topicGroupBean)
                    }
                    videoInfo.topic_group = list
                }

                videoInfo.video_act = VideoActivity("", "")
                videoInfo.zan_sum = "" + data.like_num
                videoInfo.location = VideoInfo.LocationBean(data.address)
                videoInfo.comment_list = LinkedList()

                // Records the index in the full feed list, so each video can be traced back to its
                // feed row.
                videoInfo.position = index
                videoList.add(videoInfo)
            }
        }
        // "pos" is the index within videoList, and "adapterPosition" is the caller's index within
        // the unfiltered list.
        val intent = Intent(c, VideoListScrollActivity::class.java)
        intent.putParcelableArrayListExtra("videoinfolist", videoList)
        intent.putExtra("pos", lastPosition)
        intent.putExtra("adapterPosition", position)
        intent.putExtra("from", 66)
        c.startActivity(intent)
    }
}
