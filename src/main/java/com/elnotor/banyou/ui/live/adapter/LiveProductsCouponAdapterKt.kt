@file:JvmName("LiveProductsCouponAdapterKt")

package com.elnotor.banyou.ui.live.adapter

import java.text.DecimalFormat

/**
 * 最多保留两位小数
 */
val numberFormation = { str: String ->
    DecimalFormat("#.##").format(str.toDouble())
}
