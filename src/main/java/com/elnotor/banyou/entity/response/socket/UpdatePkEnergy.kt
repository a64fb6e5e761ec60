package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class UpdatePkEnergy(
    var data: Any? = null
) : Serializable
