package com.elnotor.banyou.entity.response

import java.io.Serializable

data class MasterClickItemResponse(
    var status: Int = 0
) : Serializable
