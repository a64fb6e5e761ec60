package com.elnotor.banyou.thr.entity

import java.io.Serializable

data class MsgDetail(
    var id: Int = 0,
    var mylive: Int = 0,
    var like_num: Int = 0,
    var comment_num: Int = 0,
    var render_type: Int = 0
) : Serializable {
    data class SystemplusBean(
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
    }

    class ImgsDetailBean : Serializable
}
