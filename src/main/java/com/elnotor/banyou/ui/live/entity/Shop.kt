/*
 * Shop entry with a required title and a rights list that may be null.
 */
package com.elnotor.banyou.ui.live.entity

data class Shop(
    val rights: List<String>?,
    val title: String
)
