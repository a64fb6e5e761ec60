package com.elnotor.banyou.entity.response.bean

import com.elnotor.banyou.entity.response.VideoInfo
import java.io.Serializable

class CollectionBean : Serializable {
    var list: List<VideoInfo>? = null
}
