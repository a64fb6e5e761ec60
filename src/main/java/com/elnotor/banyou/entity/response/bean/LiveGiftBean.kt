package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

class LiveGiftBean : Serializable {
    var gift_id: String? = null
    var name: String? = null
    var price: String? = null
    var icon: String? = null
}
