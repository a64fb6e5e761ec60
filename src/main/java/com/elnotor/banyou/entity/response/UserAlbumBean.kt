package com.elnotor.banyou.entity.response

import java.io.Serializable

class UserAlbumBean : Serializable {
    var image: String? = null
    var create_time: String? = null
}
