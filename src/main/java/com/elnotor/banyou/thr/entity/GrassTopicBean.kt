package com.elnotor.banyou.thr.entity

import java.io.Serializable

class GrassTopicBean : Serializable {
    data class ListDTO(
        var topic_id: Int = 0,
        var topic_name: String = ""
    ) : Serializable
}
