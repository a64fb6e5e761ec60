package com.bx.shopMall.util

import com.star.baselibrary.util.SPGetDetailUtil

object SPUtils {
    /** Forgets the shop's search history. */
    @JvmStatic
    fun clearHistory() = SPGetDetailUtil.deleteDatas()
}
