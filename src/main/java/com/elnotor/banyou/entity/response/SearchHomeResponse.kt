package com.elnotor.banyou.entity.response

import java.io.Serializable

/** searchIndex: the 发现精彩 videos of the search home. */
class SearchHomeResponse : Serializable {
    var recommends: MutableList<VideoInfo> = mutableListOf()
}
