package com.elnotor.banyou.ui.live.entity

/**
 * This is DataX plus goods_content; room_id is an Int, unlike in Data.
 */
data class DataSell(
    val goods_content: String,//讲解话语
    val goods_id: Int,//商品id
    val live_status: Int,//直播状态
    val room_id: Int//房间id
)
