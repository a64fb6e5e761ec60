package com.elnotor.banyou.event

import java.io.Serializable

/** The campaign a video takes part in. */
data class VideoActivity(var act_id: String = "", var act_name: String = "") : Serializable
