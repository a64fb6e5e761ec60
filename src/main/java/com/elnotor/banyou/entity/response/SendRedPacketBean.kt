package com.elnotor.banyou.entity.response

import com.star.baselibrary.entity.BaseResponse

class SendRedPacketBean : BaseResponse<Any>()
