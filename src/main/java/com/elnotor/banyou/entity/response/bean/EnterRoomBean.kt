package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

data class EnterRoomBean(
    var activity: ActivityBean = ActivityBean(),
    var activty_goods: com.elnotor.banyou.ui.live.entity.Good? = null,
    var anchor: AnchorBean = AnchorBean(),
    var message: MutableList<com.elnotor.banyou.entity.response.socket.ChatMsg> = mutableListOf(),
    var room: RoomBean = RoomBean(),
    var roomTypeVideo: String = "",
    var user: UserBean = UserBean(),
    var coupon: com.bx.shopMall.model.GoodsCouponModel.GoodsCouponDataModel? = null,
    var say_goods: com.elnotor.banyou.ui.live.entity.Good? = null
) : Serializable {
    data class ActivityBean(
        var guard: com.elnotor.banyou.entity.Guard? = null,
        var activity_url: com.elnotor.banyou.entity.ActivityUrl? = null
    ) : Serializable

    data class AnchorBean(
        var rank: Int = 0,
        var user_id: String = "",
        var avatar: String = "",
        @get:JvmName("getIs_follow") @set:JvmName("setIs_follow") var is_follow: Int = 0,
        var level: Int = 0,
        var nickname: String = "",
        var total_millet: String = ""
    ) : Serializable

    data class RoomBean(
        var link_mic_data: MutableList<LinkMicData> = mutableListOf(),
        var pull: String = "",
        var cover_url: String = "",
        var room_id: String = "",
        var shop_type: Int = 0,
        var smoke_data: Smoke_Data = Smoke_Data(),
        var room_jump: String = "",
        var type: String = "",
        /** The room's kind: "2" is a movie room (MoviePlayerActivity). */
        var mode: String = "",
        var title: String = "",
        var barrage: String = "",
        var chat_server: String = "",
        var chat_server_port: String = "",
        @get:JvmName("getIs_pk") @set:JvmName("setIs_pk") var is_pk: Int = 0,
        var pk_time: String = "",
        var pk_data: PkData = PkData(),
        var pk_energy: com.elnotor.banyou.entity.response.socket.UpdatePkEnergy.PkEnergy? = null,
        var audience: Int = 0,
        var service_platform: String = ""
    ) : Serializable {
        data class LinkMicData(
            var link_mic_id: String = "",
            var user_pull: String = ""
        ) : Serializable

        data class PkData(
            var active_info: com.elnotor.banyou.entity.response.socket.BeginPk.PkInfo? = null,
            var target_info: com.elnotor.banyou.entity.response.socket.BeginPk.PkInfo? = null,
            var pk_id: String = "",
            var pk_type: String = ""
        ) : Serializable
    }

    data class Smoke_Data(
        var time: String = "",
        var user_id: String = ""
    ) : Serializable

    data class UserBean(
        var act_balance: String = ""
    ) : Serializable
}
