/*
 * Null-safe string-to-Int parse that returns 0 for null, empty or unparseable input.
 */
@file:JvmName("LiveWindowViewKt")

package com.elnotor.banyou.view.new_view

fun String?.stringToInt():Int{
    return if (this.isNullOrEmpty()) {
        0
    } else {
        try {
            Integer.parseInt(this)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
