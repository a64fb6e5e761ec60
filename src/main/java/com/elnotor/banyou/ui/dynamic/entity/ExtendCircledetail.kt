/*
 * Immutable Serializable circle record; only its description and name may be null.
 */
package com.elnotor.banyou.ui.dynamic.entity

import java.io.Serializable

data class ExtendCircledetail(
    val circle_background_img: String,
    val circle_cover_img: String,
    val circle_describe: String?,
    val circle_id: Int,
    val dismiss: Int,
    val circle_name: String?,
):Serializable
