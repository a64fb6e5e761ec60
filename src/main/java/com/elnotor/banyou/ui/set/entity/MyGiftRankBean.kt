/*
 * Holds gift lists split into live and video, plus a total count.
 */
package com.elnotor.banyou.ui.set.entity

data class MyGiftRankBean(
    val live: List<Gift>,
    val total: Int,
    val video: List<Gift>
)
