package com.elnotor.banyou.entity.response.bean

import java.io.Serializable

class ClientLiveIncomeBean : Serializable
