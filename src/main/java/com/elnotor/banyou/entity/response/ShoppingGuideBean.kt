package com.elnotor.banyou.entity.response

import java.io.Serializable

data class ShoppingGuideBean(
    var jump: String = "",
    var audience: Int = 0,
    var cover_url: String = "",
    var pull: String = "",
    var itemViewType: Int = 0,
    var live_goods: MutableList<LiveGoods> = mutableListOf()
) : Serializable {
    data class LiveGoods(
        var title: String = "",
        var shop_name: String = "",
        var price: String = "",
        var has_coupon: Int = 0,
        var coupon_price: String = "",
        var img: String = "",
        var live_status: Int = 0,
        var promotion_type: Int = 0
    ) : Serializable
}
