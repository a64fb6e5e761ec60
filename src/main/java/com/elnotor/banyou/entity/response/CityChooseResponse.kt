package com.elnotor.banyou.entity.response

import java.io.Serializable

data class CityChooseResponse(
    var id: String = "",
    var cityname: String = ""
) : Serializable {
    data class CityBean(
        var id: String = "",
        var cityname: String = ""
    ) : Serializable {
        data class AreaBean(
            var id: String = "",
            var areaname: String = ""
        ) : Serializable
    }
}
