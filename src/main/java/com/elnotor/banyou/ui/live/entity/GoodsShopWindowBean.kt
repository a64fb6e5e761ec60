/*
 * Carries a nullable list of shop-window goods items plus a total count.
 */
package com.elnotor.banyou.ui.live.entity

data class GoodsShopWindowBean(val list: List<GoodsShopWindowItemBean>?, val total: Int)
