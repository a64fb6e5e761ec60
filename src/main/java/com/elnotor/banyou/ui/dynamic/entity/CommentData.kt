/*
 * Holds one comment with its nested Evaluate list, Userdetail and PrivateMsg list. Only
 * like_count, userlivecheck and total can be reassigned; voice is the only String that cannot be
 * null.
 */
package com.elnotor.banyou.ui.dynamic.entity

data class CommentData(
        val evaluate: List<Evaluate>?,
        val content: String?,
        val create_time: String?,
        val evaluate_count: Int,
        val fcmid: Int,
        val id: Int,
        val imgs: String?,
        val privateid: String?,
        var like_count: Int?,  //点赞数量
        val status: Int,
        val uid: Int?,
        val userdetail: Userdetail?,
        var userlivecheck: Int,
        var total:Int,
        val privatemsg: List<PrivateMsg>?,
        val voice:String
)
