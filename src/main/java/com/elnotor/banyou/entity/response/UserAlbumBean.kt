package com.elnotor.banyou.entity.response

import java.io.Serializable

class UserAlbumBean : Serializable {
    var id: String? = null
    var image: String? = null
    var create_time: String? = null
}
