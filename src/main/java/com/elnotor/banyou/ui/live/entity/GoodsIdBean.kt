/*
 * Pairs a goods identifier with a separate id; either may be null.
 */
package com.elnotor.banyou.ui.live.entity

data class GoodsIdBean(val goods_id: String?, val id: String?)
