/*
 * Holds today's film, live and other values as strings, each of which may be null.
 */
package com.elnotor.banyou.ui.other.entity

data class TodayDetails(
    val film: String?,
    val live: String?,
    val other: String?
)
