package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

data class EnterRoomBean(
    var activity: ActivityBean = ActivityBean(),
    var activty_goods: com.elnotor.banyou.ui.live.entity.Good? = null,
    var anchor: AnchorBean = AnchorBean(),
    var message: MutableList<com.elnotor.banyou.entity.response.socket.ChatMsg> = mutableListOf(),
    var room: RoomBean = RoomBean(),
    var roomTypeVideo: String = "",
    var user: Any? = null,
    var coupon: com.bx.shopMall.model.GoodsCouponModel.GoodsCouponDataModel? = null,
    var say_goods: com.elnotor.banyou.ui.live.entity.Good? = null
) : Serializable {
    data class ActivityBean(
        var guard: Any? = null,
        var activity_url: String = ""
    ) : Serializable

    data class AnchorBean(
        var rank: Int = 0,
        var user_id: String = ""
    ) : Serializable

    data class RoomBean(
        var link_mic_data: MutableList<LinkMicData> = mutableListOf(),
        var pull: String = "",
        var cover_url: String = "",
        var room_id: String = "",
        var shop_type: Int = 0,
        var smoke_data: Smoke_Data = Smoke_Data(),
        var room_jump: String = ""
    ) : Serializable {
        data class LinkMicData(
            var link_mic_id: String = "",
            var user_pull: String = ""
        ) : Serializable
    }

    data class Smoke_Data(
        var time: String = "",
        var user_id: String = ""
    ) : Serializable
}
