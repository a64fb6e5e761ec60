/*
 * Paged comment response: two comment lists, plus page and total counts.
 */
package com.elnotor.banyou.ui.dynamic.entity

data class CommentBean(
    val data: List<CommentData>,
    val list: List<CommentData>,
    val page_count: Int,
    val total_count: Int,

    val count: Int

)
