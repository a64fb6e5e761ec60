/*
 * Immutable Serializable image metadata; size, width and height are non-null Ints, the rest
 * nullable Strings.
 */
package com.elnotor.banyou.ui.dynamic.entity

import java.io.Serializable

data class ImgsDetail(
    val size: Int,
    val format: String?,
    val width: Int,
    val height: Int,
    val colorModel: String?,
    val orientation: String?,
    val badge: String?,
    val smallpicture: String?
): Serializable
