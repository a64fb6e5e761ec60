/*
 * Pairs a topic's id with its display name, both as strings.
 */
package com.elnotor.banyou.ui.dynamic.entity

import java.io.Serializable

data class Title(
    val topic_id: String,
    val topic_name: String
) : Serializable
