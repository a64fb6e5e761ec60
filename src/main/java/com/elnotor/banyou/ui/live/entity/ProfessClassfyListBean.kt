package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

/** The recommended confession texts of one category (getProfessClassfyList). */
data class ProfessClassfyListBean(
    var list: MutableList<ListBean>? = null
) : Serializable {
    data class ListBean(
        var id: Int = 0,
        var content: String? = null
    ) : Serializable
}
