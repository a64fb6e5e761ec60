/*
 * Background image, description text, and is_open held as a String, not Boolean.
 */
package com.elnotor.banyou.ui.other.entity

data class Info(
    val background_pic: String,
    val desc: String,
    val is_open: String
)
