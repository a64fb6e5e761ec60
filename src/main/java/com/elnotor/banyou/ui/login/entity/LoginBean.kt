package com.elnotor.banyou.ui.login.entity

//手机号校验的实体bean
data class LoginBean(
    val isValid: Int,
    val is_reg: Int,
    val phone: String,
    val valid: Boolean
)
