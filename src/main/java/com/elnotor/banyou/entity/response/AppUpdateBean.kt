package com.elnotor.banyou.entity.response

import com.star.baselibrary.entity.BaseResponse
import java.io.Serializable

class AppUpdateBean : BaseResponse<AppUpdateBean.AppUpdate>() {
    data class AppUpdate(
        var appv: String = "",
        var code: String = "",
        var download_url: String = "",
        var update_info: String = "",
        var update_type: String = "",
        var url: String = ""
    ) : Serializable
}
