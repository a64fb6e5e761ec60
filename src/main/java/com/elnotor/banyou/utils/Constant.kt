package com.elnotor.banyou.utils

object Constant {
    /** Rows of one page of a list request. */
    const val pageSize = 10
}
