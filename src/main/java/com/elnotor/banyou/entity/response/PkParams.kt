package com.elnotor.banyou.entity.response

import java.io.Serializable

data class PkParams(
    var user_defined: UserDefined = UserDefined()
) : Serializable {
    data class UserDefined(
        var pk_topic: String = "",
        var ac_topic: String = "",
        var pk_duration: String = ""
    ) : Serializable
}
