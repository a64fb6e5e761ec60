/*
 * Holds an immutable pair of position and URL strings, compared by value.
 */
package com.elnotor.banyou.entity

data class ActivityUrl(
    val position: String,
    val url: String
)
