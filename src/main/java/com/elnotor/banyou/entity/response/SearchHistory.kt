package com.elnotor.banyou.entity.response

import java.io.Serializable

data class SearchHistory(
    var name: String = ""
) : Serializable
