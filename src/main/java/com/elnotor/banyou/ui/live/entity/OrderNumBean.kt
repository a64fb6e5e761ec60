package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class OrderNumBean(
    var refunding: Int = 0,
    var waitconfirm: Int = 0,
    var waitpay: Int = 0,
    var waitrate: Int = 0,
    var waitsend: Int = 0
) : Serializable
