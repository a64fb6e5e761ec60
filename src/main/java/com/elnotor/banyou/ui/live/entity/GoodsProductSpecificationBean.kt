package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

class GoodsProductSpecificationBean : Serializable
