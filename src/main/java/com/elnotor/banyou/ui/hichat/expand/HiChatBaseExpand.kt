/*
 * Base type for hi-chat row expands, adding a listSize field that subclasses read.
 */
package com.elnotor.banyou.ui.hichat.expand

import com.elnotor.banyou.ui.live.base.BaseExpand

abstract class HiChatBaseExpand<T> : BaseExpand<T>() {

    var listSize = 0
}
