/*
 * Pairs a row value with its view type and expand and hands all three to ExpendBean; the expand is
 * @Transient, so Java serialization skips its field.
 */
package com.elnotor.banyou.ui.hichat.expand

import com.elnotor.banyou.ui.live.base.BaseExpand
import com.elnotor.banyou.ui.live.base.ExpendBean

data class HiChatExpandBean<T>(
        var t1: T?,
        var itemViewType: Int,
        @Transient var expand: HiChatBaseExpand<T>?
) : ExpendBean<T>(t1, itemViewType, expand as BaseExpand<T>?)
