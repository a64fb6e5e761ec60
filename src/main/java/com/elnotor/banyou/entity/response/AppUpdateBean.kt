package com.elnotor.banyou.entity.response

import java.io.Serializable

data class AppUpdateBean(
    var data: AppUpdate? = null
) : Serializable {
    data class AppUpdate(
        var appv: String = "",
        var code: String = "",
        var download_url: String = "",
        var update_info: String = "",
        var update_type: String = "",
        var url: String = ""
    ) : Serializable
}
