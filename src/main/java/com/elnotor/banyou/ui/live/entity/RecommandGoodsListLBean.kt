package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class RecommandGoodsListLBean(
    var list: MutableList<ListBean> = mutableListOf()
) : Serializable {
    data class ListBean(
        var coupon_list: MutableList<CouponListBean> = mutableListOf(),
        var discount_price: String = "",
        var goods_name: String = "",
        var market_price: String = "",
        var site_name: String = "",
        var sku_id: Int = 0,
        var sku_image: String = ""
    ) : Serializable {
        data class CouponListBean(
            var at_least: String = "",
            var money: String = ""
        ) : Serializable
    }
}
