package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

data class LiveHotPkBean(
    var active_info: Info = Info(),
    var target_info: Info = Info(),
    var energy: Double = 0.0,
    var itemViewType: Int = 0,
    var active_energy: String = "",
    var target_energy: String = ""
) : Serializable {
    data class Info(
        var audience: Int = 0,
        var city: String = "",
        var cover_url: String = "",
        var jump: String = "",
        var level: Int = 0,
        var nickname: String = "",
        var room_id: String = ""
    ) : Serializable
}
