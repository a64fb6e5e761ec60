package com.elnotor.banyou.entity.response

import java.io.Serializable

class MyFollowResponse : Serializable {
    class ListBean : Serializable
}
