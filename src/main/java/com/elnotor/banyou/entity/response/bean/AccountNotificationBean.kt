package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

class AccountNotificationBean : Serializable {
    var content_msg: ContentMsg? = null
    var create_time: String? = null

    class ContentMsg : Serializable {
        var title: String? = null
        var content: String? = null
        var url: String? = null
    }
}
