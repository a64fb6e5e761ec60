package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

class TopicByVideoBean : Serializable {
    var title: String? = null
    var desc: String? = null
}
