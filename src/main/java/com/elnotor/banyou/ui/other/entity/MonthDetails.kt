/*
 * Three nullable strings, film, live and other; each may be absent.
 */
package com.elnotor.banyou.ui.other.entity

data class MonthDetails(
    val film: String?,
    val live: String?,
    val other: String?
)
