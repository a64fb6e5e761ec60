package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class MyShopUserInfoBean(
    var pay_password: String = "",
    var anchor_income: String = "",
    var balance_money: String = "",
    var coupon_count: Int = 0,
    var fenxiao_account: String = "",
    @get:JvmName("getIs_anchor") @set:JvmName("setIs_anchor") var is_anchor: String = "",
    @get:JvmName("getIs_fenxiao") @set:JvmName("setIs_fenxiao") var is_fenxiao: Int = 0
) : Serializable
