/*
 * Pairs a count with a list of Red entries; redList may be null.
 */
package com.elnotor.banyou.ui.live.entity

data class RoomPackageBean(
    val count: Int,
    val redList:List<Red>?
)
