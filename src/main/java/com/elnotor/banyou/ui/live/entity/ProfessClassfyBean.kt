package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class ProfessClassfyBean(
    var name: String = "",
    var value: Int = 0
) : Serializable
