/*
 * Holds one topic record as a data class, so equality, hashing and copy use all fourteen
 * constructor fields.
 */
package com.elnotor.banyou.thr.entity

/**
 * Only myfollowed is a var, so it is the one field that can change in place, and changing it
 * alters equals and hashCode results.
 */
data class GrassKtTopicBean(
    public val ctime: Long,
    public val dynamic: String,
    public val hot: Int,
    public val img: String,
    public val is_hot: Int,
    public val is_recom: Int,
    public var myfollowed: Int,
    public val sort: Int,
    public val status: Int,
    public val tag_id: Int,
    public val topic_dis: String,
    public val topic_id: Int,
    public val topic_name: String,
    public val uid: Int
)
