package com.elnotor.banyou.thr.entity

import java.io.Serializable

data class TwoArrays(
    var goods_id: Int = 0,
    var site_id: Int = 0,
    var sku_id: Int = 0
) : Serializable
