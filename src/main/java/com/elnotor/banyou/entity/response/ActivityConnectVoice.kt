package com.elnotor.banyou.entity.response

import com.star.baselibrary.entity.BaseResponse
import java.io.Serializable

class ActivityConnectVoice : BaseResponse<MutableList<ActivityConnectVoice.ActivityConnect>>() {
    data class ActivityConnect(
        var invite_connect: String = "",
        var jump: String = "",
        var user_id: String = ""
    ) : Serializable
}
