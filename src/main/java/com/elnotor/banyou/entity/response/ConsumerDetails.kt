package com.elnotor.banyou.entity.response

import com.star.baselibrary.entity.BaseResponse
import java.io.Serializable

/** The coin spending log: one Item per spend. */
class ConsumerDetails : BaseResponse<MutableList<ConsumerDetails.Item>>() {
    /** title says what was bought, bean how many coins it cost, at create_time. */
    data class Item(
        var title: String = "",
        var bean: String = "",
        var create_time: String = ""
    ) : Serializable
}
