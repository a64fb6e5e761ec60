package com.elnotor.banyou.entity

import java.io.Serializable

class NewAnchorAddGoodsBean : Serializable
