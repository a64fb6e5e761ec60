package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

/**
 * A user's card in a live room (liveUserPop): who the user is, the levels and counts, and what the viewer may
 * do with the user there (can_manage: kick and mute; is_room_anchor: the viewer is the room's anchor and may
 * make the user a manager, is_manager: the user is one).
 */
data class LiveUserPopBeanV2(
    var user_id: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var sex: String = "",
    var city: String = "",
    var signature: String = "",
    var level: Int = 0,
    var anchor_level: Int = 0,
    var vip_status: String = "",
    var verified: String = "",
    var fans_num: Int = 0,
    var follow_num: Int = 0,
    var send_num: String = "0",
    var income_num: String = "0",
    @get:JvmName("getIs_follow") @set:JvmName("setIs_follow") var is_follow: Int = 0,
    @get:JvmName("getIs_guard") @set:JvmName("setIs_guard") var is_guard: Int = 0,
    @get:JvmName("getIs_manager") @set:JvmName("setIs_manager") var is_manager: Int = 0,
    @get:JvmName("getIs_room_anchor") @set:JvmName("setIs_room_anchor") var is_room_anchor: Int = 0,
    var can_manage: Int = 0,
    var labels: MutableList<String> = mutableListOf()
) : Serializable
