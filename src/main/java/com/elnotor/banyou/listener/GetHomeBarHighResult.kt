package com.elnotor.banyou.listener

/** The height of the home title bar, in px, for pages drawn under it. */
interface GetHomeBarHighResult {
    fun high(): Float
}
