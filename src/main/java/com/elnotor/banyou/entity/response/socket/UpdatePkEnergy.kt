package com.elnotor.banyou.entity.response.socket

import java.io.Serializable

data class UpdatePkEnergy(
    var data: PkEnergy? = null
) : Serializable {
    data class PkEnergy(
        var energy: Double = 0.0,
        var active_energy: String = "",
        var target_energy: String = "",
        var active_rank: MutableList<com.elnotor.banyou.entity.ContributionBean>? = null,
        var target_rank: MutableList<com.elnotor.banyou.entity.ContributionBean>? = null
    ) : Serializable
}
