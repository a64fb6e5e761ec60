package com.bx.shopMall.event

import com.star.baselibrary.base.BaseEvent

/**
 * A shop event: the tag in msg and an optional payload in data.
 */
class MassageEvent<T> : BaseEvent() {
    var msg: String? = ""
    var data: T? = null

    companion object {
        /** The cart changed (an order was placed from it); cart screens reload. */
        const val UPDATED_SHOP_CAR = "UPDATED_SHOP_CAR"
    }
}
