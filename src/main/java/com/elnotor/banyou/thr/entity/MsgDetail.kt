package com.elnotor.banyou.thr.entity

import java.io.Serializable

data class MsgDetail(
    var id: String = "",
    var goodsmsg: Goodsmsg = Goodsmsg()
) : Serializable {
    data class Goodsmsg(
        var goods_name: String = "",
        var shoplogo: String = "",
        var shopname: String = "",
        var site_name: String = "",
        var sku_id: Int = 0,
        var sku_image: String = "",
        var sku_name: String = ""
    ) : Serializable

    class ImgsDetailBean : Serializable

    class SystemplusBean : Serializable
}
