/*
 * Immutable value combining an ActivityUrl, an ad_url string and a Guard list that may be null.
 */
package com.elnotor.banyou.entity

data class NewActivityBean(
    val activity_url: ActivityUrl,
    val ad_url: String,
    val guard: List<Guard>?
)
