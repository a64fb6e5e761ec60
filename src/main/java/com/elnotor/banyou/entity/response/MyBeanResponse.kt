package com.elnotor.banyou.entity.response

import java.io.Serializable

data class MyBeanResponse(
    var list: MutableList<ListBean> = mutableListOf()
) : Serializable {
    /** One recharge amount: bean coins bought for price yuan. */
    data class ListBean(
        var id: String = "",
        var bean: String = "",
        var price: String = "",
        var isSeleted: Boolean = false
    ) : Serializable
}
