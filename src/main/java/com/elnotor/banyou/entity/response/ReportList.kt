package com.elnotor.banyou.entity.response

import java.io.Serializable

/** One report reason of reportList (also cached as JSON under "reportlistfilm"/"reportlistuser"). */
data class ReportList(
    var id: Int = 0,
    var name: String? = null
) : Serializable
