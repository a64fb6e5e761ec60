package com.elnotor.banyou.entity.response

import java.io.Serializable

data class QcludSign(
    var sign: String = ""
) : Serializable
