package com.elnotor.banyou.ui.live.entity

import com.elnotor.banyou.ui.dynamic.entity.MsgdetailNew
import java.io.Serializable

data class ConfessionWallItemBean(
    var data: MutableList<DataBean> = mutableListOf()
) : Serializable {
    /**
     * One confession on the wall, as in confessionList: msgdetail carries the sender (usermsg),
     * the recipient (privatemsg), the text or voice and the cover; alreadysend counts the gifts.
     */
    class DataBean : Serializable {
        var id: Int = 0
        var difftime: String? = null
        var alreadysend: Int? = null
        var msgdetail: MsgdetailNew? = null
    }
}
