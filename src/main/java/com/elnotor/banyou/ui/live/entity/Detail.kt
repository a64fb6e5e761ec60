package com.elnotor.banyou.ui.live.entity

//直播详情
data class Detail(
    var discount_price: String?,//优惠价格
    val coupon_price: String?,//券后价
    val img: String,//封面图片
    val shop_type: String?,//商城类型
    val short_title: String?,//商品标题
    val title: String?//商品标题
)
