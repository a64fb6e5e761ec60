package com.elnotor.banyou.entity.response

import java.io.Serializable

class NotifyResponse : Serializable
