package com.elnotor.banyou.entity.response

import java.io.Serializable

class VideoLocation : Serializable
