package com.elnotor.banyou.entity.response

import java.io.Serializable

class CountryListResponse : Serializable {
    var area: String? = null
}
