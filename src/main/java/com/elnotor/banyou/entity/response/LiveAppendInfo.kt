package com.elnotor.banyou.entity.response

import com.star.baselibrary.entity.BaseResponse
import java.io.Serializable

class LiveAppendInfo : BaseResponse<LiveAppendInfo.Data>() {
    data class Data(
        var follow_remind: String = ""
    ) : Serializable
}
