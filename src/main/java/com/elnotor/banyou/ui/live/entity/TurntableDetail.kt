package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class TurntableDetail(
    var lottery_gift: MutableList<LotteryGiftBean> = mutableListOf()
) : Serializable {
    data class LotteryGiftBean(
        var image: String = "",
        var name: String = "",
        var price: String = ""
    ) : Serializable
}
