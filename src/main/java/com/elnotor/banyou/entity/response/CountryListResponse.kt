package com.elnotor.banyou.entity.response

import java.io.Serializable

class CountryListResponse : Serializable {
    var code: String? = null
    var area: String? = null
}
