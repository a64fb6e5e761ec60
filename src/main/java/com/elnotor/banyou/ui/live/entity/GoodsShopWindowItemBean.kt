/*
 * Describes one shop-window goods item with editable display fields and selection flags, and
 * orders items by top_time, newest first.
 */
package com.elnotor.banyou.ui.live.entity

data class GoodsShopWindowItemBean(
    val id: Int,
    val cate_id: Int,
    val create_time: Int,
    val goods_id: String?,
    var img: String?,
    val is_top: Int,
    val price: String?,
    val shop_id: Int,
    val shop_type: String?,
    val sort: Int,
    val status: Int,
    var title: String?,
    var short_title: String?,
    var top_time: Long,
    val update_time: Long,
    val user_id: Int,
    val volume: String?,
    var isSelect: Boolean,
    var isUpdated: Boolean,
) : Comparable<GoodsShopWindowItemBean> {

    override fun compareTo(other: GoodsShopWindowItemBean): Int {
        // Compares other against this, so a larger top_time sorts first; for example, 200 comes
        // before 100.
        return other.top_time.compareTo(top_time)
    }

}
