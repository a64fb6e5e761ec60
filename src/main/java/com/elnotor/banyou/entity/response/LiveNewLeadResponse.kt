package com.elnotor.banyou.entity.response

import java.io.Serializable

class LiveNewLeadResponse : Serializable {
    var image: String? = null
    var title: String? = null
    var subtitle: String? = null
    var create_time: String? = null
    var url: String? = null
}
