package com.elnotor.banyou.entity

import java.io.Serializable

data class NewAnchorAddGoodsBean(
    var list: MutableList<com.elnotor.banyou.ui.live.entity.AnchorAddGoodsBean> = mutableListOf()
) : Serializable
