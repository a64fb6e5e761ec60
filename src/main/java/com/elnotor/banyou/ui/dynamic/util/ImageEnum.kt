/*
 * Defines two image categories, DYNAMIC and GRASS, with no extra data.
 */
package com.elnotor.banyou.ui.dynamic.util

enum class ImageEnum {

    DYNAMIC,

    GRASS
}
