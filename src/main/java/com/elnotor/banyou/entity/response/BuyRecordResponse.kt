package com.elnotor.banyou.entity.response

import java.io.Serializable

class BuyRecordResponse : Serializable
