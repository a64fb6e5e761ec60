/*
 * Holds one circle's data, including its names, images, status flags and timestamps. Being
 * Serializable lets it travel in Intent extras or a Bundle, and circle_name is the only nullable
 * field.
 */
package com.elnotor.banyou.ui.dynamic.entity

import java.io.Serializable

data class CircleRecomed(
        val circle_id: Int,
        val uid: Int,
        val circle_name: String?,
        val circle_cover_img: String,
        val circle_background_img: String,
        val status: Int,
        val is_recom: Int,
        val follow: Int,
        val dismiss: Int,
        val ctime: Long,
        val utime: Long,
        val dismiss_time: Long,
        val circle_describe: String

) : Serializable
