package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

/** A live channel; a top channel may hold second-level channels in child. */
class LiveChannelBean : Serializable {
    var id: String = ""
    var name: String = ""
    var child: List<LiveChannelBean>? = null
}
