/*
 * Pairs a time message with a time string, and both are required.
 */
package com.elnotor.banyou.ui.other.entity

data class TimeBean(
    val timeMsg: String,
    val timeS: String
)
