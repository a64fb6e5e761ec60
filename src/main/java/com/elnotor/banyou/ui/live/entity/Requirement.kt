/*
 * Requirement record; every field is read-only except the mutable isCertification flag.
 */
package com.elnotor.banyou.ui.live.entity

data class Requirement(
    val condition: String?,
    val icon: String,
    val isFinish: Int,
    val judge: Int,
    val title: String?,
    val type: String,
    var isCertification: Boolean
)
