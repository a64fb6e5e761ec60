package com.elnotor.banyou.entity.response

import com.star.baselibrary.entity.BaseResponse
import java.io.Serializable

class AddAccountBean : BaseResponse<AddAccountBean.Data>() {
    data class Data(
        var id: String = ""
    ) : Serializable
}
