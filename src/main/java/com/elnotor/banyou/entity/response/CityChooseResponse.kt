package com.elnotor.banyou.entity.response

import java.io.Serializable

data class CityChooseResponse(
    var id: Int = 0,
    var provincename: String = "",
    var city: MutableList<CityBean> = mutableListOf(),
    var isSelect: Boolean = false
) : Serializable {
    data class CityBean(
        var id: Int = 0,
        var cityname: String = "",
        var area: MutableList<AreaBean> = mutableListOf()
    ) : Serializable {
        data class AreaBean(
            var id: Int = 0,
            var areaname: String = ""
        ) : Serializable
    }
}
