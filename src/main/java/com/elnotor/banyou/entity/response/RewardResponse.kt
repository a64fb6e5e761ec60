package com.elnotor.banyou.entity.response

import java.io.Serializable

data class RewardResponse(
    var bean: String = ""
) : Serializable
