package com.elnotor.banyou.entity

import com.star.baselibrary.entity.BaseResponse
import java.io.Serializable

class BeautyBean : BaseResponse<Any>()
