package com.elnotor.banyou.entity.response

import com.star.baselibrary.entity.BaseResponse
import java.io.Serializable

class GiftResourcesBean : BaseResponse<MutableList<GiftResourcesBean.DataBean>>() {
    data class DataBean(
        var file: String = "",
        var id: String = "",
        var size: String = ""
    ) : Serializable
}
