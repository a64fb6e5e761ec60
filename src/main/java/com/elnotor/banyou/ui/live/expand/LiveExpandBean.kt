/*
 * Pairs an item and its view type with the expand that renders them; the expand is transient.
 */
package com.elnotor.banyou.ui.live.expand

import com.elnotor.banyou.ui.live.base.ExpendBean

data class LiveExpandBean<T> constructor(var t1: T?, var itemViewType: Int, @Transient var expand: LiveBaseExpand<T>?) : ExpendBean<T>(t1 ,itemViewType,expand) {

}
