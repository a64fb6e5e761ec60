package com.elnotor.banyou.entity.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class VideoInfo(
    var id: String = "",
    @get:JvmName("getIs_collect") @set:JvmName("setIs_collect") var is_collect: Int = 0,
    @get:JvmName("getIs_follow") @set:JvmName("setIs_follow") var is_follow: Int = 0,
    @get:JvmName("getIs_zan") @set:JvmName("setIs_zan") var is_zan: Int = 0,
    var status: String = "",
    var user_id: String = "",
    var zan_sum: String = "",
    var avatar: String = "",
    var comment_list: MutableList<Any> = mutableListOf(),
    var comment_sum: String = "",
    var cover_url: String = "",
    var currentPlaying: Boolean = false,
    var describe: String = "",
    var duration: String = "",
    var friend_group: MutableList<FriendGroupBean>? = null,
    var goods_id: String = "",
    var height: Float = 0f,
    @get:JvmName("getIs_live") @set:JvmName("setIs_live") var is_live: Int = 0,
    @get:JvmName("getIs_self") @set:JvmName("setIs_self") var is_self: Int = 0,
    var jump: String = "",
    var location: LocationBean = LocationBean(),
    var nickname: String = "",
    var playing: Boolean = false,
    var position: Int = 0,
    var progress: Int = 0,
    var reward_rank: MutableList<Any> = mutableListOf(),
    var share_sum: String = "",
    var short_title: String = "",
    var startProgressBar: Int = 0,
    var topic_group: MutableList<TopicGroupBean> = mutableListOf(),
    var video_act: Any? = null,
    var video_id: String = "",
    var video_url: String = "",
    var width: Float = 0f
) : Serializable, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)
    companion object CREATOR : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(source: Parcel) = source.readSerializable() as VideoInfo
        override fun newArray(size: Int) = arrayOfNulls<VideoInfo>(size)
    }

    class FriendGroupBean : Serializable

    data class LocationBean(
        var address: String = ""
    ) : Serializable

    data class TopicGroupBean(
        var title: String = "",
        var topic_id: String = ""
    ) : Serializable
}
