package com.elnotor.banyou.entity.response

import java.io.Serializable

data class ChangeState(
    var status: Int = 0
) : Serializable
