package com.elnotor.banyou.entity.response

import com.star.baselibrary.entity.BaseResponse
import java.io.Serializable

class HotLiveListInfo : BaseResponse<HotLiveListInfo.Data>() {
    data class Data(
        var recommendOne: Any? = null,
        var recommendTwo: Any? = null,
        var hotList: MutableList<com.elnotor.banyou.entity.response.bean.HotLiveListBean> = mutableListOf()
    ) : Serializable
}
