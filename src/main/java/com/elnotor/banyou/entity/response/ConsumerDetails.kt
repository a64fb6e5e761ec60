package com.elnotor.banyou.entity.response

import com.star.baselibrary.entity.BaseResponse
import java.io.Serializable

class ConsumerDetails : BaseResponse<Any>()
