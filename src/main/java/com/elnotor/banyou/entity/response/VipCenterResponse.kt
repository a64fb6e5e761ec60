package com.elnotor.banyou.entity.response

import java.io.Serializable

data class VipCenterResponse(
    var menus: MutableList<MenusBean> = mutableListOf(),
    var user: UserBean = UserBean(),
    var vips: MutableList<VipsBean> = mutableListOf()
) : Serializable {
    class MenusBean : Serializable {
        var icon: String? = null
        var name: String? = null
    }

    data class UserBean(
        var avatar: String = "",
        var nickname: String = "",
        var vip_expire_str: String = "",
        var vip_status: String = ""
    ) : Serializable

    data class VipsBean(
        var id: String = "",
        var name: String = "",
        var price: String = ""
    ) : Serializable
}
