package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

/** A topic offered by getNewTopic. */
class AddTopicBean(val topic_id: Int, val title: String?) : Serializable
