/*
 * Holds one required image detail beside a nullable list of SystemplusBean entries.
 */
package com.elnotor.banyou.thr.entity

data class GrassImageBean(
    var systemplusBean: List<MsgDetail.SystemplusBean>?,
    var imgDetail: MsgDetail.ImgsDetailBean
)
