/*
 * Serializable record of a dynamic, its topic and its Usermsg. The dynamic text and the topic
 * fields can be reassigned.
 */
package com.elnotor.banyou.ui.dynamic.entity

import java.io.Serializable

data class Data(
        var dynamic: String?,
        val hot: Int,
        var topic_id: Int,//话题id
        var topic_name:String?,//话题名称
        val userMsg: Usermsg?,
        val myfollowed: Int?
):Serializable
