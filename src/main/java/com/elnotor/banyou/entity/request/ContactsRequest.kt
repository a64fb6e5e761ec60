package com.elnotor.banyou.entity.request

import java.io.Serializable

data class ContactsRequest(
    var name: String = "",
    var numberList: ArrayList<String> = arrayListOf()
) : Serializable
