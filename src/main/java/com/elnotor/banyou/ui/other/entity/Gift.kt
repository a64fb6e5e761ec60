package com.elnotor.banyou.ui.other.entity

data class Gift(
    val carnum: Int,//	是	numeric	礼物对应车的数量
    val coin: Int,//	是	numeric	礼物金额
    val gift_name: String?,//	是	string	礼物名称
    val giftid: Int,//	是	numeric	礼物id
    val giftnum: Int,//	是	numeric	礼物数量
    val id: Int,//	是	numeric	礼物内部id
    val img: String,//	是	string	礼物图片
    val num: Any,//	否	numeric	NULL
    val props: String,
    val type: Int
)
