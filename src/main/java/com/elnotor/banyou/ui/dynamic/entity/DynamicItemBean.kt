/*
 * Serializable per-entry counters keyed by fcmid, each count nullable and mutable.
 */
package com.elnotor.banyou.ui.dynamic.entity

import java.io.Serializable

data class DynamicItemBean(val fcmid: Int, var extend_already_live: Int?, var like_num: Int?, var comment_num: Int?, var render_type: Int?): Serializable
