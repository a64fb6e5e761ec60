package com.elnotor.banyou.entity.response

import java.io.Serializable

class NotifyResponse : Serializable {
    var title: String? = null
    var content: String? = null
    var create_time: String? = null
}
