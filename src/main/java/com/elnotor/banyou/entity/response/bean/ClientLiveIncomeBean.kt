package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

/** The ended room as a viewer sees it: its anchor and how many watched. */
class ClientLiveIncomeBean : Serializable {
    var avatar: String? = null
    var nickname: String? = null
    var total_audience: Int = 0
}
