/*
 * Declares three fixed comment kinds; declaration order sets each constant's ordinal.
 */
package com.elnotor.banyou.thr

enum class CommentType {
    COMMENT,
    COMMENT_TO_USER,
    COMMENT_TO_USER_COMMENT,
}
