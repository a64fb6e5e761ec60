/*
 * Returns a new, empty LinkedList of CommentData on every call, as a function object.
 */
package com.elnotor.banyou.ui.dynamic.viewmodel

import com.elnotor.banyou.ui.dynamic.entity.CommentData

import java.util.LinkedList

internal object CommentListInitializer : () -> LinkedList<CommentData> {
    override fun invoke(): LinkedList<CommentData> {
        return LinkedList()
    }
}
