/*
 * A record with nullable content and time; userlivecheck and myislive are mutable, touid and
 * userdetail nullable.
 */
package com.elnotor.banyou.ui.dynamic.entity

data class Evaluate(val commentid: Int, val content: String?, val create_time: String?, val id: Int, val like_count: Int, val status: Int, var userlivecheck: Int, var myislive: Int, val touid: Touid?, val uid: Int, val userdetail: Userdetail?)
