/*
 * Appends a size suffix, e.g. width 100, height 200 gives url_100x200.jpg.
 */
package com.elnotor.banyou.utils

object ImageSizeFormat {
    val imageSize: (width: Int, height: Int, url: String?) -> String =
        { width, height, url ->
            "$url${"_${width}x${height}.jpg"}"
        }
}
