package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

data class MyShopUserInfoBean(
    var pay_password: String = ""
) : Serializable
