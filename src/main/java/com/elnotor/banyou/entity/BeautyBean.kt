package com.elnotor.banyou.entity

import com.star.baselibrary.entity.BaseResponse

class BeautyBean : BaseResponse<Any>()
